/*
 * Plays whole games through the running activity with presses on the screen, and checks how the UI
 * and the two game modes respond. Each test launches, steps frames to the main screen, and reads
 * state back through the LogicalDataControl singleton and its UIControl, mode controls and
 * high-score lists. A tap always runs 25 frames afterwards, so an assertion made right after it
 * sees the result of any action and fade that the tap started.
 */
package rb.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import rb.core.CONFIG;
import rb.data_control.UIControl;
import rb.data_control.game_mode_control.FFModeControl;
import rb.data_control.game_mode_control.RBModeControl;
import rb.data_structures.menus.MainScreenRBMenu;
import rb.data_structures.puzzle_structs.Block;
import rb.data_structures.puzzle_structs.Field;
import rb.data_structures.puzzle_structs.Shape;
import rb.data_structures.statistics_structs.HighScore;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;

/** The game played through SWActivity, with presses on the screen: each test one part of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GameplayTest
{
	/**
	 * Total vibration time recorded by Robolectric's shadow of the activity's Vibrator. It adds up
	 * across presses until ShadowVibrator.reset is called.
	 */
	private long vibrated(TestApp app)
	{
		return shadowOf(app.activity.getSystemService(Vibrator.class)).getMilliseconds();
	}

	@Test
	public void aPressOnAButtonRunsItsActionsAndVibrates()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		// No main-screen button lies under this point, so the press opens no menu and gives no
		// vibration.
		app.press(600f, 400f);
		app.frames(2);
		assertNull(UIC.MS.GetActiveMenu());
		assertEquals(0, vibrated(app));

		app.tap(UIC.MS.GetButtonByID("RECYCLE_BIN"));
		assertTrue(UIC.MS.GetActiveMenu() instanceof MainScreenRBMenu);
		assertEquals(20, vibrated(app));
	}

	@Test
	public void recycleBinShapesFallMoveRotateDropAndTheGameEnds()
	{
		TestApp app = TestApp.launch().toMainScreen();
		app.play("RECYCLE_BIN");
		assertEquals("GAME_FIELD", app.screen());
		assertEquals(2, app.ldc().getCurrentGameMode());
		RBModeControl RB = app.ldc().GetRBMC();
		Field F = RB.GetGameField();
		// A new recycle-bin game puts the main block at column 3, row 0. After 30 frames it has
		// fallen one row.
		assertArrayEquals(new int[] { 3, 0 }, TestApp.mainBlock(F));
		app.frames(30);
		assertEquals(1, TestApp.mainBlock(F)[1]);

		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_LEFT"));
		assertEquals(2, TestApp.mainBlock(F)[0]);
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_ROTATE"));
		assertEquals(Block.BLOCK_TYPE.SOLID, RB.GetShape().GetShape()[1][2].getType());
		// Down drops the shape. After 20 frames its blocks are settled in the background at column
		// 2, rows 12 and 13.
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_DOWN"));
		app.frames(20);
		assertEquals(Block.BLOCK_TYPE.SOLID, F.GetBackground()[2][12].getType());
		assertEquals(Block.BLOCK_TYPE.SOLID, F.GetBackground()[2][13].getType());

		// With every row but the top one filled, the next shape has no room, and the game ends.
		// framesUntil steps frames until the end screen appears.
		TestApp.fillBelowTopRow(F);
		app.framesUntil("GG_SCREEN_RB");
		assertEquals("GG_SCREEN_RB", app.screen());
	}

	@Test
	public void fullFormatRaisesARowAfterEachShapeAndTheGameEnds()
	{
		TestApp app = TestApp.launch().toMainScreen();
		app.play("FULL_FORMAT");
		assertEquals("GAME_FIELD", app.screen());
		assertEquals(1, app.ldc().getCurrentGameMode());
		FFModeControl FF = app.ldc().GetFFMC();
		Field F = FF.GetGameField();
		assertArrayEquals(new int[] { 3, 0 }, TestApp.mainBlock(F));

		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_LEFT"));
		assertEquals(2, TestApp.mainBlock(F)[0]);
		// Plain blocks, so that nothing is crushed when the shape lands.
		for (Block[] column : FF.GetShape().GetShape())
			for (Block B : column)
				B.stopBeingCrusher();
		// Once it lands, the assertions expect the shape in row 12 at columns 2 and 3, and all of
		// row 13 solid across columns 0 to 7.
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_DOWN"));
		app.frames(60);
		assertEquals(Block.BLOCK_TYPE.SOLID, F.GetBackground()[2][12].getType());
		assertEquals(Block.BLOCK_TYPE.SOLID, F.GetBackground()[3][12].getType());
		for (int x = 0; x < 8; x++)
			assertEquals(Block.BLOCK_TYPE.SOLID, F.GetBackground()[x][13].getType());

		TestApp.fillBelowTopRow(F);
		app.framesUntil("GG_SCREEN_FF");
		assertEquals("GG_SCREEN_FF", app.screen());
	}

	@Test
	public void theGameFieldMenuPausesConfirmsANewGameAndLeavesTheGameToResumeLater()
	{
		TestApp app = TestApp.launch().toMainScreen();
		app.play("RECYCLE_BIN");
		UIControl UIC = app.ldc().GetUIC();
		RBModeControl RB = app.ldc().GetRBMC();
		app.tap(UIC.GF.GetButtonByID("IMG_BTN_MENU"));
		Menu GFM = UIC.GF.GetActiveMenu();
		assertNotNull(GFM);
		// While the menu is open the game is paused: 60 frames later the main block has not moved.
		int[] paused = TestApp.mainBlock(RB.GetGameField());
		app.frames(60);
		assertArrayEquals(paused, TestApp.mainBlock(RB.GetGameField()));

		app.tap(GFM.GetButtonByID("NEW_GAME"));
		// The confirm buttons are read once and reused for the second NEW_GAME. Index 1 declines
		// and keeps the same mode control; index 0 accepts and replaces it with a new one.
		List<Button> confirm = UIC.GF.GetActiveConfirmMenu().GetButtons();
		app.tap(confirm.get(1));
		assertNull(UIC.GF.GetActiveConfirmMenu());
		assertSame(RB, app.ldc().GetRBMC());
		app.tap(GFM.GetButtonByID("NEW_GAME"));
		app.tap(confirm.get(0));
		assertNull(UIC.GF.GetActiveConfirmMenu());
		assertNotSame(RB, app.ldc().GetRBMC());
		RB = app.ldc().GetRBMC();

		app.tap(GFM.GetButtonByID("RESUME"));
		assertNull(UIC.GF.GetActiveMenu());
		app.frames(60);
		// The new game falls one row per 30 frames, as in the recycle-bin test, so 60 frames bring
		// the main block to row 2.
		assertEquals(2, TestApp.mainBlock(RB.GetGameField())[1]);

		app.tap(UIC.GF.GetButtonByID("IMG_BTN_MENU"));
		// QUIT leaves the game in place: playing the mode again brings back the same mode control
		// and the same falling shape, with the menu closed.
		app.tap(GFM.GetButtonByID("QUIT"));
		assertEquals("MAIN_SCREEN", app.screen());
		Shape S = RB.GetShape();
		app.play("RECYCLE_BIN");
		assertEquals("GAME_FIELD", app.screen());
		assertSame(RB, app.ldc().GetRBMC());
		assertSame(S, RB.GetShape());
		assertNull(UIC.GF.GetActiveMenu());
	}

	@Test
	public void tutorialsCycleTheirFourPagesAndClose()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.MS.GetButtonByID("RECYCLE_BIN"));
		app.tap(UIC.MS.GetActiveMenu().GetButtonByID("TUTORIAL"));
		assertEquals("RB_TUTORIAL", app.screen());
		List<Button> B = UIC.RBT.GetButtons();
		// Button 1 goes to the next page and wraps after the fourth, so taps 1 to 4 give pages 1,
		// 2, 3 and 0.
		for (int page = 1; page <= 4; page++)
		{
			app.tap(B.get(1));
			assertEquals(page % 4, UIC.RBT.getCurrentTut());
		}
		// Button 2 goes back and wraps from page 0 to page 3.
		app.tap(B.get(2));
		assertEquals(3, UIC.RBT.getCurrentTut());
		// Button 0 closes the tutorial. The main screen still shows the mode's menu, which is why
		// its CLOSE is tapped next.
		app.tap(B.get(0));
		assertEquals("MAIN_SCREEN", app.screen());

		app.tap(UIC.MS.GetActiveMenu().GetButtonByID("CLOSE"));
		app.tap(UIC.MS.GetButtonByID("FULL_FORMAT"));
		app.tap(UIC.MS.GetActiveMenu().GetButtonByID("TUTORIAL"));
		assertEquals("FF_TUTORIAL", app.screen());
		B = UIC.FFT.GetButtons();
		app.tap(B.get(2));
		assertEquals(3, UIC.FFT.getCurrentTut());
		app.tap(B.get(1));
		assertEquals(0, UIC.FFT.getCurrentTut());
		app.tap(B.get(0));
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	public void highScoreScreensListTheBestSevenOfTheirModeWithDates()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		// Eight recycle-bin scores from 10 to 80 and one full-format score; each mode keeps its
		// own list.
		for (int score = 10; score <= 80; score += 10)
			app.ldc().GetRBHSL().addScore(score);
		app.ldc().GetFFHSL().addScore(5);

		app.tap(UIC.MS.GetButtonByID("RECYCLE_BIN"));
		// The second button of the mode's menu opens that mode's high-score screen.
		app.tap(UIC.MS.GetActiveMenu().GetButtons().get(1));
		assertEquals("RB_HIGHSCORE", app.screen());
		List<HighScore> shown = app.ldc().GetRBHSL().GetHighScores();
		// Only seven are kept, best first: 80 down to 20, so the lowest score, 10, is dropped.
		assertEquals(7, shown.size());
		assertEquals(80, shown.get(0).getScore());
		assertEquals(20, shown.get(6).getScore());
		// Each entry's text is a date of four, two and two digits separated by spaces, then an
		// underscore and the score.
		assertTrue(shown.get(0).GetHighScore().matches("\\d{4} \\d\\d \\d\\d_80"));
		app.tap(UIC.RBHS.GetButtonByID("CLOSE"));
		assertEquals("MAIN_SCREEN", app.screen());

		app.tap(UIC.MS.GetActiveMenu().GetButtonByID("CLOSE"));
		app.tap(UIC.MS.GetButtonByID("FULL_FORMAT"));
		app.tap(UIC.MS.GetActiveMenu().GetButtons().get(1));
		assertEquals("FF_HIGHSCORE", app.screen());
		assertEquals(1, app.ldc().GetFFHSL().GetHighScores().size());
		app.tap(UIC.FFHS.GetButtonByID("CLOSE"));
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	public void settingsSwitchTheLayoutAndTheVibration()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.MS.GetButtonByID("SETTINGS"));
		assertEquals("GAME_OPTIONS", app.screen());
		Button layout = UIC.GO.GetButtonByID("BLAYOUT");
		Button vibration = UIC.GO.GetButtonByID("VIBRATION");

		// Layout B moves the game field's left button to x 10; a second tap returns to layout A,
		// where it sits at x 575.
		app.tap(layout);
		assertEquals('B', CONFIG.buttonLayout);
		assertSame(app.ldc().GetFDC().GetImageRef("IMG_ICON_LAYOUT_B"), layout.GetImg());
		assertEquals(10f, UIC.GF.GetButtonByID("IMG_BTN_LEFT").GetPlacement().D1.f, 0f);
		app.tap(layout);
		assertEquals(575f, UIC.GF.GetButtonByID("IMG_BTN_LEFT").GetPlacement().D1.f, 0f);

		app.tap(vibration);
		assertFalse(CONFIG.vibrationON);
		assertSame(app.ldc().GetFDC().GetImageRef("IMG_ICON_VIBRATION_OFF"), vibration.GetImg());
		// The shadow's record is cleared so that the 0 below shows the tap turning vibration back
		// on gave none, since that press was handled while vibration was still off.
		ShadowVibrator.reset();
		app.tap(vibration);
		assertEquals(0, vibrated(app));
		assertTrue(CONFIG.vibrationON);
		assertSame(app.ldc().GetFDC().GetImageRef("IMG_ICON_VIBRATION_ON"), vibration.GetImg());

		app.tap(UIC.GO.GetButtonByID("BACK"));
		// BACK is the first press with vibration on again, and it vibrates for 20 ms.
		assertEquals(20, vibrated(app));
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	public void contactsShowTheCredits()
	{
		TestApp app = TestApp.launch().toMainScreen();
		UIControl UIC = app.ldc().GetUIC();
		app.tap(UIC.MS.GetButtonByID("CONTACTS"));
		assertEquals("CREDITS", app.screen());
		app.tap(UIC.C.GetButtonByID("CLOSE"));
		assertEquals("MAIN_SCREEN", app.screen());
	}

	@Test
	public void closingAnEndScreenStartsAFreshGameOfThatMode()
	{
		TestApp app = TestApp.launch().toMainScreen();
		app.play("RECYCLE_BIN");
		RBModeControl ended = app.ldc().GetRBMC();
		TestApp.fillBelowTopRow(ended.GetGameField());
		app.framesUntil("GG_SCREEN_RB");
		// Closing the end screen returns to the main screen and swaps the ended mode control for a
		// new one whose row 13 is empty again.
		app.tap(app.ldc().GetUIC().GGRB.GetButtonByID("CLOSE"));
		assertEquals("MAIN_SCREEN", app.screen());
		assertNotSame(ended, app.ldc().GetRBMC());
		assertEquals(Block.BLOCK_TYPE.VOID, app.ldc().GetRBMC().GetGameField().GetBackground()[0][13].getType());
	}
}
