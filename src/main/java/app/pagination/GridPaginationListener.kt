/*
 * Grid scroll listener that asks the subclass to load more once the last item is on screen, unless
 * the subclass reports the last page or a load in progress.
 */
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GridPaginationListener(
    private var gridLayoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount: Int = gridLayoutManager.childCount
        val totalItemCount: Int = gridLayoutManager.itemCount
        val firstVisibleItemPosition: Int = gridLayoutManager.findFirstVisibleItemPosition()
        if (!isLastPage && !isLoading) {
            // For example, 6 visible children starting at position 14 of 20 items gives 20 >= 20,
            // so loadMore runs. Position -1, with nothing laid out, is excluded. The call repeats
            // on later scrolls until isLoading turns true.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMore()
            }
        }

    }

    abstract fun loadMore()

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean
}
