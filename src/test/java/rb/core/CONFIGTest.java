/*
 * Checks that CONFIG's static settings survive a Serialize and loadSerializedContent round trip,
 * and that a truncated text leaves them as they were.
 */
package rb.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CONFIGTest
{
	@Test
	public void loadsWhatSerializeWrote()
	{
		CONFIG.vibrationON = false;
		CONFIG.buttonLayout = 'B';
		String text = CONFIG.Serialize();
		// The values are flipped between writing and loading, so matching values after the load
		// can only have come from the text.
		CONFIG.vibrationON = true;
		CONFIG.buttonLayout = 'A';

		CONFIG.loadSerializedContent(text);
		assertEquals(false, CONFIG.vibrationON);
		assertEquals('B', CONFIG.buttonLayout);
	}

	@Test
	public void aTextThatDoesNotParseKeepsTheCurrentValues()
	{
		CONFIG.vibrationON = false;
		CONFIG.buttonLayout = 'B';
		CONFIG.loadSerializedContent("<config><vibration>true</vibration>");
		assertEquals(false, CONFIG.vibrationON);
		assertEquals('B', CONFIG.buttonLayout);
	}
}
