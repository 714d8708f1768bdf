package pager

import adapter.VideoPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telvora.R
import com.miriria.feed.vertical.TimelineVerticalActivity

/**
 * The vertical timeline's paging: each swipe to a new page is reported as a swipe of the video it
 * leaves, and on the second-last page the next page of videos is asked for, once, while pages remain.
 */
class FeedPageChangeCallback(private val activity: TimelineVerticalActivity) : ViewPager2.OnPageChangeCallback() {
    private var current = 0

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position != current) {
            val pages = activity.findViewById<ViewPager2>(R.id.timelineVerticalPager)?.adapter as? VideoPagerAdapter
            activity.onVideoSwiped(pages?.getVideo(current))
            current = position
        }
        if (activity.canLoadMore && position >= activity.loadedCount - 2 && activity.page < activity.totalPages) {
            activity.canLoadMore = false
            activity.page++
            activity.loadFeed()
        }
    }
}
