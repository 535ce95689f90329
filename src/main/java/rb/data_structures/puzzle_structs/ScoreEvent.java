/*
 * Pairs a kind of scoring event with an integer value; a new event is NONE with value 0.
 */
package rb.data_structures.puzzle_structs;

public class ScoreEvent {

	public EVENT_TYPE Type;
	public int value;
	
	public ScoreEvent()
	{
		Type = EVENT_TYPE.NONE;
		value = 0;
	}
	
	public enum EVENT_TYPE{NONE, OPENER, ADD, MULT, CLOSER}

}
