/*
 * Plays a mode up to game over through TestApp and checks which end screen follows. A new best
 * score leads to the _HS variant.
 */
package rb.data_control.game_mode_control;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rb.data_structures.puzzle_structs.Block;
import rb.main.TestApp;

/** When no shape fits any more: the end screen, or the high-score one for a new best score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GameOverTest
{
	private static String endWith(String mode, int score, int bestBefore)
	{
		// bestBefore is added to both lists, so each mode starts with that best; 0 leaves both
		// lists empty.
		TestApp app = TestApp.launch().toMainScreen();
		if (bestBefore > 0)
		{
			app.ldc().GetRBHSL().addScore(bestBefore);
			app.ldc().GetFFHSL().addScore(bestBefore);
		}
		app.play(mode);
		GameModeControl GMC = app.ldc().getCurrentGameMode() == 1 ? app.ldc().GetFFMC() : app.ldc().GetRBMC();
		GMC.GetSC().beginScore();
		// One chain of score blocks in a single round; per ScoreControlTest, a chain of three
		// scores 3.
		Block[] chain = new Block[score];
		Arrays.fill(chain, new Block());
		GMC.GetSC().addChainEvent(Arrays.asList(chain));
		GMC.GetSC().endScore();
		// Filling below the top row leaves no room for the next shape, which ends the game.
		TestApp.fillBelowTopRow(GMC.GetGameField());
		app.framesUntil("GG_SCREEN_" + (mode.equals("FULL_FORMAT") ? "FF" : "RB") + "_HS");
		return app.screen();
	}

	@Test
	public void aNewBestScoreEndsOnTheHighScoreEndScreen()
	{
		assertEquals("GG_SCREEN_RB_HS", endWith("RECYCLE_BIN", 3, 0));
		assertEquals("GG_SCREEN_FF_HS", endWith("FULL_FORMAT", 3, 2));
	}

	@Test
	public void aScoreBelowTheBestOrNoScoreEndsOnThePlainEndScreen()
	{
		assertEquals("GG_SCREEN_RB", endWith("RECYCLE_BIN", 3, 50));
		// With empty lists a score of 0 still counts as no new best.
		assertEquals("GG_SCREEN_FF", endWith("FULL_FORMAT", 0, 0));
	}
}
