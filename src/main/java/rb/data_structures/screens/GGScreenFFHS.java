/*
 * Builds the screen with ID GG_SCREEN_FF_HS and name GG, with one close button that carries a GOTO
 * to MAIN_SCREEN with INT_VALUE_1 of 2, followed by RESET_GAMEFIELD targeting FF. It matches
 * GG_SCREEN_FF in every action, and ManageUIAction and the menu getters return null.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

public class GGScreenFFHS extends Screen {

	public Screen GetScreen() { return this; }

	@Override
	public List<LogicalAction> ManageUIAction(LogicalAction LA) {
		return null;
	}

	@Override
	public void initScreen() {

		setID ("GG_SCREEN_FF_HS");		
		// The display name GG is shared with the other three GG screens, so only the ID tells them
		// apart.
		setNAME ("GG");
		
		Button B_Close = new Button ();
		B_Close.setSizeW(180);
		B_Close.setSizeH(60);
		B_Close.setPlacement(320f, 420f, 0f);
		B_Close.setID("CLOSE");
		B_Close.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_CLOSE"));
		B_Close.markAsEnabled();
		B_Close.markAsVisible();
		addButton(B_Close);
		LogicalAction LA_ToMain = new LogicalAction ();
		LA_ToMain.ACTION_COMMAND = "GOTO";
		LA_ToMain.ACTION_TARGET = "MAIN_SCREEN";
		LA_ToMain.INT_VALUE_1 = 2;
		B_Close.addActionToList(LA_ToMain);
		// Added second, so the button's list holds the GOTO first and the FF reset after it.
		LogicalAction LA_Reset = new LogicalAction ();
		LA_Reset.ACTION_COMMAND = "RESET_GAMEFIELD";
		LA_Reset.ACTION_TARGET = "FF";
		B_Close.addActionToList(LA_Reset);
	
	}

	@Override
	public void animateMocky() {

	}

	@Override
	public Menu GetActiveMenu() {
		return null;
	}

	@Override
	public Menu GetActiveConfirmMenu() {
		return null;
	}

	@Override
	public void confirmConfirm() {

	}

}
