/*
 * One cell of the puzzle grid, with a type (void, solid or liquid), a color, its grid position,
 * and flags for crusher, main, locked and marked for liquification. copy and swap move only type,
 * color, crusher and main. Position, lock and the liquification mark therefore stay with the cell,
 * so contents can move between fixed grid slots. setSerializedBlock restores every field from text
 * tokens.
 */
package rb.data_structures.puzzle_structs;

public class Block 
{
	/**
	 * Grid coordinates of the cell. Field sets them when it creates cells and uses them to find
	 * the matching animation handle.
	 */
	public int positionX;
	public int positionY;
		
	private BLOCK_TYPE Type;
	private BLOCK_COLOR Color;
	private boolean locked;
	private boolean crusher;
	private boolean main;
	private boolean markedForLiquification;
	
	/**
	 * A new block is an empty void cell with no color and every flag cleared. resetBlock returns
	 * it to this state but keeps its position.
	 */
	public Block()
	{
		Type = BLOCK_TYPE.VOID;
		Color = BLOCK_COLOR.NO_C;
		locked = false;
		crusher = false;
		main = false;
		markedForLiquification = false;
	}
	
	public void resetBlock()
	{
		Type = BLOCK_TYPE.VOID;
		Color = BLOCK_COLOR.NO_C;
		locked = false;
		crusher = false;
		main = false;
		markedForLiquification = false;
	}
	
	public boolean isMain()
	{
		return main;
	}
	
	public void becomeMain()
	{
		main = true;
	}
	
	public void stopBeingMain()
	{
		main = false;
	}
	
	/* Copies another block */
	public void copy(Block B)
	{
		Type = B.Type;
		Color = B.Color;
		crusher = B.crusher;
		main = B.main;
	}
	
	/**
	 * Exchanges the same four properties as copy in both directions. For example, swapping a solid
	 * C2 block with a void one leaves this cell void and the other solid C2, while each keeps its
	 * own position.
	 */
	public void swap(Block B)
	{
		BLOCK_COLOR C_Color = Color;
		BLOCK_TYPE T_Type = Type;
		boolean b_crusher = crusher;
		boolean b_main = main;
		
		Color = B.Color;
		Type = B.Type;
		crusher = B.crusher;
		main = B.main;
		
		B.Color = C_Color;
		B.Type = T_Type;
		B.crusher = b_crusher;
		B.main = b_main;
		
	}
	
	public void assignColor(BLOCK_COLOR Color)
	{
		this.Color = Color;
	}
		
	public void becomeCrusher()
	{
		crusher = true;
	}
	
	public void stopBeingCrusher()
	{
		crusher = false;
	}
	
	public boolean isCrusher()
	{
		return crusher;
	}
	
	/* Used to avoid recalculation. */
	public void lock()
	{
		locked = true;
	}
	
	public void unlock()
	{
		locked = false;
	}
	
	public boolean isLocked()
	{
		return locked;
	}
	
	public BLOCK_TYPE getType()
	{
		return Type;
	}
	
	public BLOCK_COLOR getColor()
	{
		return Color;
	}
	
	public void makeSolid()
	{
		this.Type = BLOCK_TYPE.SOLID;
	}
	
	public void sinify()
	{
		// Only sets the mark; the type becomes liquid later, in finishSinification.
		markedForLiquification = true;
	}
	
	public boolean isMarkedForLiquification()
	{
		return markedForLiquification;
	}
	
	public void finishSinification()
	{
		// Finishing also removes crusher status and clears the mark, but color and main are kept.
		crusher = false;
		Type = BLOCK_TYPE.LIQUID;
		markedForLiquification = false;
	}
	
	/**
	 * The arguments are type, color, Y, X, then the locked, crusher, main and marked flags. Text
	 * that matches no type or color name leaves the current value unchanged.
	 */
	public void setSerializedBlock(String S_TP, String S_CLR, int i_Y, int i_X, boolean b_L, boolean b_C, boolean b_M, boolean b_MFL)
	{		
		positionX = i_X;
		positionY = i_Y;
		 
		locked = b_L;
		crusher = b_C;
		main = b_M;
		markedForLiquification = b_MFL;
		
		if (S_TP.equals("VOID"))
		{
			Type = BLOCK_TYPE.VOID;
		}
		else if (S_TP.equals("SOLID"))
		{
			Type = BLOCK_TYPE.SOLID;
		}
		else if (S_TP.equals("LIQUID"))
		{
			Type = BLOCK_TYPE.LIQUID;
		}

		if (S_CLR.equals("NO_C"))
		{
			Color = BLOCK_COLOR.NO_C;
		}
		else if (S_CLR.equals("C1"))
		{
			Color = BLOCK_COLOR.C1;
		}
		else if (S_CLR.equals("C2"))
		{
			Color = BLOCK_COLOR.C2;
		}
		else if (S_CLR.equals("C3"))
		{
			Color = BLOCK_COLOR.C3;
		}
		else if (S_CLR.equals("C4"))
		{
			Color = BLOCK_COLOR.C4;
		}
		else if (S_CLR.equals("C5"))
		{
			Color = BLOCK_COLOR.C5;
		}
		else if (S_CLR.equals("C6"))
		{
			Color = BLOCK_COLOR.C6;
		}

	}
	
	public enum BLOCK_TYPE{VOID, SOLID, LIQUID}
	public enum BLOCK_COLOR{NO_C, C1, C2, C3, C4, C5, C6}
	
}
