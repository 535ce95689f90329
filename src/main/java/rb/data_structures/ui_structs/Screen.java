/*
 * Abstract base for a screen: it owns the buttons, icons and SelectableGroups shown on it, finds
 * each by ID, and marks whether it is the main screen. Subclasses supply behaviour through the
 * abstract hooks, chiefly ManageUIAction, which takes one LogicalAction and returns the
 * LogicalActions it produces, plus the active and confirm menus.
 */
package rb.data_structures.ui_structs;

import java.util.LinkedList;
import java.util.List;

import rb.data_structures.stack_actions.LogicalAction;

// Nur fuer die Verwaltung und die Events
public abstract class Screen {

	private String ID;
	private String Name;
	/**
	 * Starts false; no method clears it once markAsMain is called.
	 */
	private boolean isMain;
	private List<Button> Buttons = new LinkedList<Button>();
	private List<Icon> Icons = new LinkedList<Icon>();
	private List<SelectableGroup> SelectableGroups = new LinkedList<SelectableGroup>();

	public Screen() {

	}

	public SelectableGroup GetSelectableGroupByID(String ID) {

		// Each ByID lookup scans in insertion order and returns the first match, or null.
		SelectableGroup SG = null;

		for (SelectableGroup SG2 : this.SelectableGroups) {

			if (SG2.GetID().equals(ID)) {
				SG = SG2;
				break;
			}
		}

		return SG;
	}

	public void addSelectableGroup(SelectableGroup SG) {
		this.SelectableGroups.add(SG);
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String GetID() {
		return this.ID;
	}

	public void setNAME(String Name) {
		this.Name = Name;
	}

	public String GetNAME() {
		return this.Name;
	}

	public void addButton(Button B) {
		this.Buttons.add(B);
	}

	public Button GetButtonByID(String ID) {

		Button B = null;

		for (Button B2 : this.Buttons) {
			if (B2.GetID().equals(ID)) {
				B = B2;
				break;
			}
		}

		return B;
	}

	public List<Button> GetButtons() {
		return this.Buttons;
	}

	/**
	 * This list is kept apart from SelectableGroup lists; adding an icon to one does not add it to
	 * the other.
	 */
	public void addIcon(Icon I) {
		this.Icons.add(I);
	}

	public Icon GetIconByID(String ID) {

		Icon I = null;

		for (Icon I2 : this.Icons) {
			if (I2.GetID().equals(ID)) {
				I = I2;
				break;
			}
		}

		return I;
	}

	public List<Icon> GetIcons() {
		return this.Icons;
	}

	public boolean IsMain() {
		return this.isMain;
	}

	public void markAsMain() {
		this.isMain = true;
	}

	public abstract void initScreen();

	public abstract List<LogicalAction> ManageUIAction(LogicalAction action);

	public abstract void confirmConfirm();

	public abstract Menu GetActiveMenu();
	
	public abstract Menu GetActiveConfirmMenu();

	public abstract void animateMocky();

}
