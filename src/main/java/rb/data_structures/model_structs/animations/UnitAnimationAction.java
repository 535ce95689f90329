/*
 * Holds one animation step: a two-component value, a source axis, a modifier kind and a target
 * part, with every enum starting as UNKNOWN. The static parsers turn text tokens into those enum
 * constants. Any string they do not match gives UNKNOWN rather than an error.
 */
package rb.data_structures.model_structs.animations;

import rb.data_structures.dimensions.Dim2f;

public class UnitAnimationAction 
{
	/**
	 * A fresh Dim2f is created for each action, so actions never share a value object.
	 */
	public Dim2f VALUE;
	public ANIMATION_SOURCE SOURCE;
	public MOD_TYPE MOD;
	public ANIMATION_TARGET TARGET;
	
	public UnitAnimationAction()
	{
		VALUE = new Dim2f();
		SOURCE = ANIMATION_SOURCE.UNKNOWN;
		MOD = MOD_TYPE.UNKNOWN;
		TARGET = ANIMATION_TARGET.UNKNOWN;
	}

	
	/**
	 * Matching is exact and case-sensitive, so "ADD" gives ADD while "add" gives UNKNOWN. A null
	 * argument throws NullPointerException because equals is called on it.
	 */
	public static MOD_TYPE getModType(String MOD)
	{
		MOD_TYPE MT = MOD_TYPE.UNKNOWN;
		
		if (MOD.equals("MUL"))
		{
			MT = MOD_TYPE.MUL;
		}
		else if (MOD.equals("DIV"))
		{
			MT = MOD_TYPE.DIV;
		}
		else if (MOD.equals("MIN"))
		{
			MT = MOD_TYPE.MIN;
		}
		else if (MOD.equals("ADD"))
		{
			MT = MOD_TYPE.ADD;
		}
		
		return MT;
	}
	
	/**
	 * Only the exact tokens "X" and "Y" are recognized; anything else, including lower case, gives
	 * UNKNOWN.
	 */
	public static ANIMATION_SOURCE getAnimationSource(String SOURCE)
	{
		ANIMATION_SOURCE AS = ANIMATION_SOURCE.UNKNOWN;
		
		if (SOURCE.equals("X"))
		{
			AS = ANIMATION_SOURCE.X;
		}
		else if (SOURCE.equals("Y"))
		{
			AS = ANIMATION_SOURCE.Y;
		}
		
		return AS;
	}
	
	/**
	 * Seven exact tokens map to the target of the same name, so "SKULL" gives SKULL and "skull"
	 * gives UNKNOWN.
	 */
	public static ANIMATION_TARGET getAnimationTarget(String TARGET)
	{
		ANIMATION_TARGET AT = ANIMATION_TARGET.UNKNOWN;
		
		if (TARGET.equals("L_EYEBROW"))
		{
			AT = ANIMATION_TARGET.L_EYEBROW;
		}
		else if (TARGET.equals("R_EYEBROW"))
		{
			AT = ANIMATION_TARGET.R_EYEBROW;
		}
		else if (TARGET.equals("L_U_JAW"))
		{
			AT = ANIMATION_TARGET.L_U_JAW;
		}
		else if (TARGET.equals("R_U_JAW"))
		{
			AT = ANIMATION_TARGET.R_U_JAW;
		}
		else if (TARGET.equals("SKULL"))
		{
			AT = ANIMATION_TARGET.SKULL;
		}
		else if (TARGET.equals("L_L_JAW"))
		{
			AT = ANIMATION_TARGET.L_L_JAW;
		}
		else if (TARGET.equals("R_L_JAW"))
		{
			AT = ANIMATION_TARGET.R_L_JAW;
		}
		
		return AT;
	}
	
	public enum ANIMATION_SOURCE{X, Y, UNKNOWN}
	public enum MOD_TYPE{MUL, DIV, MIN, ADD, UNKNOWN}
	public enum ANIMATION_TARGET{L_EYEBROW, R_EYEBROW, L_U_JAW, R_U_JAW, SKULL, L_L_JAW, R_L_JAW, UNKNOWN}
}
