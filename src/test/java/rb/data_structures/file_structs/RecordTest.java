/*
 * Checks that validate turns the hex text after its two-character prefix into bytes, with either
 * letter case.
 */
package rb.data_structures.file_structs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class RecordTest
{
	@Test
	public void validateReadsTheHexAfterTheFirstTwoCharacters()
	{
		Record R = new Record("IMG_X", "KEY_0x00_480", Record.STRUCT_TYPE.IMG);
		R.setSContent("0x89ff0A00");
		R.validate();
		assertArrayEquals(new byte[] { (byte) 0x89, (byte) 0xff, 0x0a, 0x00 }, R.GetBContent());
	}
}
