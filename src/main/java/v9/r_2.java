/*
 * Extends h9.g_2 with method i, which takes four Objects and returns Object.
 */
package v9;

public abstract interface r_2 extends h9.g_2
{
	public abstract Object i(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4);
}
