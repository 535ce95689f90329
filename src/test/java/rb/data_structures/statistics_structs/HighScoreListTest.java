/*
 * Checks HighScoreList's ordering, its size limit, its new-best signal and its serialized round
 * trip.
 */
package rb.data_structures.statistics_structs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreListTest
{
	@Test
	public void keepsTheBestSevenInOrderAndReportsOnlyANewBest()
	{
		HighScoreList HSL = new HighScoreList();
		assertTrue(HSL.addScore(40));
		assertFalse(HSL.addScore(30));
		// A tie with the best is not reported as a new best; only 40 first and 90 are.
		assertFalse(HSL.addScore(40));
		assertTrue(HSL.addScore(90));
		for (int score : new int[] { 10, 70, 20, 60, 50 })
			HSL.addScore(score);

		String kept = "";
		for (HighScore HS : HSL.GetHighScores())
			kept += HS.getScore() + " ";
		// Nine scores went in and the seven best stay, including both 40s; 10 and 20 drop out.
		assertEquals("90 70 60 50 40 40 30 ", kept);
	}

	@Test
	public void loadsWhatSerializeWrote()
	{
		HighScoreList HSL = new HighScoreList();
		HSL.addScore(15);
		HSL.addScore(120);
		HighScoreList loaded = new HighScoreList();
		loaded.addScore(999);
		// Loading replaces the list: the 999 added first is gone, and only the two serialized
		// scores remain.
		loaded.loadSerializedContent(HSL.Serialize());

		assertEquals(2, loaded.GetHighScores().size());
		for (int i = 0; i < 2; i++)
			assertEquals(HSL.GetHighScores().get(i).GetHighScore(), loaded.GetHighScores().get(i).GetHighScore());
	}
}
