/*
 * Groups three float holders, and reInit sets each one to 0 in place, so code still holding D1, D2
 * or D3 sees the zero.
 */
package rb.data_structures.dimensions;

public class Dim3f {
	public Dim1f D1;
	public Dim1f D2;
	public Dim1f D3;
	
	public Dim3f()
	{
		D1 = new Dim1f();
		D2 = new Dim1f();
		D3 = new Dim1f();
	}
	
	public Dim3f(float fd1, float fd2, float fd3)
	{
		D1 = new Dim1f(fd1);
		D2 = new Dim1f(fd2);
		D3 = new Dim1f(fd3);
	}
	
	public void reInit()
	{
		D1.reInit();
		D2.reInit();
		D3.reInit();
	}
}
