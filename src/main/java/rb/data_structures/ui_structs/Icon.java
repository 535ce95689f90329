/*
 * Holds the state of one UI icon that can take part in selection: ID, name, visible, enabled,
 * selectable and selected flags, colours, image, an optional SelectableGroup, and base plus
 * 720-resolution geometry. The geometry setters derive the 720 values by a 1.5 scale and have no
 * explicit 720 counterparts. canSelect links the icon to its group's single- or multi-selection
 * rule before the caller marks a new selection.
 */
package rb.data_structures.ui_structs;

import rb.core.CONFIG;
import rb.data_structures.dimensions.Dim3f;
import rb.data_structures.dimensions.Dim4f;
import rb.data_structures.xml_structs.Image;

// Klasse fuer Icons, wird fuer einzelne UI-Elemente verwendet
public class Icon {

	// ID-Name
	private String ID = "";
	private String Name = "";

	// Status of Icon
	private boolean visible = false;
	private boolean enabled = false;

	// Placement & Size of Icon
	private Dim3f Placement = new Dim3f();
	private Dim3f Placement720 = new Dim3f();
	private boolean selectable = false;
	private boolean selected = false;
	private int sizeW = 0;
	private int sizeH = 0;

	private int sizeW720 = 0;
	private int sizeH720 = 0;
	/**
	 * RGBA: opaque red by default, opaque blue when selected.
	 */
	private Dim4f Color = new Dim4f(1f, 0f, 0f, 1f);
	private Dim4f SelectedColor = new Dim4f(0f, 0f, 1f, 1f);
	private SelectableGroup SG = null;
	private Image IMG = null;
	private Image IMG720 = null;

	public Icon() {

	}

	// Img
	public void setImg(Image IMG) {
		this.IMG = IMG;
	}

	public Image GetImg() {
		return this.IMG;
	}

	public boolean isSelectable() {
		return this.selectable;
	}

	public void markAsSelectable() {
		this.selectable = true;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void markAsSelected() {
		this.selected = true;
	}

	public void markAsNotSelected() {
		this.selected = false;
	}

	// ID
	public String GetID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	// Name
	public String GetName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	// Enabled-Status
	public boolean isEnabled() {
		return this.enabled;
	}

	public void markAsEnabled() {
		this.enabled = true;
	}

	public void markAsDisabled() {
		this.enabled = false;
	}

	// Visibility-Status
	public boolean isVisible() {
		return this.visible;
	}

	public void markAsVisible() {
		this.visible = true;
	}

	public void markAsInvisible() {
		this.visible = false;
	}

	// Placement
	public Dim3f GetPlacement() {
		return (CONFIG.getResolution() == 720) ? this.Placement720 : this.Placement;
	}

	public void setPlacement(float x, float y, float z) {
		this.Placement = new Dim3f(x, y, z);
		// x 30 gives 45 and y 11 gives 16.5, floored to 16; z is kept.
		this.Placement720 = new Dim3f((float) Math.floor(x * 1.5f), (float) Math.floor(y * 1.5f), z);
	}

	// Size
	public void setSizeH(int sizeH) {
		this.sizeH = sizeH;
		// Truncated scaling: height 9 gives 13.5, stored as 13.
		this.sizeH720 = (int) Math.floor(sizeH * 1.5f);
	}

	public int GetSizeH() {
		return (CONFIG.getResolution() == 720) ? this.sizeH720 : this.sizeH;
	}

	public void setSizeW(int sizeW) {
		this.sizeW = sizeW;
		this.sizeW720 = (int) Math.floor(sizeW * 1.5f);
	}

	public int GetSizeW() {
		return (CONFIG.getResolution() == 720) ? this.sizeW720 : this.sizeW;
	}

	// Color
	public Dim4f GetColor() {
		return this.Color;
	}

	public void setColor(float r, float g, float b, float a) {
		this.Color = new Dim4f(r, g, b, a);
	}

	public Dim4f GetSelectedColor() {
		return this.SelectedColor;
	}

	public void setSelectedColor(float r, float g, float b, float a) {
		this.SelectedColor = new Dim4f(r, g, b, a);
	}

	/**
	 * Replacing the group does not add or remove this icon from either group's list.
	 */
	public void setSelectableGroup(SelectableGroup SG) {
		this.SG = SG;
	}

	// Selektion nur moeglich, wenn eine Gruppe gesetzt ist.
	// Ohne Mehrfachauswahl werden vorher alle Icons der Gruppe abgewaehlt.
	public boolean canSelect() {

		boolean canSelect = false;

		// Returns true whenever a group is set, without reading the selectable or enabled flags.
		// The clear also unselects this icon if the group holds it, so a true result leaves
		// nothing selected until the caller marks an icon.
		if (this.SG != null) {

			// In multi-select groups existing selections stay as they are.
			if (!this.SG.canSelectMultiple()) {
				for (Icon I : this.SG.GetIcons()) {
					I.markAsNotSelected();
				}
			}

			canSelect = true;
		}

		return canSelect;
	}
}
