/*
 * Checks two paths through the logic and input layers: a queued GOTO that waits out a fade before
 * it switches screen and game mode, and a raw touch event that becomes an interface input action
 * in game coordinates.
 */
package rb.engine.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rb.data_structures.stack_actions.InterfaceInputAction;
import rb.data_structures.stack_actions.LogicalAction;
import rb.engine.input.Input;
import rb.main.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LogicTest
{
	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void gotoDropsPressesWhileItFadesOutThenChangesScreenAndGameMode()
	{
		TestApp app = TestApp.launch().toMainScreen();
		app.play("FULL_FORMAT");
		assertEquals(1, app.ldc().getCurrentGameMode());
		assertEquals(1, app.ldc().GetUIC().GF.GetMenu().getValue());

		// The GOTO is queued directly rather than through a button. Five frames later the fade is
		// still running, so the screen is still the game field and the menu tap that follows must
		// be dropped.
		app.ldc().GetLAL().add(new LogicalAction("GOTO", "CREDITS"));
		app.frames(5);
		assertEquals("GAME_FIELD", app.screen());
		app.tap(app.ldc().GetUIC().GF.GetButtonByID("IMG_BTN_MENU"));
		assertNull(app.ldc().GetUIC().GF.GetActiveMenu());
		assertEquals("CREDITS", app.screen());
		assertEquals(0, app.ldc().getCurrentGameMode());
		assertEquals(0, app.ldc().GetUIC().GF.GetMenu().getValue());
	}

	@Test
	@Config(qualifiers = "w600dp-h1024dp-port-mdpi")
	public void inputTurnsAFirstFingerPressIntoGameCoordinates()
	{
		TestApp app = TestApp.launch();
		Input.Instance().androidAddInputEvents(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 75f, 130f, 0));
		// A move event alone queues nothing; only the down event below adds an action.
		assertEquals(0, app.ldc().GetIIAL().size());
		Input.Instance().androidAddInputEvents(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 75f, 130f, 0));
		InterfaceInputAction IIA = app.ldc().GetIIAL().get(0);
		// The expected values undo the mapping in TestApp.press: game x is the device y of 130
		// less 112, and game y is 480 less the device x of 75, plus 60.
		assertEquals(130f - 112, IIA.getX(), 0f);
		assertEquals(480f - 75 + 60, IIA.getY(), 0f);
	}
}
