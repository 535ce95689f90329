/*
 * Holds a pool of images and a position in it: setNextFrame moves one frame forward on every third
 * call and then stays on the last image; subclasses must fill the pool in initAnimationPool first.
 */
package rb.data_structures.animations;

import rb.data_structures.xml_structs.Image;

public abstract class AAnimation {
	
	int frameCount; //amount of images within the pool
	Image[] IA_ImagePool = null;
	protected int frameCounter = 0;
	protected int globalLag = 2;		// how many rounds to wait to switch images
	protected int globalLagCounter = 0;
	public boolean done = false;
	
	public abstract void initAnimationPool();
	
	public Image GetFrame()
	{
		return IA_ImagePool[frameCounter];
	}
	public void resetAnimation()
	{
		frameCounter = 0;
	}
	public void setNextFrame()
	{
		if(frameCount > 0)
		{
			globalLagCounter++;
			if(globalLagCounter > globalLag) 
			{
				frameCounter++;
				if(frameCounter>=frameCount) 
				{
					frameCounter--;
				}
				globalLagCounter = 0;
			}
		}
	}

}
