/*
 * Holds the 8-column by 14-row playing grid, indexed [x][y]. Row 0 is the top, where pieces start,
 * and gravity moves blocks toward higher y. Background holds the settled blocks, and Foreground is
 * Background plus whatever placeShape draws. Most operations first syncBack, which commits
 * Foreground into Background, then edit Background and finally sync it back to Foreground. Each
 * cell has an AnimationHandle that is activated with a code when blocks are cleared or liquefied.
 */
package rb.data_structures.puzzle_structs;

import java.util.LinkedList;
import java.util.List;

import rb.core.GAME_SETTINGS;
import rb.data_control.game_mode_control.BlockStatisticsControl;
import rb.data_control.game_mode_control.ScoreControl;
import rb.data_structures.animations.AnimationHandle;
import rb.data_structures.dimensions.Dim1f;

public class Field 
{
	/**
	 * Width and height are stored as floats and cast to int wherever they index the arrays.
	 */
	private Dim1f FieldX;
	private Dim1f FieldY;
	private Block[][] Foreground;
	private Block[][] Background;
	private AnimationHandle[][] AHandles;
	
	public Field()
	{
		FieldX = new Dim1f();
		FieldY = new Dim1f();
		FieldX.f = 8;
		FieldY.f = 14;
		Foreground = new Block[(int)FieldX.f][(int)FieldY.f];
		Background = new Block[(int)FieldX.f][(int)FieldY.f];
		AHandles = new AnimationHandle[(int)FieldX.f][(int)FieldY.f];
		
		nullShape(Foreground);
		nullShape(Background);
		nullHandles(AHandles);
	}
	
	/*	1. Check if cordinates are in the field boundaries.
	 * 	2. If all is OK, then place.*/
	public void placeShape(Shape Sh, float x, float y)
	{
		sync();
		for (int i = 0; i < Sh.GetX().f ; i++)
		{
			for (int g = 0; g < Sh.GetY().f ; g++)
			{
				if ((i+x < this.FieldX.f) && (i+x >= 0) &&
					(g+y < this.FieldY.f) && (g+y >= 0) &&
					Foreground[(int)(i+x)][(int)(g+y)].getType() == Block.BLOCK_TYPE.VOID )
				{
					Foreground[(int)(i+x)][(int)(g+y)].copy(Sh.GetShape()[i][g]);
				}
			}
		}
	}
	
	/**
	 * Only non-void shape cells are tested, and only against settled Background blocks. The break
	 * leaves only the inner loop; the outer loop keeps running, but the result stays false.
	 * Example: a block in shape column 2 at x = 6 gives cordX 8, which is at least 8, so the
	 * result is false.
	 */
	public boolean canMove(Shape Sh, float x, float y)
	{
		boolean canMove = true;
		
		for (int i = 0; i < Sh.GetX().f ; i++)
		{
			for (int g = 0; g < Sh.GetY().f ; g++)
			{
				int cordX = (int)(i+x);
				int cordY = (int)(g+y);
				if (Sh.GetShape()[i][g].getType() != Block.BLOCK_TYPE.VOID )
				{
					if ((cordX >= FieldX.f) ||
						(cordX < 0) ||
						(cordY >= FieldY.f) ||
						(Background[cordX][cordY].getType() != Block.BLOCK_TYPE.VOID ))
					{
						canMove = false;
						break;
					}
				}				
			}
		}
		
		return canMove;
	} 
	
	/**
	 * Runs the same test on the layout from GetRotatedPlaceHolder, also checking the top edge,
	 * without rotating the shape itself.
	 */
	public boolean canRotate(Shape Sh, float x, float y)
	{
		boolean canRotate = true;
		Block[][] RotatedPlaceHolder = Sh.GetRotatedPlaceHolder();
		
		for (int i = 0; i < Sh.GetX().f ; i++)
		{
			for (int g = 0; g < Sh.GetY().f ; g++)
			{
				int cordX = (int)(i+x);
				int cordY = (int)(g+y);
				if (RotatedPlaceHolder[i][g].getType() != Block.BLOCK_TYPE.VOID )
				{
					if ((cordX >= FieldX.f) ||
						(cordX < 0) ||
						(cordY >= FieldY.f) ||
						(cordY < 0)	||
						(Background[cordX][cordY].getType() != Block.BLOCK_TYPE.VOID ))
					{
						canRotate = false;
						break;
					}
				}				
			}
		}
		
		return canRotate;
	}
		
