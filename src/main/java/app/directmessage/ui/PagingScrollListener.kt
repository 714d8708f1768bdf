package app.directmessage.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers only on upward scrolls at index 0; setting isLoading before fetching blocks repeat
 * requests until the fragment clears it.
 */
class PagingScrollListener(private val layoutManager: LinearLayoutManager,private  val fragment: ChatWindowFragment)
    : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // If we are at the top of the list and scrolling up and loading is not in progress
        if (dy < 0 && firstVisibleItemPosition == 0 && !fragment.isLoading) {
            fragment.isLoading = true
            fragment.page++
            fragment.fetchMessages()
        }
    }
}
