/*
 * Scripts the random source so Recycle Bin crusher rolls can be chosen one by one. This shows how
 * the crusher odds grow with each miss, stop at a cap and reset after a hit.
 */
package rb.data_control.game_mode_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rb.core.CONFIG;
import rb.core.THE_RNG_MACHINE;
import rb.data_control.LogicalDataControl;

@RunWith(RobolectricTestRunner.class)
public class BlockStatisticsControlTest
{
	/** Crusher rolls (1..100) handed out in turn; every colour roll takes the first colour. */
	private final Deque<Integer> rolls = new ArrayDeque<Integer>();

	/**
	 * Swaps the static RandomGenerator field of THE_RNG_MACHINE through reflection, so every later
	 * roll comes from the given Random.
	 */
	private static void useRandom(Random R) throws Exception
	{
		Field F = THE_RNG_MACHINE.class.getDeclaredField("RandomGenerator");
		F.setAccessible(true);
		F.set(null, R);
	}

	@Before
	public void setUp() throws Exception
	{
		CONFIG.setResolution(480);
		LogicalDataControl.Instance().init(RuntimeEnvironment.getApplication().getResources());
		// A bound of 100 returns the next queued roll minus one, making the queued 1 to 100 a
		// 0-based roll; any other bound returns 0.
		useRandom(new Random() {
			@Override
			public int nextInt(int bound) { return bound == 100 ? rolls.poll() - 1 : 0; }
		});
	}

	@After
	public void tearDown() throws Exception
	{
		// Puts back an unscripted Random so other tests do not read the queue.
		useRandom(new Random());
	}

	@Test
	public void recycleBinCrusherOddsRiseWithEachMissUpToTheCapAndFallBackAfterACrusher()
	{
		// The first shape's two blocks are crushers, so the count of misses starts at 0.
		rolls.add(1);
		rolls.add(1);
		// Building the control draws its first shape, which uses the two queued 1s.
		BlockStatisticsControl BSC = new RBModeControl().BSC;
		String outcome = "";
		// Misses at 15, 20, 25 raise the odds 14 -> 19 -> 24 -> 29; 29 hits and resets them to 14.
		// Eight misses at 100 reach the cap, 14 + 5 * 8 = 54.
		for (int roll : new int[] { 15, 20, 25, 29, 15, 100, 100, 100, 100, 100, 100, 100, 100, 55, 54 })
		{
			rolls.add(roll);
			outcome += BSC.GetBlock(false, true).isCrusher() ? "C" : "-";
		}
		// A roll hits when it is no greater than the odds, since 29 against 29 and then 54 against
		// 54 both hit. The 55 missing shows the odds stopped at 54, even though nine misses would
		// have passed it.
		assertEquals("---C-" + "--------" + "-C", outcome);
		// Rising rows roll no crusher at all.
		assertFalse(BSC.GetBlock(false, false).isCrusher());
	}
}
