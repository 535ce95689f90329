/*
 * Owns one of each of the four animations and forwards setNextFrame and GetFrame to the one picked
 * by setAnimation. The active flag gates nothing here, and GetFrame returns frames whether or not
 * it is set.
 */
package rb.data_structures.animations;

import rb.data_structures.xml_structs.Image;

public class AnimationHandle {
	
	//control
	private boolean active = false;
	public boolean isActive() {
		return active;
	}
	public void activate(int anim) {
		setAnimation(anim);
		active = true;
	}
	public void deactivate() {
		active = false;
	}
	
	//animation types
	private enum animationType{Growth,Wata,Wave,Whirl,None}
	private animationType aT = animationType.None;
	
	private Growth GR = new Growth();
	private Wata WT;
	private Wave WV;
	private Whirl WR;
	
	public AnimationHandle()
	{
		GR.initAnimationPool();
		WT = new Wata();
		WT.initAnimationPool();
		WV = new Wave();
		WV.initAnimationPool();
		WR = new Whirl();
		WR.initAnimationPool();
		resetAnimation();
	}
	
	//reset all animations to start over
	public void resetAnimation()
	{
		GR.resetAnimation();
		WT.resetAnimation();
		WV.resetAnimation();
		WR.resetAnimation();
		deactivate();
	}
	
	/**
	 * Codes 0 to 3 pick Growth, Wata, Wave and Whirl, and any other code leaves the current choice
	 * unchanged. None, the starting value, makes setNextFrame do nothing and GetFrame return null.
	 */
	public void setAnimation(int type)
	{
		switch (type)
		{
		case 0:
			aT = animationType.Growth;
			break;
		case 1:
			aT = animationType.Wata;
			break;
		case 2:
			aT = animationType.Wave;
			break;
		case 3:
			aT = animationType.Whirl;
			break;
		default:
			break;
		}
	}
	
	public void setNextFrame()
	{
		switch (aT)
		{
		case Growth:
			GR.setNextFrame();
			break;
		case Wata:
			WT.setNextFrame();
			break;
		case Wave:
			WV.setNextFrame();
			break;
		case Whirl:
			WR.setNextFrame();
			break;
		default:
			break;
		}
	}
	
	public Image GetFrame()
	{
		Image I_FrameToReturn = null;
		switch (aT)
		{
		case Growth:
			I_FrameToReturn = GR.GetFrame();
			break;
		case Wata:
			I_FrameToReturn = WT.GetFrame();
			break;
		case Wave:
			I_FrameToReturn = WV.GetFrame();
			break;
		case Whirl:
			I_FrameToReturn = WR.GetFrame();
			break;
		default:
			break;
		}
		
		// Growth sets done when it wraps past its last image, so the handle turns itself off and
		// clears the flag, letting the next run report again.
		if(aT == animationType.Growth)
		{
			if(GR.done == true)
			{
				deactivate();
				GR.done = false;
			}
		}
		
		
		
		return I_FrameToReturn;
	}
	
	
}
