/*
 * Holds fixed gameplay constants for the two game modes: crusher spawn percentages and caps, block
 * values, timing values, colour counts, the minimum chain size, four RGB colours and a table of
 * chain values. All fields are static finals, so the colour arrays are built once when the class
 * is first loaded.
 */
package rb.core;

public class GAME_SETTINGS {
	
	
	public static final int RECYCLE_BIN_BASE_PERCENT_CRUSHER_SPAWN = 14;
	public static final int RECYCLE_BIN_CRUSHER_PERCENT_PER_COUNTER = 5;
	public static final int RECYCLE_BIN_CRUSHER_STACK_CAP = 8;
	public static final int RECYCLE_BIN_MAX_PERCENT = 100;
	
	
	/**
	 * Here the crusher percentage starts at its maximum, and the per-counter step and the stack
	 * cap are both zero.
	 */
	public static final int FULL_FORMAT_BASE_PERCENT_CRUSHER_SPAWN = 100;
	public static final int FULL_FORMAT_CRUSHER_PERCENT_PER_COUNTER = 0;
	public static final int FULL_FORMAT_CRUSHER_STACK_CAP = 0;
	public static final int FULL_FORMAT_MAX_PERCENT = 100;
	
	public static final int CRUSHER_BLOCK_VALUE = 1;
	public static final int SOLID_BLOCK_VALUE = 1;
		
	public static final int COLOR_SWAY_AMP = 4;
	
	public static final int SPEEDED_UP_FALL = 1;
	public static final int FALL_SPEED = 30;
	public static final int GRAVITY_PULL_SPEED = 3;
	public static final int SINIFICATION_ANIM = 16;
	public static final int CHAIN_VALUES_SIZE = 14;
	
	public static final int RB_COLOR_COUNT = 4;
	public static final int FF_COLOR_COUNT = 3;
	
	public static final int MIN_CHAIN_SIZE = 3;
	
	/**
	 * Each channel goes through colorHEX2GL, so the arrays hold floats from 0 to 1; for example 96
	 * becomes 96/255, about 0.376.
	 */
	public static final float[] fa_C1 = new float[]{UTILS.colorHEX2GL(255), UTILS.colorHEX2GL(0), UTILS.colorHEX2GL(96)};//RED
	public static final float[] fa_C2 = new float[]{UTILS.colorHEX2GL(0), UTILS.colorHEX2GL(180), UTILS.colorHEX2GL(255)};//BLUE
	public static final float[] fa_C3 = new float[]{UTILS.colorHEX2GL(252), UTILS.colorHEX2GL(192), UTILS.colorHEX2GL(0)};//YELLOW
	public static final float[] fa_C4 = new float[]{UTILS.colorHEX2GL(151), UTILS.colorHEX2GL(254), UTILS.colorHEX2GL(50)};//GREEN
	
	public static final int INNER_ACTIONS = 9;
	
	/**
	 * The table holds fifteen entries, one more than CHAIN_VALUES_SIZE; entries one to three are
	 * each 1, then from index 4 each value rises by 3, from 2 up to 32 at index 14.
	 */
	public static final int[] CHAIN_VALUES = new int[]{
																							0,
																							1,
																							1,
																							1,
																							2,
																							5,
																							8,
																							11,
																							14,
																							17,
																							20,
																							23,
																							26,
																							29,
																							32};

}
