/*
 * Starts SWActivity under Robolectric and then stands in for both the GL thread and the finger.
 * start builds the activity, reports GL ES 2.0 support, runs setup and calls the renderer's
 * onSurfaceCreated by hand. After that, frames advances the shadow clock and calls onDrawFrame,
 * while press and tap turn game coordinates into MotionEvents. All game state is read through the
 * LogicalDataControl singleton.
 */
package rb.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.puzzle_structs.Block;
import rb.data_structures.puzzle_structs.Field;
import rb.data_structures.ui_structs.Button;

/**
 * Runs SWActivity as a device would: launched on a display that reports GL ES 2.0, with the
 * frames that GLSurfaceView's GL thread would run (that thread gets no surface under Robolectric),
 * and presses sent to the activity as MotionEvents.
 */
public class TestApp
{
	public final ActivityController<SWActivity> controller;
	public final SWActivity activity;
	public SWRenderer renderer;

	private TestApp(ActivityController<SWActivity> controller)
	{
		this.controller = controller;
		this.activity = controller.get();
	}

	/** A first start of the app: the settings as a new process has them. */
	public static TestApp launch()
	{
		// These are set before start, so any other value seen afterwards was loaded by the
		// activity itself.
		CONFIG.vibrationON = true;
		CONFIG.buttonLayout = 'A';
		return start();
	}

	/** Starts a new activity in this process, as after a restart, and creates its GL surface. */
	public static TestApp start()
	{
		TestApp app = new TestApp(Robolectric.buildActivity(SWActivity.class));
		ConfigurationInfo info = new ConfigurationInfo();
		// 0x20000 is GL ES 2.0 in ConfigurationInfo's encoding, with the major version in the
		// upper 16 bits. It must be in place before setup creates the activity.
		info.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) app.activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		app.controller.setup();
		GLSurfaceView view = (GLSurfaceView) ((ViewGroup) app.activity.findViewById(android.R.id.content)).getChildAt(0);
		// The GLSurfaceView is taken to be the first child of the content view. Its renderer field
		// is private, hence reflection.
		app.renderer = ReflectionHelpers.getField(view, "mRenderer");
		app.renderer.onSurfaceCreated(null, null);
		return app;
	}

	public LogicalDataControl ldc()
	{
		return LogicalDataControl.Instance();
	}

	public String screen()
	{
		return ldc().GetUIC().GetCurrentScreen().GetID();
	}

	/** One frame, after the 20 ms that lets it run a logic tick. */
	public void frames(int count)
	{
		for (int i = 0; i < count; i++)
		{
			// 21 ms per frame, so each advance goes past the 20 ms tick interval.
			ShadowSystemClock.advanceBy(21, TimeUnit.MILLISECONDS);
			renderer.onDrawFrame(null);
		}
	}

	/** Frames until the opening screen has given way to the main screen and its fade is over. */
	public TestApp toMainScreen()
	{
		frames(100);
		return this;
	}

	/** A finger pressed at a point of the game area, given in game coordinates. */
	public void press(float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Game axes are turned against the device's: game y runs backwards along device x, offset
		// by SHM, and game x runs along device y, offset by SWM. In LogicTest's display, game (18,
		// 465) becomes device (75, 130).
		float deviceX = CONFIG.getSH() - y + CONFIG.getSHM();
		float deviceY = x + CONFIG.getSWM();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, deviceX, deviceY, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses the middle of the button and runs the frames its actions and any fade take. */
	public void tap(Button B)
	{
		press(B.GetPlacement().D1.f + B.GetSizeW() / 2f, B.GetPlacement().D2.f + B.GetSizeH() / 2f);
		frames(25);
	}

	/** Frames until the screen is shown (or a bound is reached). */
	public void framesUntil(String ID)
	{
		// The 2000-frame bound stops the loop if the screen never comes; the caller's assertEquals
		// then fails.
		for (int i = 0; i < 2000 && !screen().equals(ID); i++)
			frames(1);
	}

	/** From the main screen: the mode's button, then Resume in its menu, into the game field. */
	public void play(String modeButtonID)
	{
		tap(ldc().GetUIC().MS.GetButtonByID(modeButtonID));
		tap(ldc().GetUIC().MS.GetActiveMenu().GetButtonByID("RESUME"));
	}

	/** Where the falling shape's main block is drawn: {x, y}, or null. */
	public static int[] mainBlock(Field F)
	{
		Block[][] Cells = F.GetForeground();
		for (int x = 0; x < F.GetX().f; x++)
			for (int y = 0; y < F.GetY().f; y++)
				if (Cells[x][y].isMain())
					return new int[] { x, y };
		return null;
	}

	/** Settled colourless blocks in every row but the top one, so the next shape cannot fall. */
	public static void fillBelowTopRow(Field F)
	{
		for (int x = 0; x < F.GetX().f; x++)
			for (int y = 1; y < F.GetY().f; y++)
				F.GetBackground()[x][y].makeSolid();
	}
}
