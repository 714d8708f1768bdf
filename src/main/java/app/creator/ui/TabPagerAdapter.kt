/*
 * Builds the fragment for each tab of a ViewPager2, one tab per entry in tabItem. Position 1 gets
 * a CreatorFragment for images and position 2 a text post fragment. Every other position,
 * including 0, gets a CreatorFragment for videos, and the media type is passed under the
 * contentType argument key.
 */
package app.creator.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.creator.listeners.TextPostFragment
import com.miriria.creator.ui.square.CreatorFragment
import media.MediaType2

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabItem: Array<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            1 -> {
                val fragment = CreatorFragment.newInstance()
                fragment.arguments = bundleOf("contentType" to MediaType2.IMAGE.value)
                fragment
            }

            2 -> {
                TextPostFragment.create()
            }

            else -> {
                val fragment = CreatorFragment.newInstance()
                fragment.arguments = bundleOf("contentType" to MediaType2.VIDEO.value)
                fragment
            }
        }
        return fragment

    }

    override fun getItemCount(): Int {
        return tabItem.size
    }
}
