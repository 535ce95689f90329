/*
 * Checks that each rotation turns the centre block's partner a quarter of the way round it, and
 * that the rotated placeholder previews the result without changing the shape.
 */
package rb.data_structures.puzzle_structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rb.data_structures.puzzle_structs.Block.BLOCK_TYPE;

public class ShapeTest
{
	/** Where the partner of the centre block stands: {x, y}. */
	private static int[] partner(Block[][] Blocks)
	{
		// Scans the 3-by-3 grid column by column and returns the first cell that is not VOID,
		// skipping the centre.
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
				if ((x != 1 || y != 1) && Blocks[x][y].getType() != BLOCK_TYPE.VOID)
					return new int[] { x, y };
		return null;
	}

	@Test
	public void rotationTurnsThePartnerAroundTheCentreAndThePlaceHolderShowsTheNextTurn()
	{
		Shape S = new Shape(FieldTest.colours(2));
		// The partner starts at {2, 1}, to the right of the centre, and goes below, left, above
		// and back right. Because y grows down, {1, 2} is below.
		int[][] turns = { { 1, 2 }, { 0, 1 }, { 1, 0 }, { 2, 1 } };
		for (int[] next : turns)
		{
			int[] before = partner(S.GetShape());
			assertEquals(next[0], partner(S.GetRotatedPlaceHolder())[0]);
			assertEquals(next[1], partner(S.GetRotatedPlaceHolder())[1]);
			assertEquals(before[0], partner(S.GetShape())[0]);
			S.rotate();
			assertEquals(next[0], partner(S.GetShape())[0]);
			assertEquals(next[1], partner(S.GetShape())[1]);
			assertTrue(S.GetShape()[1][1].isMain());
		}
	}
}
