/*
 * Loads ten images keyed 1 to 10 in order and uses the inherited stepping unchanged. The image
 * changes once per three setNextFrame calls and stops on key 10 until resetAnimation.
 */
package rb.data_structures.animations;

import rb.data_control.LogicalDataControl;
import rb.data_structures.xml_structs.Image;

public class Wave extends AAnimation {
	
	@Override
	public void initAnimationPool()
	{
		// frameCount sizes the array and bounds the base class stepping. With 10, frameCounter
		// climbs to 9, and the step that reaches 10 is undone, so index 9 repeats.
		frameCount = 10;
		IA_ImagePool = new Image[frameCount];
		IA_ImagePool[0] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_1");
		IA_ImagePool[1] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_2");
		IA_ImagePool[2] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_3");
		IA_ImagePool[3] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_4");
		IA_ImagePool[4] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_5");
		IA_ImagePool[5] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_6");
		IA_ImagePool[6] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_7");
		IA_ImagePool[7] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_8");
		IA_ImagePool[8] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_9");
		IA_ImagePool[9] = LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_WAVE_ANIM_10");
	}
	

	
	
}
