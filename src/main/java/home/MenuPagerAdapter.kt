/*
 * Builds the landing pager's pages from a list of menu items, creating one fragment per position
 * through LandingFragmentFactory based on the item's menuId. Tab titles come from displayName, and
 * getTitle offers fixed names for ids 1 to 5. The adapter remembers the fragment made for an
 * unrecognised id as the current fragment. That reference is cleared only when a LoginFragment
 * page is destroyed. updateMenu swaps the whole item list in place.
 */
package home

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di.providers.LandingFragmentFactory
import app.login.LoginFragment
import com.telvora.repository.models.api.landing.MenuItem

class MenuPagerAdapter(fragmentManager: FragmentManager, private val listOfFragments: MutableList<MenuItem>,
                       private val fragmentFactory: LandingFragmentFactory
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Set only in the else branch of getItem, so it holds the last page made for an id outside 1
     * to 7.
     */
    private var currentFragment : Fragment? = null

    /**
     * Returning null gives the framework no page state to restore.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        super.destroyItem(container, position, anyObject)
        if (anyObject is LoginFragment) {
            currentFragment = null
        }
    }

    override fun getCount(): Int {
        return listOfFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return listOfFragments[position].displayName
    }

    companion object {
        /**
         * Example: menuId 4 gives "Standing", menuId 9 gives the item's displayName, and a null
         * item gives null.
         */
        fun getTitle(item: MenuItem?) : String? {
            if (item == null) return null
            return  when (item.menuId) {
                1 -> "News"
                2 -> "Photos"
                3 -> "Videos"
                4 -> "Standing"
                5 -> "Stats"
                else -> item.displayName
            }
        }
    }

   override fun getItem(position: Int): Fragment {
        val item = listOfFragments[position]
        // A null menuId throws here, before any fragment is made.
        val itemId = item.menuId!!
        // toString on a null url or displayName gives the text "null" rather than failing.
        val url = item.url.toString()
        val name = item.displayName.toString()
        return when (itemId) {
            1 -> fragmentFactory.createHighlightsFragment()
            5 -> fragmentFactory.createStatisticsFragment()
            4 -> fragmentFactory.createStandingsFragment()
            2 -> fragmentFactory.createGalleryFragment()
            3 -> fragmentFactory.createMitvFragment()
            6 -> fragmentFactory.newWebViewFragment(url, name, itemId, item!!.internalRedirectionType)
            7 -> fragmentFactory.newSecondaryWebViewFragment(url, name, itemId, item!!.internalRedirectionType)
            else -> {
                currentFragment = fragmentFactory.newSecondaryWebViewFragment(url, name, itemId, item!!.internalRedirectionType)
                currentFragment!!
            }

        }
    }

    /**
     * The list is the caller's own MutableList, cleared and refilled in place before the pager
     * recounts its pages.
     */
    fun updateMenu(newList: List<MenuItem>) {
        listOfFragments.clear()
        listOfFragments.addAll(newList)
        notifyDataSetChanged()
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

}
