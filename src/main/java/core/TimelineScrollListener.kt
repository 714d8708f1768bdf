package core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miriria.feed.TimelineActivity

/**
 * The grid timeline's scrolling: when the list comes to rest, or a layout changes the rows in view
 * while it rests (the screen opening on its video), the row most in view becomes the current one
 * and plays (its neighbours stop); when the last row comes into view, the next page is
 * asked for, once, while pages remain (videoDetailDataCount holds the page count).
 */
class TimelineScrollListener(private val activity: TimelineActivity) : RecyclerView.OnScrollListener() {
    /** The item count when the last page was asked for; no new request until the list grows. */
    private var requestedAtCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) position = layoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != activity.currentPosition) {
            activity.currentPosition = position
            activity.scrollToPosition(position)
        }
        activity.onScrollIdle()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        if (dy <= 0 || count == 0 || count == requestedAtCount) return
        if (layoutManager.findLastVisibleItemPosition() < count - 1) return
        if (activity.hasReachedEnd() || activity.pageNumber >= activity.videoDetailDataCount) return
        requestedAtCount = count
        activity.pageNumber++
        activity.loadMore(activity.pageNumber)
    }
}
