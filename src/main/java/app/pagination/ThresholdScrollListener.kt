/*
 * Linear-list scroll listener that loads more at the end of the list, but only once the list holds
 * at least a subclass-chosen number of items.
 */
package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ThresholdScrollListener : RecyclerView.OnScrollListener() {

    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    private var visibleThreshold: Int = 10

    @Volatile
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Counts are read only while loading is true. Otherwise the check below reuses the values
        // from the last read.
        if (loading) {
            val manager = recyclerView.layoutManager
            // Throws IllegalArgumentException for any other manager, or for none.
            // GridLayoutManager extends LinearLayoutManager, so it passes.
            require(manager is LinearLayoutManager) { "Expected recyclerview to have linear layout manager" }

            visibleItemCount = manager.childCount
            totalItemCount = manager.itemCount
            firstVisibleItem = manager.findFirstVisibleItemPosition()

            onFirstVisibleItemChanged(firstVisibleItem)
        }

        visibleThreshold = getVisibleThreshold()
        if (!(isLastPage() || isLoading())) {
            // With a threshold of 10 and 8 items all visible from 0, 8 >= 8 holds but 8 < 10
            // fails. So a list shorter than the threshold never pages.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= visibleThreshold) {
                loadMore()
            }
        }
        super.onScrolled(recyclerView, dx, dy)
    }

    abstract fun loadMore()
    abstract fun isLoading(): Boolean
    abstract fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int)
    abstract fun getVisibleThreshold(): Int
    abstract fun isLastPage(): Boolean
}
