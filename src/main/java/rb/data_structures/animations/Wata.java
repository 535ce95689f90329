/*
 * Loads nine images in reverse order of their numbered keys, so the inherited stepping shows key 9
 * first and then holds on key 1 once it gets there.
 */
package rb.data_structures.animations;

import rb.data_control.LogicalDataControl;
import rb.data_structures.xml_structs.Image;

public class Wata extends AAnimation {
	
	@Override
	public void initAnimationPool()
	{
		frameCount = 9;
		IA_ImagePool = new Image[frameCount];
		// Index 0 gets the highest-numbered key, and frameCounter counts up from 0, so reversing
		// this order would play the keys from 1 to 9 instead.
		IA_ImagePool[0] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_9");
		IA_ImagePool[1] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_8");
		IA_ImagePool[2] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_7");
		IA_ImagePool[3] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_6");
		IA_ImagePool[4] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_5");
		IA_ImagePool[5] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_4");
		IA_ImagePool[6] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_3");
		IA_ImagePool[7] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_2");
		IA_ImagePool[8] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WATA_ANIM_1");
	}
	
	

	
	
}
