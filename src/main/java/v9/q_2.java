/*
 * Extends h9.g_2 with method e, which takes three Objects and returns Object.
 */
package v9;

public abstract interface q_2 extends h9.g_2
{
	public abstract Object e(Object paramObject1, Object paramObject2, Object paramObject3);
}
