/*
 * Drives a ten-frame fade and carries a pending action name and integer for whoever handles the
 * fade's end. A caller activates it, then calls shouldFade once per frame and reads getFade until
 * shouldFade returns false.
 */
package rb.data_control;

import rb.core.CONFIG;

public class FadeControl {
	
	
	private String ACTION_TARGET;
	private int INT_VALUE_1;
	
	private boolean transactable;
	private int fadeCounter;
	private boolean active;
	private float fade;
	private boolean invert;
	
	public FadeControl(){
		fadeCounter = 0;
		active = false;
		fade = 0;
		invert = false;
	}
	
	public String GetActionTarget(){
		return ACTION_TARGET;
	}
	
	public int getIntValue(){
		return INT_VALUE_1;
	}
	
	public void activate(){
		active = true;
		// Activation always clears transactable, so makeTransactable must be called again for each
		// new fade.
		transactable = false;
		invert = false;
	}
	
	public void activate(boolean invert){
		active = true;
		transactable = false;
		this.invert = invert;
	}
	
	public void action(String ACTION_TARGET){
		this.ACTION_TARGET = ACTION_TARGET;
	}
	
	public void intValue(int value){
		this.INT_VALUE_1 = value;
	}
	
	public boolean isActive(){
		return active;
	}
	
	public boolean isTransaction(){
		return transactable;
	}
	
	public void makeTransactable(){
		this.transactable = true;
	}
	
	/**
	 * Each call before the limit adds 0.1, so after ten calls fade is about 1.0; the eleventh call
	 * resets the counter and fade to zero, deactivates, and returns false.
	 */
	public boolean shouldFade(){
		boolean shouldFade = false;
		if(fadeCounter < CONFIG.FRAMES_IT_TAKES_TO_FADE){
			fadeCounter++;
			shouldFade = true;
			fade+=0.1f;
		}
		else{
			active = false;
			fadeCounter = 0;
			fade = 0;
		}
		return shouldFade;
	}
	
	public float getFade(){
		// Inverted fades run from 1 down to about 0, for example 1 - 0.3 = 0.7 on the third frame.
		return invert ? 1.0f-fade : fade;
	}
}
