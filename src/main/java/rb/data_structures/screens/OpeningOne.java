package rb.data_structures.screens;

import java.util.List;

import rb.data_structures.puzzle_structs.Timer;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

/**
* OpeningOne
* <br> In the beginning there was the word :D .
* <br> Header: rb.data_structures.screens
*/

public class OpeningOne extends Screen {
	// Instance Attributes:
	Timer TChange;
	// Constructor:
	public OpeningOne() {}
	// Refference to this.:
	public Screen GetScreen() { return this; }
	/**
	 * This returns true on the ticks where TChange.tick() does. TChange exists only after
	 * initScreen.
	 */
	public boolean timeToChange() {
		boolean change; change = false;
		if(TChange.tick()) {
			change = true;
		}
		return change;
	}
	public List<LogicalAction>  ManageUIAction(LogicalAction LA) { return null; }
	// *** Init:
	public void initScreen() {
		// Screen init:
		markAsMain();
		setID("OPENING_ONE"); setNAME("Opening One");
		// Attributes init:
		TChange = new Timer(60);
	}
	public void animateMocky() {}
	public Menu GetActiveMenu() { return null; }
	public Menu GetActiveConfirmMenu() { return null; }
	public void confirmConfirm() {}
}
