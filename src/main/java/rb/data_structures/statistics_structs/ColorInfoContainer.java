/*
 * Five public mutable int fields; chanceWeight starts at one, the others at zero.
 */
package rb.data_structures.statistics_structs;

public class ColorInfoContainer {
	public int crushersTotal = 0;
	public int crusherCounter = 0;
	public int totalBlockCounter = 0;
	public int chanceWeight = 1;
	public int additionalWeight = 0;
}
