/*
 * Runs the app under Robolectric and checks rendering's side effects and Graphic's helpers.
 * Rendered frames step the main screen's model and the field's cell animations. toDevice inverts
 * Input's touch mapping, and glyphs leaves gaps for non-digits.
 */
package rb.engine.graphic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rb.data_control.UIControl;
import rb.data_control.file_data_central.FileDataControl;
import rb.data_structures.animations.AnimationHandle;
import rb.data_structures.model_structs.BodyPart;
import rb.data_structures.stack_actions.InterfaceInputAction;
import rb.engine.input.Input;
import rb.main.TestApp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GraphicTest
{
	@Test
	public void framesPlayTheModelsSleepAndStepCellAnimations()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		BodyPart eyebrow = UIC.MS.GetMocky().GetBodyParts().get(0);
		float before = eyebrow.getMYT();
		// Twelve rendered frames run drawModel, which steps the main screen's model, so the first
		// body part's animated Y offset moves.
		app.frames(12);
		assertNotEquals(before, eyebrow.getMYT(), 0f);

		app.tap(UIC.MS.GetButtonByID("RECYCLE_BIN"));
		app.tap(UIC.MS.GetActiveMenu().GetButtonByID("RESUME"));
		assertEquals("GAME_FIELD", app.screen());
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_MENU"));

		FileDataControl FDC = app.ldc().GetFDC();
		AnimationHandle AH = app.ldc().GetRBMC().GetGameField().GetAnimationHandles()[0][13];
		AH.activate(3);
		assertSame(FDC.GetImageRef("IMG_WHIRL_ANIM_2"), AH.GetFrame());
		// Three renders run drawField three times, stepping the active handle once each; that
		// moves it from the IMG_WHIRL_ANIM_2 image to IMG_WHIRL_ANIM_3.
		app.frames(3);
		assertSame(FDC.GetImageRef("IMG_WHIRL_ANIM_3"), AH.GetFrame());
	}

	@Test
	@Config(qualifiers = "w600dp-h1024dp-port-mdpi")
	public void drawsAGamePointWhereInputReadsATouch()
	{
		TestApp app = TestApp.launch();
		// Input turns the touch at pixel (75, 130) into the game point of the first queued
		// interface action. toDevice must give back exactly the same pixel.
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 75f, 130f, 0);
		Input.Instance().androidAddInputEvents(event);
		InterfaceInputAction IIA = app.ldc().GetIIAL().get(0);
		assertArrayEquals(new float[] { 75f, 130f }, Graphic.toDevice(IIA.getX(), IIA.getY()), 0f);
	}

	@Test
	public void writesDigitsAndLeavesGapsForOtherCharacters()
	{
		// One slot per character: each digit maps to its IMG_NUM image, while the space and '_'
		// map to null.
		assertArrayEquals(new String[] { "IMG_NUM_2", "IMG_NUM_0", null, "IMG_NUM_7", null, "IMG_NUM_1", "IMG_NUM_5" },
				Graphic.glyphs("20 7_15"));
	}
}
