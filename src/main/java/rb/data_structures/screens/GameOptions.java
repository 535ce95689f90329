/*
 * Builds the game options screen from two toggle buttons and a back button, each carrying a
 * LogicalAction whose command string is handled outside this class. At build time the toggle
 * images follow the static CONFIG.buttonLayout and CONFIG.vibrationON values. changeLayoutButton
 * and changeVibrationButton flip those shared CONFIG values and swap the matching button image, so
 * they depend on initScreen having filled the button fields first. The private helpers build rows
 * of 100x100 icons and tie each row into a SelectableGroup with multi-select turned off.
 */
package rb.data_structures.screens;

import java.util.List;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Icon;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;
import rb.data_structures.ui_structs.SelectableGroup;

/**
* GameOptions
* <br> Game options.
* <br> Header: rb.data_structures.screens
*/

public class GameOptions extends Screen {

	//***Instancne attributes:
	private Button B_Vibration;		// Vibration button.
	/**
	 * Both toggle buttons are kept as fields so the change methods can swap their images after
	 * initScreen; until initScreen runs they are null.
	 */
	private Button B_BLayout;		// Button layout
	// *** Constructor.
	public GameOptions() {}
	// *** Public methods:
	public Screen GetScreen() { return this; }	// Screen reference.
	// ** Init.
	public void initScreen() {
		// Aux refs
		Button B_Back; LogicalAction LA_ToMain; LogicalAction LA_Layout; LogicalAction LA_Vibration;
		// Basic content
		setID("GAME_OPTIONS");
		// "GAME_OPTIONS" is the same string MainScreen's settings button uses as its GOTO target.
		setNAME("Game Options");
		// *** Buttons:
		// Button layout switch:
		B_BLayout = new Button(); B_BLayout.setSizeW(300); B_BLayout.setSizeH(80);
		// The layout button sits at y=118 and is 80 tall, so it ends at 198, leaving a 5-unit gap
		// above the vibration button at y=203.
		B_BLayout.setPlacement(250.0f, 118.0f, 0.0f);
		B_BLayout.setID("BLAYOUT");
		// Only 'A' picks the A image; every other character, not just 'B', shows the B image.
		if(CONFIG.buttonLayout == 'A') {
			B_BLayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_LAYOUT_A"));
		} else {
			B_BLayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_LAYOUT_B"));
		}
		B_BLayout.markAsEnabled();
		B_BLayout.markAsVisible();
		addButton(B_BLayout);
		// This action has a command but no target, unlike the GOTO action on the back button.
		LA_Layout = new LogicalAction();
		LA_Layout.ACTION_COMMAND = "LAYOUT_SWITCH";
		B_BLayout.addActionToList(LA_Layout);
		// Button vibration switch:
		B_Vibration = new Button(); B_Vibration.setSizeW(300); B_Vibration.setSizeH(80);
		B_Vibration.setPlacement(250.0f, 203.0f, 0.0f);
		B_Vibration.setID("VIBRATION");
		// The image reflects the vibration flag as it stands when the screen is built; later
		// changes go through changeVibrationButton.
		if(CONFIG.vibrationON) {
			B_Vibration.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_VIBRATION_ON"));
		} else {
			B_Vibration.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_VIBRATION_OFF"));
		}
		B_Vibration.markAsEnabled();
		B_Vibration.markAsVisible();
		addButton(B_Vibration);
		LA_Vibration = new LogicalAction();
		LA_Vibration.ACTION_COMMAND = "VIBRATION_SWITCH";
		B_Vibration.addActionToList(LA_Vibration);
		// Button close:
		B_Back = new Button(); B_Back.setID("BACK"); B_Back.setName("Back");
		B_Back.setSizeW(180); B_Back.setSizeH(60);
		B_Back.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_TUT_CLOSE"));
		// The back button is 180x60 at x=0, below both toggles.
		B_Back.setPlacement(0.0f, 410.0f, 0.0f);
		B_Back.markAsEnabled(); B_Back.markAsVisible();
		addButton(B_Back);
		// Actions
		LA_ToMain = new LogicalAction(); LA_ToMain.ACTION_COMMAND = "GOTO"; LA_ToMain.ACTION_TARGET = "MAIN_SCREEN";
		B_Back.addActionToList(LA_ToMain);
	}
	// *** Change vibration state:
	public void changeVibrationButton() {
		// The flag is flipped first and the image is then chosen from the new value, so true
		// becomes false and the OFF image is shown.
		if(CONFIG.vibrationON) { CONFIG.vibrationON = false; } else { CONFIG.vibrationON = true; }
		if(CONFIG.vibrationON) {
			B_Vibration.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_VIBRATION_ON"));
		} else {
			B_Vibration.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_VIBRATION_OFF"));
		}
	}
	// *** Change button layout:
	public void changeLayoutButton() {
		// 'A' becomes 'B', and any other value becomes 'A'; the image is then picked from the new
		// value, so 'B' leads to IMG_ICON_LAYOUT_A.
		if(CONFIG.buttonLayout == 'A') { CONFIG.buttonLayout = 'B'; } else { CONFIG.buttonLayout = 'A'; }
		if(CONFIG.buttonLayout == 'A') {
			B_BLayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_LAYOUT_A"));
		} else {
			B_BLayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICON_LAYOUT_B"));
		}
	}
	// *** init button layout options:
	private void initButtonLayoutOptions() {
		// Locals
		Icon I_ALayout; Icon I_BLayout; SelectableGroup SG_LayoutGroup;
		// *** Icon in game field:
		I_ALayout = new Icon(); I_ALayout.setID("A_LAYOUT"); I_ALayout.markAsEnabled(); I_ALayout.markAsVisible();
		// The two layout icons share row y=0, 150 units apart at x=350 and x=500.
		I_ALayout.setSizeH(100); I_ALayout.setSizeW(100); I_ALayout.setPlacement(350.0f, 0.0f, 0.0f);
		I_ALayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICO_A"));
		addIcon(I_ALayout);
		I_BLayout = new Icon(); I_BLayout.setID("B_LAYOUT"); I_BLayout.markAsEnabled(); I_BLayout.markAsVisible();
		I_BLayout.setSizeH(100); I_BLayout.setSizeW(100); I_BLayout.setPlacement(500.0f, 0.0f, 0.0f);
		I_BLayout.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICO_B"));
		addIcon(I_BLayout);
		// *** Select group.
		SG_LayoutGroup = new SelectableGroup(); SG_LayoutGroup.setID("LAYOUT_GROUP");
		// The link runs both ways: the group lists the icons and each icon points back to the
		// group.
		SG_LayoutGroup.addIcon(I_ALayout); SG_LayoutGroup.addIcon(I_BLayout);
		I_ALayout.setSelectableGroup(SG_LayoutGroup); I_BLayout.setSelectableGroup(SG_LayoutGroup);
		// Multi-select is turned off before the default selection is set on the group.
		SG_LayoutGroup.turnOffMultiSelect(); SG_LayoutGroup.setDefaultSelection();
		addSelectableGroup(SG_LayoutGroup);
	}
	/**
	* initVibrationLayoutOptions():
	* Initialization of vibration on/off options.
	*/
	private void initVibrationLayoutOptions() {
		// Locals
		Icon I_VibrationYes; Icon I_VibrationNo; SelectableGroup SG_VibrationGroup;
		// *** Icon in game field:
		I_VibrationYes = new Icon(); I_VibrationYes.setID("VIBRATION_YES"); I_VibrationYes.markAsEnabled(); I_VibrationYes.markAsVisible();
		// The vibration icons use the same x positions as the layout row, one row lower at y=150.
		I_VibrationYes.setSizeH(100); I_VibrationYes.setSizeW(100); I_VibrationYes.setPlacement(350.0f, 150.0f, 0.0f);
		I_VibrationYes.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICO_V"));
		addIcon(I_VibrationYes);
		I_VibrationNo = new Icon(); I_VibrationNo.setID("VIBRATION_NO"); I_VibrationNo.markAsEnabled(); I_VibrationNo.markAsVisible();
		I_VibrationNo.setSizeH(100); I_VibrationNo.setSizeW(100); I_VibrationNo.setPlacement(500.0f, 150.0f, 0.0f);
		I_VibrationNo.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_ICO_X"));
		addIcon(I_VibrationNo);
		// *** Select group.
		SG_VibrationGroup = new SelectableGroup(); SG_VibrationGroup.setID("VIBRATION_GROUP");
		SG_VibrationGroup.addIcon(I_VibrationYes); SG_VibrationGroup.addIcon(I_VibrationNo);
		I_VibrationYes.setSelectableGroup(SG_VibrationGroup); I_VibrationNo.setSelectableGroup(SG_VibrationGroup);
		SG_VibrationGroup.turnOffMultiSelect(); SG_VibrationGroup.setDefaultSelection();
		addSelectableGroup(SG_VibrationGroup);
	}
	/**
	* initAmountOptions():
	* Initialization of amount of figures in puzzle options.
	*/
	private void initAmountOptions() {
		// Locals
		Icon I_Amount3; Icon I_Amount4; Icon I_Amount5; SelectableGroup SG_AmountGroup;
		// *** Icon in game field:
		I_Amount3 = new Icon(); I_Amount3.setID("AMOUNT_3"); I_Amount3.markAsEnabled(); I_Amount3.markAsVisible();
		// Three amount icons sit at y=300 with x at 350, 500 and 650; unlike the other rows, none
		// of them is given an image.
		I_Amount3.setSizeH(100); I_Amount3.setSizeW(100); I_Amount3.setPlacement(350.0f, 300.0f, 0.0f);
		addIcon(I_Amount3);
		I_Amount4 = new Icon(); I_Amount4.setID("AMOUNT_4"); I_Amount4.markAsEnabled(); I_Amount4.markAsVisible();
		I_Amount4.setSizeH(100); I_Amount4.setSizeW(100); I_Amount4.setPlacement(500.0f, 300.0f, 0.0f);
		addIcon(I_Amount4);
		I_Amount5 = new Icon(); I_Amount5.setID("AMOUNT_5"); I_Amount5.markAsEnabled(); I_Amount5.markAsVisible();
		I_Amount5.setSizeH(100); I_Amount5.setSizeW(100); I_Amount5.setPlacement(650.0f, 300.0f, 0.0f);
		addIcon(I_Amount5);
		// *** Select group.
		SG_AmountGroup = new SelectableGroup(); SG_AmountGroup.setID("AMOUNT_GROUP");
		// The group is given all three icons, and each icon is then pointed back at it.
		SG_AmountGroup.addIcon(I_Amount3); SG_AmountGroup.addIcon(I_Amount4); SG_AmountGroup.addIcon(I_Amount5);
		I_Amount3.setSelectableGroup(SG_AmountGroup);
		I_Amount4.setSelectableGroup(SG_AmountGroup);
		I_Amount5.setSelectableGroup(SG_AmountGroup);
		SG_AmountGroup.turnOffMultiSelect(); SG_AmountGroup.setDefaultSelection();
		addSelectableGroup(SG_AmountGroup);
	}
	/**
	 * The remaining overrides do nothing or return null, so asking this screen for a UI action
	 * result or an active menu yields null.
	 */
	public void animateMocky() {}
	public List<LogicalAction> ManageUIAction(LogicalAction LA) { return null; }
	public Menu GetActiveMenu() { return null; }
	public Menu GetActiveConfirmMenu() { return null; }
	public void confirmConfirm() {}
}
