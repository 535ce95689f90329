/*
 * Builds the RB high score screen, whose only control is a 180x60 close button at (320, 420) that
 * sends a GOTO action to MAIN_SCREEN. Its other overrides do nothing or return null.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

/**
* RBHighScore
* <br> RB High Score
* <br> Header: rb.data_structures.screens
*/

public class RBHighScore extends Screen {
	// Constructor:
	public RBHighScore() {}
	// Refference to this.:
	public Screen GetScreen() { return this; }
	// *** Init:
	public void initScreen() {
		// Locals
		Button B_Close; LogicalAction LA_ToMain;
		// Screen init:
		setID("RB_HIGHSCORE"); setNAME("RB Highscore");
		// Buttons
		B_Close = new Button(); B_Close.setSizeW(180); B_Close.setSizeH(60);
		B_Close.setPlacement(320.0f, 420.0f, 0.0f);
		B_Close.setID("CLOSE");
		B_Close.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_CLOSE"));
		B_Close.markAsEnabled(); B_Close.markAsVisible();
		addButton(B_Close);
		// Actions
		LA_ToMain = new LogicalAction(); LA_ToMain.ACTION_COMMAND = "GOTO"; LA_ToMain.ACTION_TARGET = "MAIN_SCREEN";
		// Pressing the button runs this action, which leads back to the screen whose ID is
		// "MAIN_SCREEN".
		B_Close.addActionToList(LA_ToMain);
	}
	/**
	 * Without menus, this screen answers every menu query with null.
	 */
	public void animateMocky() {}
	public List<LogicalAction>  ManageUIAction(LogicalAction LA) { return null; }
	public Menu GetActiveMenu() { return null; }
	public Menu GetActiveConfirmMenu() { return null; }
	public void confirmConfirm() {}
}
