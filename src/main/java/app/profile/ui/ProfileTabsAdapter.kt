/*
 * Supplies three pager pages, each a ProfileVideosFragment built for one ProfileTab value and
 * sharing the refreshTabs live data, and builds a matching custom tab view per position.
 * createFragment and createTabView use the same position order (0 likes, 1 comments, 2 shares), so
 * a tab's label and count line up with its page. Counts come from the userDetails passed in at
 * construction and are read only when a tab view is built.
 */
package app.profile.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.getDefaultColor
import com.telvora.R
import app.dto.TimelineUserData
import app.profile.ProfileVideosFragment
import res.ProfileTab

class ProfileTabsAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val userDetails: TimelineUserData,
    private val refreshTabs: MutableLiveData<Boolean>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
        return 3 // 0 (LIKE) , 1 (COMMENT), 2 (SHARE)
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 1 or 2 yields the likes page, so an out-of-range position still
        // returns a fragment.
        return when (position) {
            0 -> ProfileVideosFragment.newInstance(ProfileTab.LIKE.value, refreshTabs)
            1 -> ProfileVideosFragment.newInstance(ProfileTab.COMMENT.value, refreshTabs)
            2 -> ProfileVideosFragment.newInstance(ProfileTab.SHARE.value, refreshTabs)
            else -> ProfileVideosFragment.newInstance(ProfileTab.LIKE.value, refreshTabs)
        }
    }

    fun createTabView(position: Int): View? {
        // Inflated with no parent; the caller must attach the returned view itself.
        val tabView = LayoutInflater.from(context).inflate(R.layout.sdkprofile_timeline_tab, null)
        val tabName = tabView.findViewById<TextView>(R.id.tab_title)!!
        val tabCount = tabView.findViewById<TextView>(R.id.tab_count)!!

        tabName.setTextColor(Color.parseColor(context.getDefaultColor()))
        tabCount.setTextColor(Color.parseColor(context.getDefaultColor()))

        when (position) {
            0 -> {
                tabName.text = context.getString(R.string.sdkprofile_tab_likes)
                tabCount.text = userDetails.likeCount.toString()
                // Only the first tab is forced fully opaque here; the other tabs keep the alpha
                // their layout gives them.
                tabName.alpha = 1.0f
                tabCount.alpha = 1.0f
            }
            1 -> {
                tabName.text = context.getString(R.string.sdkprofile_tab_comments)
                tabCount.text = userDetails.commentCount.toString()
            }
            2 -> {
                tabName.text = context.getString(R.string.sdkprofile_tab_shares)
                tabCount.text = userDetails.shareCount.toString()
            }
        }

        return tabView
    }

    companion object {}

}
