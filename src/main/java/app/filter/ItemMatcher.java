/*
 * Declares one test that decides whether the given ClickData matches.
 */
package app.filter;

import app.inapp2.ClickData;

public abstract interface ItemMatcher
{
	public abstract boolean matches(ClickData paramClickData);
}
