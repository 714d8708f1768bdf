/*
 * Returns a_2.c.a(fragment, fragment), passing the same fragment twice.
 */
package app.feed2

import androidx.fragment.app.Fragment
import xy.a_2

internal class FragmentScopeProvider(
    private val fragment: Fragment
) : Function0<a_2> {
    override fun invoke(): a_2 = a_2.c.a(fragment, fragment)
}
