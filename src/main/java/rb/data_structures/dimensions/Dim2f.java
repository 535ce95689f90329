/*
 * Pairs two float holders. reInitD2 zeroes only the second, and reInit zeroes both while keeping
 * the same holder objects.
 */
package rb.data_structures.dimensions;

public class Dim2f {
	public Dim1f D1;
	public Dim1f D2;
	
	public Dim2f()
	{
		D1 = new Dim1f();
		D2 = new Dim1f();
	}
	
	public Dim2f(float fd1, float fd2)
	{
		D1 = new Dim1f(fd1);
		D2 = new Dim1f(fd2);
	}
	
	public void reInitD2()
	{
		D2.reInit();
	}
	
	public void reInit()
	{
		D1.reInit();
		D2.reInit();
	}
}
