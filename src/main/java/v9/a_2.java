/*
 * Interface extending h9.g_2 with one no-argument invoke that returns Object.
 */
package v9;

public abstract interface a_2 extends h9.g_2
{
	public abstract Object invoke();
}
