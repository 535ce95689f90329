/*
 * Maps 0–255 colour channels to 0–1 floats and issues increasing object ids.
 */
package rb.core;

public class UTILS {
	
	
	private static int oid = 0;
	
	public static float colorHEX2GL (float hex){
		return hex/255;
	}
	
	/**
	 * Returns the current counter then increments it, so ids start at 0 and go 0, 1, 2.
	 */
	public static int getOID(){
		int toReturn = oid;
		oid++;
		return toReturn;
	}
}
