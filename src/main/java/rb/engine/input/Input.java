/*
 * Turns Android touch presses into input actions and queues them in the input-action list held by
 * LogicalDataControl, where the logic step reads them. The single lazily created instance needs
 * init before events arrive, because init fetches that control object and enables input. The logic
 * disables input while a screen change is armed and enables it again later.
 */
package rb.engine.input;

import android.view.MotionEvent;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.InterfaceInputAction;

public class Input
{
	
	private static Input instance;
	
	private LogicalDataControl LDC;
	
	private boolean enabled;
	
	public void init()
	{
		this.LDC = LogicalDataControl.Instance();	
		this.enable();
	}
	
	/*
	Only the first finger's press is handled; its screen coordinates
	are rotated and shifted by the configured margins.
	*/
	
	public void androidAddInputEvents(MotionEvent ME)
	{
		if(enabled)
		{
			int counter = ME.getPointerCount();
			for(int i = 0; i < counter; i++)
			{
				// Only ACTION_DOWN is accepted, and only for pointer index 0, so later pointers in
				// the loop never produce an action.
				if(i == 0 && ME.getActionMasked() == MotionEvent.ACTION_DOWN)
				{					
					// The axes are swapped: x comes from the raw Y minus SWM, and y is SH minus
					// the raw X plus SHM.
					InterfaceInputAction IIA = new InterfaceInputAction(InterfaceInputAction.SOURCE.FIRST_FINGER_TOUCH,InterfaceInputAction.ACTION.PRESS,ME.getY(i)-CONFIG.getSWM(),CONFIG.getSH() - ME.getX(i) + CONFIG.getSHM());
					this.addInputEvent(IIA);
				}
			}
		}
		
	}
	
	private void addInputEvent(InterfaceInputAction IIA)
	{
		// If the lock cannot be taken, the event is dropped, not retried.
		if(LDC.lockIIAL())
		{
			LDC.GetIIAL().add(IIA);
			LDC.unlockIIAL();
		}	
	}
	
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	public void enable()
	{
		this.enabled = true;
	}
	
	public void disable()
	{
		this.enabled = false;
	}
	
	public static Input Instance()
	{
		if(instance == null)
			instance = new Input();
		
		return instance;
	}
	
	private Input()
	{

	}

}
