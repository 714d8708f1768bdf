/*
 * Extends h9.g_2 with method b, which takes six Objects and returns Object.
 */
package v9;

public abstract interface t_2 extends h9.g_2
{
	public abstract Object b(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, Object paramObject5, Object paramObject6);
}
