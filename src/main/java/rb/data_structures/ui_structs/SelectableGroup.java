/*
 * Groups Icons for selection; the multiSelectOn flag decides whether Icon.canSelect clears the
 * others first.
 */
package rb.data_structures.ui_structs;

import java.util.LinkedList;
import java.util.List;

public class SelectableGroup {

	private String ID;
	private List<Icon> Icons = new LinkedList<Icon>();

	// Kann mehrere Icons selektieren
	private boolean multiSelectOn = false;

	public SelectableGroup() {

	}

	public boolean canSelectMultiple() {
		return this.multiSelectOn;
	}

	public void setMultiSelect() {
		this.multiSelectOn = true;
	}

	public void turnOffMultiSelect() {
		this.multiSelectOn = false;
	}

	public String GetID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void addIcon(Icon I) {
		this.Icons.add(I);
	}

	public List<Icon> GetIcons() {
		return this.Icons;
	}

	public Icon GetSelectedIcon() {

		Icon I = null;

		// Returns the first selected icon in insertion order, or null; with multi-select, later
		// selected icons are not reported.
		for (Icon I2 : this.Icons) {

			if (I2.isSelected()) {

				I = I2;
				break;
			}
		}

		return I;
	}

	public void setDefaultSelection() {

		// Marks the first icon without clearing others; does nothing for an empty group.
		if (this.Icons.size() > 0) {
			this.Icons.get(0).markAsSelected();
		}
	}
}
