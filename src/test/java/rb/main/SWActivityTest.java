/*
 * Checks how the activity starts on two display sizes. It covers the sizes CONFIG derives, every
 * image and animation record loaded with its GL data, the opening screen giving way to the main
 * one, and settings and high scores carried through onPause into the next launch.
 */
package rb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import rb.core.CONFIG;
import rb.data_control.UIControl;
import rb.data_control.file_data_central.FileDataControl;
import rb.data_structures.xml_structs.Image;
import rb.data_structures.xml_structs.UnitAnimation;

/** The start: launch, every record loaded and uploaded, the opening screen, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SWActivityTest
{
	private static void assertEveryRecordLoaded(FileDataControl FDC)
	{
		// Images is private, so it is read by reflection. GL never hands out 0 as a texture name,
		// so a handle of 0 means the image was never uploaded; each failure message names its key.
		Map<String, Image> images = ReflectionHelpers.getField(FDC, "Images");
		assertEquals(122, images.size());
		for (Map.Entry<String, Image> E : images.entrySet())
			assertNotEquals(E.getKey(), 0, E.getValue().GetTextureHandle());
		List<UnitAnimation> animations = FDC.GetUnitAnimations();
		assertEquals(6, animations.size());
		for (UnitAnimation UA : animations)
			assertNotNull(UA.UAC);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void startsOnTheOpeningScreenAndFadesToTheMainScreen()
	{
		TestApp app = TestApp.launch();
		assertEquals(480, CONFIG.getResolution());
		assertEquals(800, CONFIG.getSW());
		assertEveryRecordLoaded(app.ldc().GetFDC());
		assertEquals("OPENING_ONE", app.screen());

		// The opening screen stays for at least 60 frames and has gone by frame 75.
		app.frames(60);
		assertEquals("OPENING_ONE", app.screen());
		app.frames(15);
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
	public void aLargeDisplayLoadsThe720Set()
	{
		TestApp app = TestApp.launch();
		// On this larger display CONFIG reports 720, 1200 and 40, where the smaller one gives 480
		// and 800, and every record still loads.
		assertEquals(720, CONFIG.getResolution());
		assertEquals(1200, CONFIG.getSW());
		assertEquals(40, CONFIG.getSWM());
		assertEveryRecordLoaded(app.ldc().GetFDC());
		app.toMainScreen();
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void onPauseKeepsTheSettingsAndHighScoresForTheNextStart()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.MS.GetButtonByID("SETTINGS"));
		app.tap(UIC.GO.GetButtonByID("BLAYOUT"));
		app.tap(UIC.GO.GetButtonByID("VIBRATION"));
		app.ldc().GetRBHSL().addScore(120);
		app.ldc().GetFFHSL().addScore(75);
		// Pausing through the controller runs onPause. launch then sets layout A and vibration on,
		// so layout B and vibration off below must come from the new activity restoring what the
		// pause stored.
		app.controller.pause();

		app = TestApp.launch();
		UIC = app.ldc().GetUIC();
		assertEquals('B', CONFIG.buttonLayout);
		assertEquals(false, CONFIG.vibrationON);
		assertSame(app.ldc().GetFDC().GetImageRef("IMG_ICON_LAYOUT_B"), UIC.GO.GetButtonByID("BLAYOUT").GetImg());
		assertSame(app.ldc().GetFDC().GetImageRef("IMG_ICON_VIBRATION_OFF"), UIC.GO.GetButtonByID("VIBRATION").GetImg());
		assertEquals(10f, UIC.GF.GetButtonByID("IMG_BTN_LEFT").GetPlacement().D1.f, 0f);
		assertEquals(120, app.ldc().GetRBHSL().GetHighScores().get(0).getScore());
		assertEquals(75, app.ldc().GetFFHSL().GetHighScores().get(0).getScore());
	}
}
