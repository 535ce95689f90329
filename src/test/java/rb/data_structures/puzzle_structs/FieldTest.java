/*
 * Tests Field's rules one call at a time on columns 0 to 7 and rows 0 to 13, with row 13 at the
 * bottom. Each test builds its layout through put and then reads results from the background. The
 * rules covered are chain finding and crushing, the liquid steps, gravity, the rising row, shape
 * movement and the starting cells.
 */
package rb.data_structures.puzzle_structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_control.game_mode_control.BlockStatisticsControl;
import rb.data_control.game_mode_control.ScoreControl;
import rb.data_structures.puzzle_structs.Block.BLOCK_COLOR;
import rb.data_structures.puzzle_structs.Block.BLOCK_TYPE;

/** The field's rules. Its cell animations need the loaded images, so the data is loaded first. */
@RunWith(RobolectricTestRunner.class)
public class FieldTest
{
	private Field F;
	private ScoreControl SC;

	@Before
	public void setUp()
	{
		CONFIG.setResolution(480);
		LogicalDataControl.Instance().init(RuntimeEnvironment.getApplication().getResources());
		F = new Field();
		SC = new ScoreControl();
	}

	/** A settled block: set where the field is drawn, then synced into its background. */
	private Block put(int x, int y, BLOCK_COLOR C, boolean crusher)
	{
		// The foreground block is edited and then copied over by syncBack. The returned background
		// block is what later steps read, so marking it changes the field.
		Block B = F.GetForeground()[x][y];
		B.makeSolid();
		B.assignColor(C);
		if (crusher)
			B.becomeCrusher();
		F.syncBack();
		return F.GetBackground()[x][y];
	}

	/** Blocks of the given number of colours, with the crusher odds left at 0. */
	static BlockStatisticsControl colours(int count)
	{
		BlockStatisticsControl BSC = new BlockStatisticsControl();
		BSC.MAX_PERCENT = 100;
		BSC.COLOR_COUNT = count;
		BSC.init();
		return BSC;
	}

	private BLOCK_TYPE type(int x, int y)
	{
		return F.GetBackground()[x][y].getType();
	}

	private void chainOfThreeAndChainOfTwo()
	{
		// The C1 blocks at (0,13), (1,13) and (1,12) touch side by side and upward, forming a
		// chain of three with a crusher at one end. The C2 at (2,13) stands next to it. The C3
		// crusher and its neighbour make only two.
		put(0, 13, BLOCK_COLOR.C1, true);
		put(1, 13, BLOCK_COLOR.C1, false);
		put(1, 12, BLOCK_COLOR.C1, false);
		put(2, 13, BLOCK_COLOR.C2, false);
		put(6, 13, BLOCK_COLOR.C3, true);
		put(7, 13, BLOCK_COLOR.C3, false);
	}

	@Test
	public void aCrusherMarksAChainOfThreeOrMoreOfItsColourAndScoresIt()
	{
		chainOfThreeAndChainOfTwo();
		SC.beginScore();
		// Finding a chain only marks its blocks; they stay on the field for later steps.
		assertTrue(F.huntDownChains(SC));
		SC.endScore();
		assertEquals(3, SC.GetScore());
		Block[][] BG = F.GetBackground();
		assertTrue(BG[0][13].isMarkedForLiquification() && BG[1][13].isMarkedForLiquification() && BG[1][12].isMarkedForLiquification());
		assertFalse(BG[2][13].isMarkedForLiquification() || BG[6][13].isMarkedForLiquification() || BG[7][13].isMarkedForLiquification());
		// Neither crusher is locked after the hunt: not the one in the chain, and not the one in
		// the short pair.
		assertFalse(BG[0][13].isLocked() || BG[6][13].isLocked());
		assertTrue(F.GetAnimationHandles()[1][12].isActive());
	}

	@Test
	public void aChainWithTwoCrushersIsScoredOnce()
	{
		put(0, 13, BLOCK_COLOR.C1, true);
		put(1, 13, BLOCK_COLOR.C1, false);
		put(2, 13, BLOCK_COLOR.C1, true);
		SC.beginScore();
		assertTrue(F.huntDownChains(SC));
		SC.endScore();
		// Both crushers reach the same three blocks, yet the score is 3, not 6.
		assertEquals(3, SC.GetScore());
	}

	@Test
	public void crushingResetsTheChainAtOnce()
	{
		chainOfThreeAndChainOfTwo();
		// Runs without an open round. The chain's blocks become VOID at once, while the C2
		// neighbour and the short C3 pair stay solid.
		assertTrue(F.crushChains(SC));
		assertEquals(BLOCK_TYPE.VOID, type(0, 13));
		assertEquals(BLOCK_TYPE.VOID, type(1, 12));
		assertEquals(BLOCK_TYPE.SOLID, type(2, 13));
		assertEquals(BLOCK_TYPE.SOLID, type(6, 13));
		assertTrue(F.GetAnimationHandles()[0][13].isActive());
	}

