/*
 * Builds the pages of a tabbed pager, one per tabItem entry, each created with the same keyword;
 * only the first page also gets the see-all listener.
 */
package app.curation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.discover.DiscoverFragment2
import app.discover.DiscoverVideosFragment
import app.discover.HashtagSearchFragment
import app.discover.SawDiscoverFragment
import app.discover.SearchFragment
import listener.OnSeeAllClickListener

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val keyword: String,
    private val tabItem: Array<String>,
    private val onSeeAllClickListener: OnSeeAllClickListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabItem.size
    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 4 each map to a fixed screen; any later position, e.g. 5 when tabItem has
        // six entries, reuses the same screen as position 1.
        return when (position) {
            0 ->{ SearchFragment.create(keyword,onSeeAllClickListener) }
            1 -> { SawDiscoverFragment.newInstance(keyword)}
            2 -> { DiscoverVideosFragment.create(keyword) }
            3 -> { HashtagSearchFragment.newInstance(keyword) }
            4 -> { DiscoverFragment2.newInstance(keyword) }
            else -> { SawDiscoverFragment.newInstance(keyword) }
        }
    }

}
