/*
 * Holds a scenario script's raw XML bytes together with its identifier.
 */
package rb.data_structures.xml_structs;

public class ScenarioScript
{
	String ID;
	byte XMLContent[];
	
	public ScenarioScript(byte XML[], String ID)
	{
		this.ID = ID;
		this.XMLContent = XML;
	}
}
