/*
 * Abstract base holding a menu's ID, name, ordered button list, an active flag that starts false,
 * and one integer value stored through getValue and setValue.
 */
package rb.data_structures.ui_structs;

import java.util.LinkedList;
import java.util.List;

public abstract class Menu {

	private String ID;
	private String Name;
	private List<Button> Buttons = new LinkedList<Button>();
	private boolean active = false;

	private int INT_VALUE_1 = 0;

	public Menu() {

	}

	public int getValue() {
		return INT_VALUE_1;
	}

	public void setValue(int i) {
		this.INT_VALUE_1 = i;
	}

	public void activate() {
		this.active = true;
	}

	public void deactivate() {
		this.active = false;
	}

	public boolean isActive() {
		return this.active;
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

	/**
	 * Linear search in insertion order; returns the first button with an equal ID, or null when
	 * none matches.
	 */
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
		// Live list; changes by callers affect the menu.
		return this.Buttons;
	}
}
