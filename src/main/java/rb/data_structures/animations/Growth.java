/*
 * Plays ten images once per run, advancing inside GetFrame rather than setNextFrame, so each
 * GetFrame call both returns an image and counts toward the next one. After the tenth image it
 * goes back to the first and sets done for AnimationHandle to see.
 */
package rb.data_structures.animations;

import rb.data_control.LogicalDataControl;
import rb.data_structures.xml_structs.Image;

public class Growth extends AAnimation {
	
	@Override
	public void initAnimationPool()
	{
		frameCount = 10;
		IA_ImagePool = new Image[frameCount];
		IA_ImagePool[0] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_1");
		IA_ImagePool[1] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_2");
		IA_ImagePool[2] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_3");
		IA_ImagePool[3] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_4");
		IA_ImagePool[4] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_5");
		IA_ImagePool[5] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_6");
		IA_ImagePool[6] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_7");
		IA_ImagePool[7] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_8");
		IA_ImagePool[8] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_9");
		IA_ImagePool[9] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_GROWTH_10");
	}

	@Override
	public Image GetFrame() 
	{
		// The image is read before the counters move, so with globalLag 2 each image is returned
		// three times. The third call that returns index 9 wraps frameCounter to 0 and sets done.
		Image I_ToReturn = IA_ImagePool[frameCounter];
		if(frameCount > 0)
		{
			globalLagCounter++;
			if(globalLagCounter > globalLag) 
			{
				frameCounter++;
				if(frameCounter>=frameCount) 
				{
					frameCounter = 0;
					done = true;
				}
				globalLagCounter = 0;
			}
		}
		return I_ToReturn;
	}

	/**
	 * Starts over from the first image, also when a run is cut off before done is set.
	 */
	@Override
	public void resetAnimation() {
		frameCounter = 0;
		globalLagCounter = 0;
	}

	@Override
	public void setNextFrame() {
		// nothing to do here
		
	}

	

	
	
}
