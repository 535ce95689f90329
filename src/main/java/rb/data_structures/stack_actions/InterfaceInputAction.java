/*
 * Holds one raw input event: the device it came from (SOURCE), what happened (ACTION) and, when
 * supplied, an x and y position. Fields are private with getters only, so values are fixed once
 * constructed.
 */
package rb.data_structures.stack_actions;

public class InterfaceInputAction {
	
	// Static properties
	public enum SOURCE{
		MOUSE_CLICK,
		KEYBOARD_PRESS,
		SECOND_FINGER_TOUCH,
		FIRST_FINGER_TOUCH
	};
	public enum ACTION{
		LEFT_CLICK,
		RIGHT_CLICK,
		KEY_UP_PRESS,
		KEY_UP_RELEASE,
		KEY_DOWN_PRESS,
		KEY_DOWN_RELEASE,
		KEY_LEFT_PRESS,
		KEY_LEFT_RELEASE,
		KEY_RIGHT_PRESS,
		KEY_RIGHT_RELEASE,
		KEY_ACTION1_PRESS,
		KEY_ACTION1_RELEASE,
		KEY_ACTION2_PRESS,
		KEY_ACTION2_RELEASE,
		KEY_ACTION3_PRESS,
		KEY_ACTION3_RELEASE,
		DRAG,
		RELEASE,
		PRESS		
	};

	private ACTION A;
	private SOURCE S;
	private float x;
	private float y;	
	
	/**
	 * Leaves source and action null and both coordinates at 0.
	 */
	public InterfaceInputAction(){}
	
	public InterfaceInputAction(SOURCE S, ACTION A, float x, float y){
		this.S = S;
		this.A = A;
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Position-less form: x and y keep their default 0.
	 */
	public InterfaceInputAction(SOURCE S, ACTION A){
		this.S = S;
		this.A = A;
	}	
	
	public SOURCE getSource(){
		return this.S;
	}
	
	public ACTION getAction(){
		return this.A;
	}
	
	public float getX(){
		return this.x;
	}
	
	public float getY(){
		return this.y;
	}
	
}
