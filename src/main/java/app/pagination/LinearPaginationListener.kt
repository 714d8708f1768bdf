/*
 * Linear-list counterpart of the grid listener that also reports the first visible position on
 * every scroll before deciding whether to load more.
 */
package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LinearPaginationListener(private var linearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount: Int = linearLayoutManager.childCount
        val totalItemCount: Int = linearLayoutManager.itemCount
        val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        // Fires on every scroll event, even when the position is unchanged or -1.
        onFirstVisibleItemChanged(firstVisibleItemPosition)

        if (!isLastPage() && !isLoading()) {
            // For example, 5 visible starting at position 15 of 20 gives 20 >= 20 and triggers
            // loadMore. This repeats on later scrolls until isLoading returns true.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMore()
            }
        }
    }

    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean

    abstract fun loadMore()
    abstract fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int)
}
