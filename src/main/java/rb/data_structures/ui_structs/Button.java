/*
 * Holds the state of one clickable UI element: ID and name, the LogicalActions it carries,
 * visible, enabled and clicked flags, colours, image and geometry. Geometry is kept twice, a base
 * set and a set for resolution 720; the plain setters fill both, scaling by 1.5 for the 720 set,
 * and the getters pick one by CONFIG.getResolution().
 */
package rb.data_structures.ui_structs;

import java.util.LinkedList;
import java.util.List;

import rb.core.CONFIG;
import rb.data_structures.dimensions.Dim3f;
import rb.data_structures.dimensions.Dim4f;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.xml_structs.Image;

public class Button {

	// ID-Name
	private String ID = "";
	private String Name = "";

	// Action of Button
	private List<LogicalAction> ActionList = new LinkedList<LogicalAction>();

	// Status of Button
	private boolean visible = false;
	private boolean enabled = false;
	private boolean beingClicked = false;

	// Placement & Size of Button
	private Dim3f Placement = new Dim3f();
	private Dim3f Placement720 = new Dim3f();
	private int sizeW = 0;
	private int sizeH = 0;
	private int sizeW720 = 0;
	private int sizeH720 = 0;
	/**
	 * RGBA components; default is opaque black, and the click colour opaque mid grey.
	 */
	private Dim4f Color = new Dim4f(0f, 0f, 0f, 1f);
	private Dim4f ClickColor = new Dim4f(0.5f, 0.5f, 0.5f, 1f);

	private Image IMG = null;
	private Image IMG720 = null;

	public Button() {

	}

	// Img
	public void setImg(Image IMG) {
		this.IMG = IMG;
	}

	public Image GetImg() {
		return this.IMG;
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

	// ActionList
	public void addActionToList(LogicalAction LA) {
		this.ActionList.add(LA);
	}

	/**
	 * Returns the live list, so callers adding or removing actions change this button.
	 */
	public List<LogicalAction> GetActionList() {
		return this.ActionList;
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

	// ClickStatus
	public void markAsClicked() {
		this.beingClicked = true;
	}

	public void markAsNotClicked() {
		this.beingClicked = false;
	}

	public boolean isClicked() {
		return this.beingClicked;
	}

	// Placement
	public Dim3f GetPlacement() {
		// Any resolution other than 720 returns the base placement.
		return (CONFIG.getResolution() == 720) ? this.Placement720 : this.Placement;
	}

	public void setPlacement(float x, float y, float z) {
		this.Placement = new Dim3f(x, y, z);
		// Example: x 101 gives 151.5, floored to 151; z is not scaled. Calling setPlacement after
		// setPlacement720 overwrites the explicit 720 value, so the override must come second.
		this.Placement720 = new Dim3f((float) Math.floor(x * 1.5f), (float) Math.floor(y * 1.5f), z);
	}

	public void setPlacement720(float x, float y, float z) {
		this.Placement720 = new Dim3f(x, y, z);
	}

	// Size
	public void setSizeH(int sizeH) {
		this.sizeH = sizeH;
		// Same 1.5 scaling, truncated: height 25 gives 37.5, stored as 37. setSizeH720 must follow
		// this call to take effect.
		this.sizeH720 = (int) Math.floor(sizeH * 1.5f);
	}

	public void setSizeH720(int sizeH) {
		this.sizeH720 = sizeH;
	}

	public int GetSizeH() {
		return (CONFIG.getResolution() == 720) ? this.sizeH720 : this.sizeH;
	}

	public void setSizeW(int sizeW) {
		this.sizeW = sizeW;
		// Same rule as the height: width 15 becomes 22.
		this.sizeW720 = (int) Math.floor(sizeW * 1.5f);
	}

	public void setSizeW720(int sizeW) {
		this.sizeW720 = sizeW;
	}

	public int GetSizeW() {
		return (CONFIG.getResolution() == 720) ? this.sizeW720 : this.sizeW;
	}

	// Color
	public Dim4f GetColor() {
		return this.Color;
	}

	public Dim4f GetClickColor() {
		return this.ClickColor;
	}

	public void setColor(float r, float g, float b, float a) {
		this.Color = new Dim4f(r, g, b, a);
	}

	public void setClickColor(float r, float g, float b, float a) {
		this.ClickColor = new Dim4f(r, g, b, a);
	}

}