	/**
	 * Overwrites type, color, crusher and main in Foreground from Background, which erases
	 * anything placeShape drew.
	 */
	private void sync()
	{
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{
				Foreground[i][g].copy(Background[i][g]);
			}
		}
	}
	
	/**
	 * Copies the other way, so a shape drawn by placeShape becomes part of the settled blocks.
	 */
	public void syncBack()
	{
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{
				Background[i][g].copy(Foreground[i][g]);
			}
		}
	}
	
	/**
	 * Each unmarked crusher starts a flood fill over same-colored solid blocks. A chain of at
	 * least MIN_CHAIN_SIZE goes to SC, its blocks are marked and their handles activated with code
	 * 3. Blocks are not turned to liquid here; sinify does that later. The result is true if any
	 * chain qualified.
	 */
	public boolean huntDownChains(ScoreControl SC)
	{
		boolean hunted = false;
		
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{			
				// A crusher that an earlier crusher's chain has marked starts no search, so a chain
				// holding two crushers is passed to SC once.
				if (Background[i][g].isCrusher() == true && !Background[i][g].isMarkedForLiquification())
				{
					List<Block> Chain = new LinkedList<Block>();
					// countChainBits locks every block it adds so the recursion never revisits it;
					// the loop below clears those locks again.
					countChainBits(i, g, Chain);
					if (Chain.size() >= GAME_SETTINGS.MIN_CHAIN_SIZE)
					{
						SC.addChainEvent(Chain);
						for (Block B : Chain)
						{
							B.sinify(); 
							AHandles[B.positionX][B.positionY].activate(3);
						}
						hunted = true;
					}

					// Every visited block is unlocked, even in short chains.
					for (Block B : Chain)
					{
						B.unlock();
					}
				}
			}
		}
		
		// Marks live only on Background cells, because copy does not carry them into Foreground.
		sync();		
		
		return hunted;
	}
	
	/**
	 * Uses the same search as huntDownChains, but a qualifying chain is removed at once by
	 * resetBlock and each handle is activated with code 0. resetBlock also clears crusher, so a
	 * second crusher inside an already removed chain starts no new search.
	 */
	public boolean crushChains(ScoreControl SC)
	{
		boolean hunted = false;
		
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{			
				if (Background[i][g].isCrusher() == true)
				{
					List<Block> Chain = new LinkedList<Block>();
					countChainBits(i, g, Chain);
					if (Chain.size() >= GAME_SETTINGS.MIN_CHAIN_SIZE)
					{
						SC.addChainEvent(Chain);
						for (Block B : Chain)
						{
							B.resetBlock();
							AHandles[B.positionX][B.positionY].activate(0);
						}
						hunted = true;
					}

					for (Block B : Chain)
					{
						B.unlock();
					}
				}
			}
		}
		
		sync();		
		
		return hunted;
	}
		
	/**
	 * Recursive flood fill over the four neighbours that share this block's color. A block joins
	 * only if it is solid and unlocked, and it is locked on entry, so each block is added once.
	 * Example: a C1 crusher at (2,5) with solid C1 blocks at (2,6) and (3,6) gives a chain of
	 * three.
	 */
	private void countChainBits(int i, int g, List<Block> Chain)
	{
		if ((Background[i][g].getType() == Block.BLOCK_TYPE.SOLID) &&
		    (!Background[i][g].isLocked()))
		{
			Chain.add(Background[i][g]);
			Background[i][g].lock();
			
			int DOWN_X = i;
			int DOWN_Y = g+1;
			
			int UP_X = i;
			int UP_Y = g-1;
			
			int RIGHT_X = i+1;
			int RIGHT_Y = g;
			
			int LEFT_X = i-1;
			int LEFT_Y = g;
			
			if ( (DOWN_Y < FieldY.f) && (Background[i][g].getColor() == Background[DOWN_X][DOWN_Y].getColor()) )
			{
				countChainBits(DOWN_X, DOWN_Y, Chain);
			}
			
			if ( (UP_Y >= 0) && (Background[i][g].getColor() == Background[UP_X][UP_Y].getColor()) )
			{
				countChainBits(UP_X, UP_Y, Chain);
			}
			
			if ( (RIGHT_X < FieldX.f) && (Background[i][g].getColor() == Background[RIGHT_X][RIGHT_Y].getColor() ))
			{
				countChainBits(RIGHT_X, RIGHT_Y, Chain);
			}
			
			if ( (LEFT_X >= 0) && (Background[i][g].getColor() == Background[LEFT_X][LEFT_Y].getColor() ))
			{
				countChainBits(LEFT_X, LEFT_Y, Chain);
			}
		}
	}
	
	/* Attempt at performing a shift of the blocks. */
	public boolean zeroGravity()
	{
		// Every solid block with a void cell directly below moves down one row. Scanning bottom-up
		// lets a whole stack over a gap drop together while no block moves twice: solids at rows
		// 10 and 11 over a void row 12 end at rows 11 and 12. Callers repeat the call while it
		// returns true.
		boolean moved = false;
		syncBack();
		for (int i = 0; i<FieldX.f ; i++)
		{
            for (int g = (int)FieldY.f; g>=0; g--)
            {
        		// The g+1 bound also stops the first pass, g = 14, from indexing past the grid.
        		if (((g+1) < (int)FieldY.f) && 
        		((Background[i][g].getType() == Block.BLOCK_TYPE.SOLID) && 
        		(Background[i][g+1].getType() == Block.BLOCK_TYPE.VOID)))
        		{
        			Background[i][g].swap(Background[i][g+1]);
        			moved = true;
        		}
            }
		}
		sync();
		return moved;
	}
	
	public boolean liquify()
	{
		// A liquid block with a solid or void cell below it swaps with that cell, so liquid sinks
		// one row and the other cell rises. Example: liquid in row 5 over solid in row 6 ends with
		// solid in row 5 and liquid in row 6. Scanning bottom-up moves each liquid at most one row
		// per call.
		boolean liquified = false;
		syncBack();
		for (int i = 0; i<FieldX.f ; i++)
		{
            for (int g = (int)FieldY.f-1; g >= 0; g--)
            {
        		if (((g-1) >= 0) && 
        		(((Background[i][g].getType() == Block.BLOCK_TYPE.SOLID) ||
        		  (Background[i][g].getType() == Block.BLOCK_TYPE.VOID)) &&
        		 (Background[i][g-1].getType() == Block.BLOCK_TYPE.LIQUID)))
        		{
        			Background[i][g].swap(Background[i][g-1]);
        			liquified = true;
        		}
            }
		}
		sync();
		return liquified;
	}
	
	public boolean stuffToSinifyExists()
	{
		// The break leaves only the inner loop, but the flag stays true once any marked cell is
		// found.
		boolean toSinify = false;

		for (int i = 0; i<FieldX.f ; i++)
		{
            for (int g = (int)FieldY.f-1; g >= 0; g--)
            {
        		if (Background[i][g].isMarkedForLiquification())
        		{
        			toSinify = true;
        			break;
        		}
            }
		}
		
		return toSinify;
	}
	
	public boolean sinify()
	{
		// This is the second stage after huntDownChains: every marked block becomes liquid.
		// syncBack does not copy marks, so the marks on Background survive it.
		boolean sinified = false;
		syncBack();
		for (int i = 0; i<FieldX.f ; i++)
		{
            for (int g = (int)FieldY.f-1; g >= 0; g--)
            {
        		if (Background[i][g].isMarkedForLiquification())
        		{
        			Background[i][g].finishSinification();
        			sinified = true;
        		}
            }
		}
		sync();
		return sinified;
	}
	
	public boolean skyControl(BlockStatisticsControl BSC)
	{
		// In row 0, solid blocks slide one column toward the middle pair, columns 3 and 4. The
		// left loop runs from 2 down to 0 and the right from 5 up to 7. Scanning outward from the
		// centre moves each block at most one step per call, and a swap exchanges contents even
		// when the target is occupied. The result is always false.
		boolean skyFall = false;
		syncBack();
		for (int i = (int)(FieldX.f/2) - 2; i >= 0; i--)
		{
			if (Background[i][0].getType() == Block.BLOCK_TYPE.SOLID)
			{
				Background[i][0].swap(Background[i+1][0]);
			}
		}
		
		for (int i = (int)(FieldX.f/2) + 1; i < FieldX.f; i++)
		{
			if (Background[i][0].getType() == Block.BLOCK_TYPE.SOLID)
			{
				Background[i][0].swap(Background[i-1][0]);
			}			
		}
		sync();
		return skyFall;
	}
	
	public boolean shiftRowUp(BlockStatisticsControl BSC)
	{
		// Swapping each cell with the one below it, from top to bottom, bubbles the old row 0 down
		// to row 13 and lifts every other row by one. Row 13 is then replaced with new blocks from
		// BSC, so the old top row is discarded. The result is always true.
		boolean shifted = true;
		syncBack();
		for (int i = 0; i<FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f; g++)
			{
				if (g < (FieldY.f-1))
				{
					Background[i][g].swap(Background[i][g+1]);	
				}
			}
		}
		
		for (int i = 0; i<FieldX.f ; i++)
		{
			// New block objects replace the old ones, so their positions must be set again here.
			Background[i][(int)(FieldY.f-1)] = BSC.GetBlock(false, false);
			Background[i][(int)(FieldY.f-1)].positionX = i;
			Background[i][(int)(FieldY.f-1)].positionY = (int)(FieldY.f-1);
		}
		sync();
		return shifted;
	}
	

	
	/* Clears the lowest row made up entirely of liquid blocks. */
	public boolean rowCleaner(ScoreControl SC)
	{
		boolean cleaned = false;
		syncBack();
        for (int g = (int)FieldY.f-1; g >= 0; g--)
        {
        	boolean fullRow = true;
			for (int i = 0; i<FieldX.f ; i++)
			{
	    		if (Background[i][g].getType() != Block.BLOCK_TYPE.LIQUID)
	    		{
	    			fullRow = false;
	    		}
			}
			
			if (fullRow == true)
			{
				SC.addRowClear();
				cleaned = true;
				this.trashRow(g);
				break;
			}
        }
        sync();
        return cleaned;
	}
	
	private void trashRow(int g)
	{
		// Resets every cell of the row and activates each of its handles with code 1.
		for (int i = 0; i<FieldX.f ; i++)
		{
			Background[i][g].resetBlock();
			this.AHandles[i][g].activate(1);
		}
	}
	
	public void cleanMains()
	{
		// Committing Foreground first keeps any drawn shape. The sync at the end clears main in
		// Foreground too.
		this.syncBack();
		for (int i = 0; i<FieldX.f ; i++)
		{
			 for(int g = (int)FieldY.f-1; g >= 0; g--)
			 {
				 this.Background[i][g].stopBeingMain();
			 }
		}
		this.sync();
	}
	
	public Dim1f GetX()
	{
		return FieldX;
	}
	
	public Dim1f GetY()
	{
		return FieldY;
	}
	
	/**
	 * Returns the live arrays, so edits go straight into the field.
	 */
	public Block[][] GetForeground()
	{
		return Foreground;
	}
	
	public Block[][] GetBackground()
	{
		return Background;
	}
	
	public AnimationHandle[][] GetAnimationHandles()
	{
		return AHandles;
	}
	
	/**
	 * Creates fresh void blocks with their positions set. Those positions never move, because copy
	 * and swap leave them alone.
	 */
	private void nullShape(Block[][] Shp)
	{
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{
				Shp[i][g] = new Block();
				Shp[i][g].positionX = i;
				Shp[i][g].positionY = g;
			}
		}
	}
	
	private void nullHandles(AnimationHandle[][] Hnds)
	{
		for (int i = 0; i < FieldX.f ; i++)
		{
			for (int g = 0; g < FieldY.f ; g++)
			{
				Hnds[i][g] = new AnimationHandle();
			}
		}
	}
	
	/**
	 * Tests cells (3,0) and (4,0), the columns skyControl pushes toward. Any non-void type, liquid
	 * included, counts as filled.
	 */
	public boolean startingPositionFilled()
	{
		boolean filled = false;
		if ((Background[3][0].getType() != Block.BLOCK_TYPE.VOID) ||
			(Background[4][0].getType() != Block.BLOCK_TYPE.VOID)  )
		{
			filled = true;
		}
		return filled;
	}
	
	/**
	 * Replaces every block in both grids with a new void block; the animation handles are kept.
	 */
	public void reset()
	{
		nullShape(Foreground);
		nullShape(Background);
	}
	
}
