/*
 * Drives FadeControl one frame at a time: each shouldFade call steps the fade, and the last step
 * ends it while keeping the transaction flag.
 */
package rb.data_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FadeControlTest
{
	@Test
	public void aFadeRisesOverTenFramesThenEndsAndAnInvertedOneFallsBack()
	{
		FadeControl FC = new FadeControl();
		FC.activate();
		FC.makeTransactable();
		for (int i = 0; i < 10; i++)
			assertTrue(FC.shouldFade());
		assertEquals(1f, FC.getFade(), 0.001f);
		assertFalse(FC.shouldFade());
		assertFalse(FC.isActive());
		assertTrue(FC.isTransaction());

		// An inverted fade starts from full, clears the transaction flag and falls back to 0 over
		// the same ten steps.
		FC.activate(true);
		assertFalse(FC.isTransaction());
		assertEquals(1f, FC.getFade(), 0.001f);
		for (int i = 0; i < 10; i++)
			FC.shouldFade();
		assertEquals(0f, FC.getFade(), 0.001f);
	}
}
