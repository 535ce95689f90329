/*
 * Sets up the play screen. initScreen assembles the animated model, creates a game field menu and
 * a confirm menu, places four control buttons, a menu button and a score icon, and then arranges
 * the controls by CONFIG.buttonLayout. ManageUIAction turns key press and release targets into
 * button click states and, on release, into that button's action list. setActiveMenu activates one
 * of the two menus, and the GetActive getters return a menu only while it is active. initScreen
 * must run before any other method, since every field is created there.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.menus.ConfirmMenu;
import rb.data_structures.menus.GameFieldMenu;
import rb.data_structures.model_structs.Model;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Icon;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

public class GameField extends Screen {

	/**
	 * Built and assembled in initScreen, and animateMocky advances its animation on each call.
	 */
	private Model M_Mocky;

	/**
	 * These are the buttons the keys map onto; Left, Switch and Place move with the layout, while
	 * Right stays at 647,141.
	 */
	private Button B_Left;
	private Button B_Place;
	private Button B_Switch;
	private Button B_Right;
	private Button B_BackToMenu;

	private Icon I_Score;
	
	/**
	 * Both are created in initScreen, and setActiveMenu activates one of them by name.
	 */
	private ConfirmMenu CM;
	private GameFieldMenu GFM;
	
	public Model GetMocky () { return M_Mocky; }
	
	// Maps key press/release events onto the on-screen buttons; a release returns the button's actions
	@Override
	public List<LogicalAction> ManageUIAction(LogicalAction LA) { 
		
		// Press events and unmatched targets leave this null, so only a release returns a list.
		List<LogicalAction> LLA_ToReturn = null;
		
		// ACTION_TARGET must be non-null. The five checks are independent, but each target string
		// matches at most one, so at most one list is assigned.
		if (LA.ACTION_TARGET.equals("KEY_ACTION3_PRESS")) {

			this.B_BackToMenu.markAsClicked();

		}		

		else if (LA.ACTION_TARGET.equals("KEY_ACTION3_RELEASE")) {

			this.B_BackToMenu.markAsNotClicked();
			// For KEY_ACTION3_RELEASE this is MENU_CALL on GAME_MODE followed by PAUSE_GAMEPLAY.
			LLA_ToReturn = this.B_BackToMenu.GetActionList ();
		}
		
		if (LA.ACTION_TARGET.equals("KEY_ACTION2_PRESS")) {

			this.B_Place.markAsClicked();

		} else if (LA.ACTION_TARGET.equals("KEY_ACTION2_RELEASE")) {

			this.B_Place.markAsNotClicked();
			LLA_ToReturn = this.B_Place.GetActionList();

		}		

		if (LA.ACTION_TARGET.equals("KEY_ACTION1_PRESS")) {

			this.B_Switch.markAsClicked();

		} else if (LA.ACTION_TARGET.equals("KEY_ACTION1_RELEASE")) {

			this.B_Switch.markAsNotClicked();
			LLA_ToReturn = this.B_Switch.GetActionList ();
		}		

		if (LA.ACTION_TARGET.equals("KEY_LEFT_PRESS")) {

			this.B_Left.markAsClicked();

		} else if (LA.ACTION_TARGET.equals("KEY_LEFT_RELEASE")) {

			this.B_Left.markAsNotClicked();
			LLA_ToReturn = this.B_Left.GetActionList ();
		}		

		if (LA.ACTION_TARGET.equals("KEY_RIGHT_PRESS")) {

			this.B_Right.markAsClicked();

		} else if (LA.ACTION_TARGET.equals("KEY_RIGHT_RELEASE")) {

			this.B_Right.markAsNotClicked();
			LLA_ToReturn = this.B_Right.GetActionList ();
		}		
		
		return LLA_ToReturn; 
	}

	public Screen GetScreen() { return this; }
	
	public void switchButtonLayout () {
		
		// Layout A keeps the placements initScreen sets; any other value moves Left to 10,141,
		// Switch to 81,320 and Place to 575,320.
		if (CONFIG.buttonLayout =='A') {
			
			this.B_Left.setPlacement(575f, 320f, 0f);
			this.B_Switch.setPlacement(10f, 141f, 0f);
			this.B_Place.setPlacement(81f, 320f, 0f);
		
		}
		
		else {
			
			this.B_Left.setPlacement(10f, 141f, 0f);
			this.B_Switch.setPlacement(81f, 320f, 0f);
			this.B_Place.setPlacement(575f, 320f, 0f);
			
		}
		
	}

	@Override
	public void initScreen() {
		
		// Assembled once per initScreen, before anything animates it.
		M_Mocky = new Model ();
		M_Mocky.assemble ();
		
		// Each initScreen call replaces both menus with new instances.
		CM = new ConfirmMenu ();
		GFM = new GameFieldMenu ();
		
		setID ("GAME_FIELD");
		setNAME ("Game Field");
		
		B_Left = new Button ();
		B_Left.setSizeH (143);
		B_Left.setSizeW (143);
		B_Left.setPlacement(575f, 320f, 0f);
		B_Left.markAsVisible();
		B_Left.markAsEnabled();
		B_Left.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_LEFT"));
		B_Left.setID ("IMG_BTN_LEFT");
		addButton(B_Left);
		LogicalAction LA_Left = new LogicalAction ();
		LA_Left.ACTION_COMMAND = "LEFT_SHAPE";
		B_Left.addActionToList(LA_Left);
		
		B_Right = new Button ();
		B_Right.setSizeH (143);
		B_Right.setSizeW (143);
		B_Right.setPlacement(647f, 141f, 0f);
		B_Right.markAsVisible();
		B_Right.markAsEnabled();
		B_Right.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_RIGHT"));
		B_Right.setID ("IMG_BTN_RIGHT");
		addButton(B_Right);
		LogicalAction LA_Right = new LogicalAction ();
		LA_Right.ACTION_COMMAND = "RIGHT_SHAPE";
		B_Right.addActionToList(LA_Right);
		
		B_Switch = new Button ();
		B_Switch.setSizeH (143);
		B_Switch.setSizeW (143);
		B_Switch.setPlacement(10f, 141f, 0f);
		B_Switch.markAsVisible();
		B_Switch.markAsEnabled();
		B_Switch.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_ROTATE"));
		B_Switch.setID ("IMG_BTN_ROTATE");
		addButton(B_Switch);
		LogicalAction LA_RotateShape = new LogicalAction ();
		LA_RotateShape.ACTION_COMMAND = "ROTATE_SHAPE";
		B_Switch.addActionToList(LA_RotateShape);
		
		B_Place = new Button ();
		B_Place.setSizeH (143);
		B_Place.setSizeW (143);
		B_Place.setPlacement(81f, 320f, 0f);
		B_Place.markAsVisible();
		B_Place.markAsEnabled();
		B_Place.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_DOWN"));
		B_Place.setID ("IMG_BTN_DOWN");
		addButton(B_Place);
		LogicalAction LA_DownShape = new LogicalAction ();
		LA_DownShape.ACTION_COMMAND = "DOWN_SHAPE";
		B_Place.addActionToList(LA_DownShape);
		
		B_BackToMenu = new Button ();
		B_BackToMenu.setSizeH (75);
		B_BackToMenu.setSizeW (228);
		B_BackToMenu.setPlacement(572f, 0f, 0f);
		B_BackToMenu.markAsVisible();
		B_BackToMenu.markAsEnabled();
		B_BackToMenu.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_MENU"));
		B_BackToMenu.setID ("IMG_BTN_MENU");
		addButton(B_BackToMenu);
		// The menu button carries two actions in this order: open the GAME_MODE menu, then pause
		// gameplay.
		LogicalAction LA_CallGFMenu = new LogicalAction ();
		LA_CallGFMenu.ACTION_COMMAND = "MENU_CALL";
		LA_CallGFMenu.ACTION_TARGET = "GAME_MODE";
		B_BackToMenu.addActionToList(LA_CallGFMenu);
		LogicalAction LA_PauseGame = new LogicalAction ();
		LA_PauseGame.ACTION_COMMAND = "PAUSE_GAMEPLAY";
		B_BackToMenu.addActionToList(LA_PauseGame);
		LogicalAction LA_Reset = new LogicalAction ();
		LA_Reset.ACTION_COMMAND = "CHANGE_GAME_MODE";
		LA_Reset.ACTION_TARGET = "RESET";
		
		// Score
		I_Score = new Icon ();
		I_Score.setSizeH(37);
		I_Score.setSizeW (132);
		I_Score.setPlacement(43f, 17f, 0f);
		I_Score.markAsVisible ();
		I_Score.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICO_SCORE"));
		I_Score.setID ("IMG_ICO_SCORE");
		addIcon (I_Score);
		
		// Runs last because it repositions B_Left, B_Switch and B_Place, which must already exist.
		switchButtonLayout ();
		
	}

	@Override
	public void animateMocky() {
		
		// Needs initScreen first, since M_Mocky is assigned only there.
		this.M_Mocky.animate(); 
	}

	public void setActiveMenu (String S_Menu) {
		
		// Matches exact names only: GFM activates the game field menu, CF the confirm menu, and
		// any other string does nothing, while a null name throws.
		if (S_Menu.equals("GFM")) GFM.activate();
		else if (S_Menu.equals("CF")) CM.activate();
		
	}
	
	/**
	 * Returns the game field menu whether it is active or not, unlike GetActiveMenu.
	 */
	public Menu GetMenu() { return GFM; }
	
	/**
	 * Null when the menu is missing or inactive.
	 */
	@Override
	public Menu GetActiveMenu() { return GFM != null && GFM.isActive() ? GFM : null; }
	public Menu GetConfirmMenu () { return CM; }
	/**
	 * The same rule holds for the confirm menu, while GetConfirmMenu returns it in every case.
	 */
	@Override
	public Menu GetActiveConfirmMenu() { return CM != null && CM.isActive() ? CM : null; }

	@Override
	public void confirmConfirm() {
		
	}
	
}
