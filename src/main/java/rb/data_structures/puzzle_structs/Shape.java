/*
 * Represents the falling piece as a 3x3 block grid. Cells [1][1] and [2][1] come from BSC and the
 * rest are void. Rotation cycles the four edge-middle cells around the centre, leaving the centre
 * and corners in place. GetRotatedPlaceHolder builds the rotated layout on a copy so
 * Field.canRotate can test it before rotate is applied. Active and controllable are plain flags,
 * both false at first.
 */
package rb.data_structures.puzzle_structs;

import rb.data_control.game_mode_control.BlockStatisticsControl;
import rb.data_structures.dimensions.Dim1f;

public class Shape
{
	private Dim1f ShapeX;
	private Dim1f ShapeY;
	private boolean active;
	private boolean controlable;
	private Block[][] Blocks;
	
	public Shape(BlockStatisticsControl BSC)
	{
		ShapeX = new Dim1f();
		ShapeY = new Dim1f();
		ShapeX.f = 3;
		ShapeY.f = 3;
		active = false;
		controlable = false;
		
		Blocks = new Block[(int)ShapeX.f][(int)ShapeY.f];
		nullShape(Blocks);
		// The centre cell is the one rotation never moves; the second block starts directly to its
		// right.
		Blocks[1][1] = BSC.GetBlock(true, true);
		Blocks[2][1] = BSC.GetBlock(false, true);
	}
			
	public void disableControl()
	{
		controlable = false;
	}
	
	public void enableControl()
	{
		controlable = true;
	}
	
	public boolean isControlable()
	{
		return controlable;
	}
	
	public void activate()
	{
		active = true;
	}
	
	public void deactivate()
	{
		active = false;
	}
	
	public boolean isActive()
	{
		return active;
	}
	
	public Dim1f GetX()
	{
		return ShapeX;
	}
	
	public Dim1f GetY()
	{
		return ShapeY;
	}
	
	public Block[][] GetShape()
	{
		return Blocks;
	}
	
	/**
	 * Copies type, color, crusher and main into new blocks, then runs the same cycle as rotate on
	 * the copy, leaving Blocks unchanged.
	 */
	public Block[][] GetRotatedPlaceHolder()
	{
		Block[][] Temp_Blocks = new Block[(int)ShapeX.f][(int)ShapeY.f];
		nullShape(Temp_Blocks);
		for (int i = 0; i < ShapeX.f; i++)
		{
			for (int g = 0; g < ShapeY.f; g++)
			{
				Temp_Blocks[i][g].copy(Blocks[i][g]);
			}
		}
		
		Block B_Temp = new Block();
		B_Temp.swap(Temp_Blocks[1][0]);
		Temp_Blocks[1][0].swap(Temp_Blocks[0][1]);
		Temp_Blocks[0][1].swap(Temp_Blocks[1][2]);
		Temp_Blocks[1][2].swap(Temp_Blocks[2][1]);
		Temp_Blocks[2][1].swap(B_Temp);
		
		return Temp_Blocks;
	}

	/* Cycles the four edge cells around the center block. */
	public void rotate()
	{
		// The void temp block carries the old [1][0] around the chain: [1][0] takes [0][1], [0][1]
		// takes [1][2], [1][2] takes [2][1], and [2][1] takes the old [1][0]. Example: the
		// starting block at [2][1] moves to [1][2], below the centre, then to [0][1], then to
		// [1][0].
		Block B_Temp = new Block();
		B_Temp.swap(Blocks[1][0]);
		Blocks[1][0].swap(Blocks[0][1]);
		Blocks[0][1].swap(Blocks[1][2]);
		Blocks[1][2].swap(Blocks[2][1]);
		Blocks[2][1].swap(B_Temp);
	}
	
	/**
	 * Unlike Field's version, this does not set positions; copying into Field does not carry them
	 * anyway.
	 */
	private void nullShape(Block[][] Shp)
	{
		for (int i = 0; i < ShapeX.f ; i++)
		{
			for (int g = 0; g < ShapeY.f ; g++)
			{
				Shp[i][g] = new Block();
			}
		}
	}
}
