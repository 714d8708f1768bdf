/*
 * Extends h9.g_2 with method f, which takes two Objects and returns Object.
 */
package v9;

public abstract interface p_2 extends h9.g_2
{
	public abstract Object f(Object paramObject1, Object paramObject2);
}
