/*
 * Acts as both mapper and result. mapFrom copies a MenuItem's id and title into this instance,
 * picks a fragment for it, and returns this same object. Each call therefore overwrites the
 * previous values. FragmentProvider creates the fragment.
 */
package com.telvora.repository.models.mapped

import androidx.fragment.app.Fragment
import app.landing.FragmentProvider
import com.telvora.repository.models.api.landing.MenuItem

class LandingPagerDetails(private val fragmentFactory: FragmentProvider) :
    Mapper<MenuItem, LandingPagerDetails?> {

    var fragmentTitle: String? = null

    var fragment: Fragment? = null

    var meinuId: Int = 0

    /**
     * Menu ids 1 to 5 pick fixed fragments, and 6 and 7 pick web views built from the url and
     * name. Any other id gets the default web view. A null url or name is passed as the text
     * "null".
     */
    private fun getSelectedFragment(t: MenuItem): Fragment = when (t.menuId) {
        1 -> fragmentFactory.createFirstFragment()
        2 -> fragmentFactory.createSecondFragment()
        3 -> fragmentFactory.createVideoFragment()
        4 -> fragmentFactory.createThirdFragment()
        5 -> fragmentFactory.createFourthFragment()
        6 -> fragmentFactory.createWebViewFragment(
            "${t.url}",
            "${t.displayName}",
            t.menuId!!,
            t.internalRedirectionType
        )
        7 -> fragmentFactory.createWebViewFragmentWithName(
            "${t.url}",
            "${t.displayName}",
            t.menuId!!,
            t.internalRedirectionType
        )
        else -> fragmentFactory.createDefaultWebView()
    }

    override fun mapFrom(t: MenuItem): LandingPagerDetails? {
        meinuId = t.menuId ?: 0
        //Assigning fragment
        fragment = t.menuId?.let {
            getSelectedFragment(t)
        }
        fragmentTitle = t.displayName
        return this
    }
}
