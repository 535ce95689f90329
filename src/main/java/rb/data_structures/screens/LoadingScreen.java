package rb.data_structures.screens;

import java.util.List;

import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;

/**
* LoadingScreen
* <br> LoadingScreen.
* <br> Header: rb.data_structures.screens
*/

public class LoadingScreen extends Screen {
	// *** Constructor:
	public LoadingScreen() {}
	// *** Make this object UI action managment:
	public List<LogicalAction> ManageUIAction(LogicalAction LA) { return null; }
	// *** Refference to this.:
	public Screen GetScreen() { return this; }
	// *** Init:
	public void initScreen() {}
	/**
	 * A loading screen builds no content, owns no menus and animates nothing; both menu getters
	 * always return null.
	 */
	public void animateMocky() {}
	public Menu GetActiveMenu() { return null; }
	public Menu GetActiveConfirmMenu() { return null; }
	public void confirmConfirm() {}
}