	@Test
	public void markedBlocksTurnLiquidAndSinkOneRowACall()
	{
		Block B = put(0, 10, BLOCK_COLOR.C2, true);
		// Marks the background block. F.sinify then turns every marked block liquid, dropping the
		// crusher flag but keeping the colour.
		B.sinify();
		assertTrue(F.sinify());
		assertEquals(BLOCK_TYPE.LIQUID, type(0, 10));
		assertFalse(F.GetBackground()[0][10].isCrusher());
		assertEquals(BLOCK_COLOR.C2, F.GetBackground()[0][10].getColor());

		put(0, 12, BLOCK_COLOR.C1, false);
		// Each liquify call sinks the liquid one row: first from 10 to 11, then past the solid at
		// 12, which rises to 11, then down to 13. At the bottom a fourth call moves nothing and
		// returns false.
		assertTrue(F.liquify());
		assertEquals(BLOCK_TYPE.LIQUID, type(0, 11));
		assertTrue(F.liquify());
		assertEquals(BLOCK_TYPE.LIQUID, type(0, 12));
		assertEquals(BLOCK_TYPE.SOLID, type(0, 11));
		assertTrue(F.liquify());
		assertEquals(BLOCK_TYPE.LIQUID, type(0, 13));
		assertFalse(F.liquify());
	}

	@Test
	public void theLowestFullLiquidRowClearsAndMultipliesTheRound()
	{
		// Two full rows of marked blocks, plus an unmarked solid on top at (0,11), so F.sinify
		// leaves rows 12 and 13 liquid.
		for (int y = 12; y <= 13; y++)
			for (int x = 0; x < 8; x++)
				put(x, y, BLOCK_COLOR.C1, false).sinify();
		put(0, 11, BLOCK_COLOR.C1, false);
		F.sinify();

		SC.beginScore();
		SC.addChainEvent(java.util.Arrays.asList(new Block(), new Block(), new Block()));
		// One row clear doubles the chain of three from 3 to 6. Only the lowest row is cleared and
		// its cells start animating, while row 12 stays liquid.
		assertTrue(F.rowCleaner(SC));
		SC.endScore();
		assertEquals(6, SC.GetScore());
		assertEquals(BLOCK_TYPE.VOID, type(4, 13));
		assertEquals(BLOCK_TYPE.LIQUID, type(4, 12));
		assertTrue(F.GetAnimationHandles()[4][13].isActive());

		// One solid cell in the remaining liquid row is enough for rowCleaner to find nothing to
		// clear.
		F.GetForeground()[5][12].makeSolid();
		assertFalse(F.rowCleaner(SC));
	}

	@Test
	public void gravityDropsUnsupportedSolidBlocksOneRowACall()
	{
		put(3, 11, BLOCK_COLOR.C1, false);
		put(5, 13, BLOCK_COLOR.C1, false);
		// The block at (3,11) falls one row per call, to 12 and then 13. The block already on row
		// 13 stays put, and a call that moves nothing returns false.
		assertTrue(F.zeroGravity());
		assertEquals(BLOCK_TYPE.SOLID, type(3, 12));
		assertTrue(F.zeroGravity());
		assertEquals(BLOCK_TYPE.SOLID, type(3, 13));
		assertFalse(F.zeroGravity());
		assertEquals(BLOCK_TYPE.SOLID, type(5, 13));
	}

	@Test
	public void aRisingRowPushesTheFieldUp()
	{
		BlockStatisticsControl BSC = colours(3);
		put(2, 13, BLOCK_COLOR.C4, false);
		put(2, 0, BLOCK_COLOR.C4, false);

		// The field moves up one row: the C4 on row 13 goes to row 12 and the C4 on row 0 is gone.
		// Row 13 becomes new solid blocks whose positionX and positionY match their new cells.
		assertTrue(F.shiftRowUp(BSC));
		assertEquals(BLOCK_COLOR.C4, F.GetBackground()[2][12].getColor());
		assertEquals(BLOCK_TYPE.VOID, type(2, 0));
		for (int x = 0; x < 8; x++)
		{
			Block B = F.GetBackground()[x][13];
			assertEquals(BLOCK_TYPE.SOLID, B.getType());
			assertFalse(B.isCrusher());
			assertEquals(x, B.positionX);
			assertEquals(13, B.positionY);
		}
	}

	@Test
	public void shapesMoveAndRotateOnlyInsideTheWallsAndIntoFreeCells()
	{
		Shape S = new Shape(colours(1));

		// The allowed offsets (x from -1 to 5, y up to 12) show that the new shape fills the
		// middle and right columns of the middle row of its 3-by-3 box. At offset (2,4) it would
		// cover (3,5) and (4,5), and the put takes (4,5).
		assertTrue(F.canMove(S, -1, 0));
		assertFalse(F.canMove(S, -2, 0));
		assertTrue(F.canMove(S, 5, 0));
		assertFalse(F.canMove(S, 6, 0));
		assertTrue(F.canMove(S, 2, 12));
		assertFalse(F.canMove(S, 2, 13));
		put(4, 5, BLOCK_COLOR.C2, false);
		assertFalse(F.canMove(S, 2, 4));

		// Rotating at (2,0) moves the partner to box cell (1,2), field cell (3,2), which the next
		// put blocks. After two turns the partner is at box (0,1). The next turn would move it to
		// box (1,0), which at y offset -1 lies above the field.
		assertTrue(F.canRotate(S, 2, 0));
		put(3, 2, BLOCK_COLOR.C2, false);
		assertFalse(F.canRotate(S, 2, 0));
		S.rotate();
		S.rotate();
		assertFalse(F.canRotate(S, 2, -1));
	}

	@Test
	public void theStartingPositionIsTheTopOfTheMiddleColumns()
	{
		put(2, 0, BLOCK_COLOR.C1, false);
		// (2,0) is not one of the starting cells; (4,0) is.
		assertFalse(F.startingPositionFilled());
		put(4, 0, BLOCK_COLOR.C1, false);
		assertTrue(F.startingPositionFilled());
	}
}
