/*
 * Mutable holder for one float, starting at 0 unless given a value.
 */
package rb.data_structures.dimensions;

public class Dim1f {
	public float f;
	
	public Dim1f()
	{
		f = 0f;
	}
	
	public Dim1f(float ff)
	{
		f = ff;
	}
	
	public void reInit()
	{
		f = 0f;
	}
}
