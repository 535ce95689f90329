/*
 * Builds the FF tutorial screen, with a close button that goes to MAIN_SCREEN and next and back
 * buttons that post NEXT_TUT and BACK_TUT actions targeting FF. currentTut holds the page shown.
 * initScreen resets it to 0, and setNextTut and setBackTut step it with wraparound inside 0 to
 * CONFIG.FF_TUT_COUNT - 1. ManageUIAction and the menu getters return null, so paging depends on
 * whatever handles those two actions.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

public class FFTutorial extends Screen {

	private int currentTut;
	
	@Override
	public List<LogicalAction> ManageUIAction(LogicalAction LA) {
		return null;
	}

	public Screen GetScreen() { return this; }

	@Override
	public void initScreen() {
	
		// Reset on every initScreen, so reopening the tutorial starts again on the first page.
		currentTut = 0;
		
		setID ("FF_TUTORIAL");		
		setNAME ("FF Tutorial");
		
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
		
		Button B_Next = new Button ();
		B_Next.setSizeW(100);
		B_Next.setSizeH(160);
		// Next sits at x 700 with width 100, so its right edge is at 800, and Back mirrors it at x
		// 0, both at y 141 and 160 tall.
		B_Next.setPlacement(700, 141f, 0f);
		B_Next.setID("CLOSE");
		B_Next.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_NEXT"));
		B_Next.markAsEnabled();
		B_Next.markAsVisible();
		addButton(B_Next);
		LogicalAction LA_NextTut = new LogicalAction ();
		LA_NextTut.ACTION_COMMAND = "NEXT_TUT";
		LA_NextTut.ACTION_TARGET = "FF";
		B_Next.addActionToList(LA_NextTut);
		
		Button B_Back = new Button ();
		B_Back.setSizeW(100);
		B_Back.setSizeH(160);
		B_Back.setPlacement(0, 141f, 0f);
		B_Back.setID("CLOSE");
		B_Back.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_BACK"));
		B_Back.markAsEnabled();
		B_Back.markAsVisible();
		addButton(B_Back);
		LogicalAction LA_BackTut = new LogicalAction ();
		LA_BackTut.ACTION_COMMAND = "BACK_TUT";
		LA_BackTut.ACTION_TARGET = "FF";
		B_Back.addActionToList(LA_BackTut);
		
	}

	/**
	 * If CONFIG.FF_TUT_COUNT were 4, setNextTut would go 0, 1, 2, 3, then back to 0, and a count
	 * of 1 would keep the page at 0 in both directions.
	 */
	public int getCurrentTut() { return currentTut; }

	// Cycles through the four tutorial pages
	public void setNextTut () { if (currentTut + 1 < CONFIG.FF_TUT_COUNT) { currentTut ++; }
	else currentTut = 0; }
	
	/**
	 * Wraps the other way, so from page 0 the steps go 0 -> 3 -> 2.
	 */
	public void setBackTut () { if (currentTut - 1 >= 0) { currentTut --; }
	else currentTut = CONFIG.FF_TUT_COUNT - 1; }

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
