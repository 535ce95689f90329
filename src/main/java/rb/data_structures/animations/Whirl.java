/*
 * Loads nine images into the pool, from key 2 through key 10, and relies on the inherited
 * stepping, which plays them once and then keeps returning the last.
 */
package rb.data_structures.animations;

import rb.data_control.LogicalDataControl;
import rb.data_structures.xml_structs.Image;

public class Whirl extends AAnimation {
	
	@Override
	public void initAnimationPool()
	{
		frameCount = 9;
		IA_ImagePool = new Image[frameCount];
		// The key numbered 1 is not loaded, so slot 0 holds key 2 and each slot i holds key i+2.
		IA_ImagePool[0] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_2");
		IA_ImagePool[1] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_3");
		IA_ImagePool[2] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_4");
		IA_ImagePool[3] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_5");
		IA_ImagePool[4] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_6");
		IA_ImagePool[5] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_7");
		IA_ImagePool[6] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_8");
		IA_ImagePool[7] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_9");
		IA_ImagePool[8] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WHIRL_ANIM_10");
	}
	
}
