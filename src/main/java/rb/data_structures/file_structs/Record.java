/*
 * Holds a named entry with a validation hash and a STRUCT_TYPE tag. Its content arrives as hex
 * text through setSContent and becomes bytes only when validate runs, so GetBContent returns null
 * until then.
 */
package rb.data_structures.file_structs;

import java.util.Formatter;

public class Record {
    private String Name;
    private String ValidationHash;
    private String SContent;
    private byte[] bContent;

    private boolean validated;

    public STRUCT_TYPE type;

    public Record(String Name, String Hash, STRUCT_TYPE ST) {
        this.Name = Name;
        this.ValidationHash = Hash;
        this.SContent = "";
        this.bContent = null;

        validated = false;
        type = ST;
    }

    public Record() {

    }

    public byte[] GetBContent() { return bContent; }

    public String GetName() { return Name; }

    public String GetValidationHash() { return ValidationHash; }

    public void setSContent(String S) { SContent = S; }

    public void validate() {
        // Drops the first two characters before decoding. A string shorter than two throws, and
        // the no-argument constructor leaves SContent null, so validate then fails.
        SContent = SContent.substring(2);
        int NumberChars = SContent.length();
        byte[] bytes = new byte[NumberChars/2];

        // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}. An odd length makes
        // the last substring call throw, and non-hex characters throw NumberFormatException.
        for(int i = 0; i < NumberChars; i+=2) {
            int IHex = Integer.parseInt(SContent.substring(i,i+2), 16);
            bytes[i/2] = (byte) IHex;
        }

        validated = true;
        bContent = bytes;
    }

    private String byteToHex(byte[] hash)
    {
        Formatter formatter = new Formatter();
        for (byte b : hash)
        {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    public enum STRUCT_TYPE {
        IMG, SND, MMI, UMI, EMI, SMI, ANI, UAN, FNT, TIP, DES
    }
}
