/*
 * Connects grid scroll paging to ProfileVideosFragment by reporting the fragment's loading and
 * last-page state to GridPaginationListener.
 */
package app.profile

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.pagination.GridPaginationListener

class ProfileVideosScrollListener(gridLayoutManager: GridLayoutManager, private val fragment: ProfileVideosFragment) :
    GridPaginationListener(gridLayoutManager) {
    override val isLastPage get() = fragment.isLastPage

    override val isLoading get() = fragment.isLoadingState

    override fun loadMore() {
        // Example: with totalPages 3, page 2 becomes 3 before the fetch; at page 3 nothing
        // happens.
        if (fragment.page < fragment.totalPages) {
            fragment.isLoading = true
            fragment.page += 1
            fragment.binding.container.visibility = View.VISIBLE
            fragment.loadMoreVideos()
        }
    }
}
