/*
 * Builds the RB tutorial screen with a close button and side buttons for next and back. The side
 * buttons send NEXT_TUT and BACK_TUT actions targeting "RB", and the close button sends a GOTO to
 * MAIN_SCREEN. The page index in currentTut is read through getCurrentTut and moved by setNextTut
 * and setBackTut, which wrap within 0 to CONFIG.RB_TUT_COUNT - 1. initScreen resets the index to 0
 * each time it runs.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

/**
* RBTutorial
* <br> RB Tutorial.
* <br> Header: rb.data_structures.screens
*/

public class RBTutorial extends Screen {
	// *** Attributes and constructor:
	private int currentTut;		// Current tutorial view.
	/**
	 * With RB_TUT_COUNT at 3, setNextTut goes 0, 1, 2 and back to 0, and setBackTut from 0 jumps
	 * to 2. If the count is 0, setBackTut leaves the index at -1.
	 */
	public RBTutorial() {}
	// *** Manage UI actions:
	public List<LogicalAction>  ManageUIAction(LogicalAction LA) { return null; }
	// *** Screen self reference:
	public Screen GetScreen() { return this; }
	// *** Init:
	public void initScreen() {
		// Locals:
		Button B_Close; LogicalAction LA_ToMain; Button B_Next; 
		LogicalAction LA_NextTut; Button B_Back; LogicalAction LA_BackTut;
		// Id init
		currentTut = 0; setID("RB_TUTORIAL"); setNAME("RB Tutorial");
		// Button
		B_Close = new Button(); B_Close.setSizeW(180); B_Close.setSizeH(60);
		// The close button sits at the same spot as the one on the high score screen.
		B_Close.setPlacement(320.0f, 420.0f, 0.0f);
		B_Close.setID("CLOSE");
		B_Close.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_CLOSE"));
		B_Close.markAsEnabled(); B_Close.markAsVisible();
		addButton(B_Close);
		// Action
		LA_ToMain = new LogicalAction(); LA_ToMain.ACTION_COMMAND = "GOTO"; LA_ToMain.ACTION_TARGET = "MAIN_SCREEN";
		LA_ToMain.INT_VALUE_1 = 2;
		B_Close.addActionToList(LA_ToMain);
		// Button Next
		B_Next = new Button(); B_Next.setSizeW(100); B_Next.setSizeH(160);
		// The 100x160 next and back buttons sit on the right edge at x=700 and the left edge at
		// x=0, both at y=141.
		B_Next.setPlacement(700f, 141f, 0.0f);
		B_Next.setID("CLOSE");
		B_Next.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_NEXT"));
		B_Next.markAsEnabled(); B_Next.markAsVisible();
		addButton(B_Next);
		// Button Next Action
		LA_NextTut = new LogicalAction(); LA_NextTut.ACTION_COMMAND = "NEXT_TUT"; LA_NextTut.ACTION_TARGET = "RB";
		B_Next.addActionToList(LA_NextTut);
		// Button Back
		B_Back = new Button(); B_Back.setSizeW(100); B_Back.setSizeH(160);
		B_Back.setPlacement(0f, 141f, 0.0f);
		B_Back.setID("CLOSE");
		B_Back.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_BACK"));
		B_Back.markAsEnabled(); B_Back.markAsVisible();
		addButton(B_Back);
		// Button Back Action
		LA_BackTut = new LogicalAction(); LA_BackTut.ACTION_COMMAND = "BACK_TUT"; LA_BackTut.ACTION_TARGET = "RB";
		B_Back.addActionToList(LA_BackTut);
	}
	/**
	* int  getCurrentTut():
	* Get current tutorial.
	* @return [Integer] currentTut value.
	*/
	public int  getCurrentTut() { return currentTut; }
	/**
	* setNextTut()
	* Set next tutorial.
	*/
	public void setNextTut() { if((currentTut+1) < CONFIG.RB_TUT_COUNT) { currentTut++; } else { currentTut = 0; } }
	/**
	* setBackTut()
	* Set back tutorial.
	*/
	public void setBackTut() { if((currentTut-1) >= 0) { currentTut--; } else { currentTut = CONFIG.RB_TUT_COUNT - 1; } }
	// *** Animate Mocky:
	public void animateMocky() {}
	// *** Active menu:
	public Menu GetActiveMenu() { return null; }
	/**
	 * This screen has no menus, so both menu queries return null.
	 */
	public Menu GetActiveConfirmMenu() { return null; }
	public void confirmConfirm() {}
}
