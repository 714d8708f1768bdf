/*
 * Interface extending h9.g_2 with a one-argument invoke that returns Object.
 */
package v9;

public abstract interface l_2 extends h9.g_2
{
	public abstract Object invoke(Object paramObject);
}
