/*
 * Builds the credits screen, ID CREDITS, holding one enabled, visible close button at 320,420,
 * sized 180 by 60, whose single action is a GOTO to MAIN_SCREEN. The screen handles no other
 * input, menu or animation, so ManageUIAction and both menu getters return null.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

public class Credits extends Screen {

	public Screen GetScreen() { return this; }

	@Override
	public List<LogicalAction> ManageUIAction(LogicalAction LA) {
		return null;
	}

	@Override
	public void initScreen() {
		
		setID ("CREDITS");		
		setNAME ("Credits");
		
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
		// INT_VALUE_1 of 2 matches the tutorial and GG close buttons, while the high-score screen
		// sets none.
		LA_ToMain.INT_VALUE_1 = 2;
		B_Close.addActionToList(LA_ToMain);
		
		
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
