/*
 * Parses small ANIMATION texts into a UnitAnimationCycle and checks how REPEAT, FRAME_SKIP,
 * USE_REPEAT and the MOD kinds unroll into stored frames.
 */
package rb.data_structures.xml_structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import rb.data_structures.model_structs.animations.UnitAnimationAction;
import rb.data_structures.model_structs.animations.UnitAnimationCycle;

public class UnitAnimationTest
{
	@Test
	public void repeatAddsFramesFrameSkipHoldsThemAndUseRepeatStepsTheValue()
	{
		String XML = "<ANIMATION ID=\"L_EYEBROW\" NAME=\"SLEEP_SLEEP\">"
				+ "<FRAME REPEAT=\"2\" FRAME_SKIP=\"1\">"
				+ "<ACTION USE_REPEAT=\"1\" SOURCE=\"Y\" TARGET=\"L_EYEBROW\" MOD=\"ADD\" VALUE=\"10\" REPEAT_VALUE=\"2\"/>"
				+ "<ACTION USE_REPEAT=\"0\" SOURCE=\"X\" TARGET=\"R_L_JAW\" MOD=\"ADD\" VALUE=\"5\" REPEAT_VALUE=\"2\"/>"
				+ "</FRAME>"
				+ "<FRAME REPEAT=\"0\"><ACTION USE_REPEAT=\"1\" SOURCE=\"X\" TARGET=\"SKULL\" MOD=\"MIN\" VALUE=\"1\" REPEAT_VALUE=\"3\"/></FRAME>"
				+ "</ANIMATION>";
		UnitAnimationCycle UAC = new UnitAnimation(XML.getBytes(), "UAN_L_EYEBROW_SLEEP").UAC;
		assertEquals("L_EYEBROW", UAC.OWNER);
		assertEquals("SLEEP_SLEEP", UAC.NAME);
		// The first FRAME plays 1 + 2 repeats and is held twice by FRAME_SKIP 1, giving 6 frames.
		// The second FRAME has REPEAT 0 and gives 1, for 7 in all.
		assertEquals(7, UAC.frameCount);

		// With USE_REPEAT 1 and ADD, repeat k holds VALUE + k × REPEAT_VALUE: 10, 12, 14, each
		// shown twice. The action with USE_REPEAT 0 keeps 5 throughout.
		float[] stepped = { 10, 10, 12, 12, 14, 14 };
		for (int i = 0; i < stepped.length; i++)
		{
			UnitAnimationAction first = UAC.AnimationFrames.get(i).getAnimationActions().get(0);
			UnitAnimationAction second = UAC.AnimationFrames.get(i).getAnimationActions().get(1);
			assertEquals(stepped[i], first.VALUE.D1.f, 0f);
			assertSame(UnitAnimationAction.ANIMATION_SOURCE.Y, first.SOURCE);
			assertEquals(5f, second.VALUE.D1.f, 0f);
			assertSame(UnitAnimationAction.ANIMATION_TARGET.R_L_JAW, second.TARGET);
		}
		// With REPEAT 0 only the first value is used, so REPEAT_VALUE 3 never applies and the MIN
		// action stays at 1.
		assertEquals(1f, UAC.AnimationFrames.get(6).getAnimationActions().get(0).VALUE.D1.f, 0f);
	}

	@Test
	public void mulAndDivKeepTheValueOnTheFirstRepeat()
	{
		String XML = "<ANIMATION ID=\"SKULL\" NAME=\"SLEEP_SLEEP\"><FRAME REPEAT=\"2\">"
				+ "<ACTION USE_REPEAT=\"1\" SOURCE=\"X\" TARGET=\"SKULL\" MOD=\"MUL\" VALUE=\"10\" REPEAT_VALUE=\"0.5\"/>"
				+ "<ACTION USE_REPEAT=\"1\" SOURCE=\"Y\" TARGET=\"SKULL\" MOD=\"DIV\" VALUE=\"12\" REPEAT_VALUE=\"0.5\"/>"
				+ "</FRAME></ANIMATION>";
		UnitAnimationCycle UAC = new UnitAnimation(XML.getBytes(), "UAN_SKULL_SLEEP").UAC;
		// The expected values follow VALUE × (1 + k × 0.5) for MUL and VALUE / (1 + k × 0.5) for
		// DIV at repeat k. At k = 0 both equal VALUE: 10 then 15 and 20, and 12 then 8 and 6.
		float[] multiplied = { 10, 15, 20 };
		float[] divided = { 12, 8, 6 };
		for (int i = 0; i < 3; i++)
		{
			assertEquals(multiplied[i], UAC.AnimationFrames.get(i).getAnimationActions().get(0).VALUE.D1.f, 1e-4f);
			assertEquals(divided[i], UAC.AnimationFrames.get(i).getAnimationActions().get(1).VALUE.D1.f, 1e-4f);
		}
	}
}
