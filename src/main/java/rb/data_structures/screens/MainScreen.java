/*
 * Builds the main screen: a Model, three menu objects, four buttons and a title icon. The Recycle
 * Bin and Full Format buttons send MENU_CALL actions targeting RB_MODE and FF_MODE, while the
 * Contacts and Settings buttons send GOTO actions to CREDITS and GAME_OPTIONS. setActiveMenu turns
 * on a menu chosen by a short code, and GetActiveMenu and GetActiveConfirmMenu report which menus
 * are on. initScreen must run before animateMocky or setActiveMenu, because it creates the model
 * and menus they use.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.data_control.LogicalDataControl;
import rb.data_structures.menus.ConfirmMenu;
import rb.data_structures.menus.MainScreenFFMenu;
import rb.data_structures.menus.MainScreenRBMenu;
import rb.data_structures.model_structs.Model;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Icon;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

/**
* MainScreen
* <br> Main screen with mode, settings and credits buttons.
* <br> Header: rb.data_structures.screens
*/

public class MainScreen extends Screen {

	// Instance attributes:
	private Model M_Mocky;					// Game mocky.
	/**
	 * The menus are created in initScreen; the GetActive methods check for null so they can be
	 * called before that.
	 */
	private MainScreenRBMenu MSRBM;			// Main screen RB menu.
	private MainScreenFFMenu MSFFM;			// Main screen FF menu.
	private ConfirmMenu CM;					// Confirm menu.
	// Constructor:
	public MainScreen() {}
	// Instance attributes getters:
	public Model GetMocky() { return M_Mocky; }
	// Refference to this.:
	public Screen GetScreen() { return this; }
	// *** Init:
	public void initScreen() {
		// Locals
		LogicalAction LA_CallRBMenu; LogicalAction LA_CallFFMenu; Icon I_Title;
		Button B_RecycleBin; Button B_FullFormat; Button B_Contacts; Button B_Options;
		LogicalAction LA_ToGameCredits; LogicalAction LA_ToGameSettings;
		// Model:
		M_Mocky = new Model(); M_Mocky.assemble();
		// Menus:
		CM = new ConfirmMenu();
		MSRBM = new MainScreenRBMenu();
		MSFFM = new MainScreenFFMenu();
		// Screen init:
		setID("MAIN_SCREEN"); setNAME("Main Screen");
		// Buttons
		B_RecycleBin = new Button(); B_RecycleBin.setSizeW(300); B_RecycleBin.setSizeH(80);
		// The four 300x80 buttons stack at x=0 with y at 40, 150, 260 and 370, leaving a 30-unit
		// gap between each pair.
		B_RecycleBin.setID("RECYCLE_BIN");
		B_RecycleBin.setPlacement(0.0f, 40.0f, 0.0f);
		B_RecycleBin.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_RECYCLE_BIN"));
		B_RecycleBin.markAsEnabled(); B_RecycleBin.markAsVisible();
		addButton(B_RecycleBin);
		// MENU_CALL opens a menu rather than switching screens; the target names which mode menu.
		LA_CallRBMenu = new LogicalAction(); LA_CallRBMenu.ACTION_COMMAND = "MENU_CALL"; LA_CallRBMenu.ACTION_TARGET = "RB_MODE";
		B_RecycleBin.addActionToList(LA_CallRBMenu);
		//
		B_FullFormat = new Button(); B_FullFormat.setSizeW(300); B_FullFormat.setSizeH(80);
		B_FullFormat.setID("FULL_FORMAT");
		B_FullFormat.setPlacement(0.0f, 150.0f, 0.0f);
		B_FullFormat.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_FULL_FORMAT"));
		B_FullFormat.markAsEnabled(); B_FullFormat.markAsVisible();
		addButton(B_FullFormat);
		LA_CallFFMenu = new LogicalAction(); LA_CallFFMenu.ACTION_COMMAND = "MENU_CALL"; LA_CallFFMenu.ACTION_TARGET = "FF_MODE";
		B_FullFormat.addActionToList(LA_CallFFMenu);
		//
		B_Contacts = new Button(); B_Contacts.setSizeW(300); B_Contacts.setSizeH(80);
		B_Contacts.setID("CONTACTS");
		B_Contacts.setPlacement(0.0f, 370.0f, 0.0f);
		B_Contacts.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_CONTACTS"));
		B_Contacts.markAsEnabled(); B_Contacts.markAsVisible();
		addButton(B_Contacts);
		// The Contacts button leads to the screen with ID "CREDITS".
		LA_ToGameCredits = new LogicalAction(); LA_ToGameCredits.ACTION_COMMAND = "GOTO"; LA_ToGameCredits.ACTION_TARGET = "CREDITS";
		B_Contacts.addActionToList(LA_ToGameCredits);
		//
		B_Options = new Button(); B_Options.setSizeW(300); B_Options.setSizeH(80);
		B_Options.setID("SETTINGS");
		B_Options.setPlacement(0.0f, 260.0f, 0.0f);
		B_Options.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_SETTINGS"));
		B_Options.markAsEnabled(); B_Options.markAsVisible();
		addButton(B_Options);
		// This target equals the ID set in GameOptions.initScreen.
		LA_ToGameSettings = new LogicalAction(); LA_ToGameSettings.ACTION_COMMAND = "GOTO"; LA_ToGameSettings.ACTION_TARGET = "GAME_OPTIONS";
		B_Options.addActionToList(LA_ToGameSettings);
		// Title:
		I_Title = new Icon(); I_Title.setID("IMG_TITLE"); I_Title.markAsEnabled(); I_Title.markAsVisible();
		// The 463x152 title sits at x=340, to the right of the 300-wide button column.
		I_Title.setSizeH(152); I_Title.setSizeW(463); I_Title.setPlacement(340.0f, 0.0f, 0.0f);
		I_Title.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TITLE"));
		addIcon(I_Title);
	}
	// *** Manage UI action:
	public List<LogicalAction> ManageUIAction(LogicalAction LA) { return null; }
	// *** Animate mocky:
	public void animateMocky() { M_Mocky.animate(); }
	// *** Set active menu:
	public void setActiveMenu(String S_Menu) {
		// A null code throws NullPointerException from equals, and an unknown code changes
		// nothing. Activating one menu does not deactivate the others here.
		if(S_Menu.equals("RB")){
			MSRBM.activate();
		} else if(S_Menu.equals("FF")) {
			MSFFM.activate();
		} else if(S_Menu.equals("CF")) {
			CM.activate();
		}
	}
	// Return active menu.
	public Menu GetActiveMenu() {
		// If both mode menus are active, the RB menu is returned because it is checked first.
		if(MSRBM != null && MSFFM != null) {
			if(MSRBM.isActive()) { return MSRBM; }
			if(MSFFM.isActive()) { return MSFFM; }
		}
		return null;
	}
	public Menu GetActiveConfirmMenu() {
		// The confirm menu is reported separately from the mode menus, so a confirm menu and a
		// mode menu can both be reported at once.
		if(CM != null) {
			if(CM.isActive()) { return CM; }
		}
		return null;
	}
	/**
	 * Confirming does nothing on this screen.
	 */
	public void confirmConfirm() {}
}
