/*
 * Mutable message carrying a command string and a target string, plus an optional input source,
 * action, two float and two int slots, all public fields.
 */
package rb.data_structures.stack_actions;

public class LogicalAction {

	public String ACTION_COMMAND;
	public String ACTION_TARGET;
	public InterfaceInputAction.SOURCE S;
	public InterfaceInputAction.ACTION A;
	public float FLOAT_VALUE_1;
	public float FLOAT_VALUE_2;
	public int INT_VALUE_1;
	public int INT_VALUE_2;

	public LogicalAction() {
	}
	
	public LogicalAction(String ACTION_COMMAND, String ACTION_TARGET){		
		this.ACTION_COMMAND = ACTION_COMMAND;
		this.ACTION_TARGET = ACTION_TARGET;
	}
}
