/*
 * Groups four float holders, all 0 by default or set from the four arguments. reInit zeroes each
 * in place instead of replacing them, so shared references stay valid.
 */
package rb.data_structures.dimensions;

public class Dim4f {
	public Dim1f D1;
	public Dim1f D2;
	public Dim1f D3;
	public Dim1f D4;
	
	public Dim4f()
	{
		D1 = new Dim1f();
		D2 = new Dim1f();
		D3 = new Dim1f();
		D4 = new Dim1f();
	}
	
	public Dim4f(float fd1, float fd2, float fd3, float fd4)
	{
		D1 = new Dim1f(fd1);
		D2 = new Dim1f(fd2);
		D3 = new Dim1f(fd3);
		D4 = new Dim1f(fd4);
	}
	
	public void reInit()
	{
		D1.reInit();
		D2.reInit();
		D3.reInit();
		D4.reInit();
	}
}
