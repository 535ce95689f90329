/*
 * Pairs one Block.BLOCK_COLOR, NO_C until set, with its own ColorInfoContainer.
 */
package rb.data_structures.statistics_structs;

import rb.data_structures.puzzle_structs.Block;

public class ColorInfo {

	public Block.BLOCK_COLOR Color = Block.BLOCK_COLOR.NO_C;
	public ColorInfoContainer CIC = new ColorInfoContainer();

}
