/*
 * Checks ScoreControl's round arithmetic: chains add their worth and row clears multiply the whole
 * round. The expected values show chains of 3, 5 and 16 worth 3, 25 and 512.
 */
package rb.data_control.game_mode_control;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rb.data_structures.puzzle_structs.Block;

public class ScoreControlTest
{
	private static List<Block> chain(int length)
	{
		List<Block> Chain = new ArrayList<Block>();
		for (int i = 0; i < length; i++)
			Chain.add(new Block());
		return Chain;
	}

	/** One round: a landed shape opens it, the next placed shape closes it. */
	private static void round(ScoreControl SC, int rowClears, int... chains)
	{
		SC.beginScore();
		for (int length : chains)
			SC.addChainEvent(chain(length));
		// Row clears come after the chains here, yet the multiplier covers both chains: 3 plus 8
		// for the chain of four, times 3 for two clears.
		for (int i = 0; i < rowClears; i++)
			SC.addRowClear();
		SC.endScore();
	}

	@Test
	public void aChainIsWorthItsLengthTimesItsValueCappedAtFourteen()
	{
		ScoreControl SC = new ScoreControl();
		round(SC, 0, 3);
		assertEquals(3, SC.GetScore());
		round(SC, 0, 5);
		assertEquals(3 + 25, SC.GetScore());
		round(SC, 0, 16);
		assertEquals(3 + 25 + 16 * 32, SC.GetScore());
	}

	@Test
	public void eachRowClearRaisesTheWholeRoundsMultiplier()
	{
		ScoreControl SC = new ScoreControl();
		round(SC, 2, 3, 4);
		assertEquals((3 + 8) * 3, SC.GetScore());
		// A round with a row clear but no chain adds nothing.
		round(SC, 1);
		assertEquals((3 + 8) * 3, SC.GetScore());
	}
}
