/*
 * getAnInt returns 1 to to inclusive and getAnIntZ 0 to to-1; to must be positive.
 */
package rb.core;

import java.util.Random;

public class THE_RNG_MACHINE {
	
	
	private static Random RandomGenerator = new Random();
	
	public static int getAnInt(int to){
		int randomInt = RandomGenerator.nextInt(to)+1;
		return randomInt;
	}
	
	public static int getAnIntZ(int to){
		int randomInt = RandomGenerator.nextInt(to);
		return randomInt;
	}

}
