/*
 * Pagination listener for the fragment's result list. It reports the fragment's loading and
 * last-page flags to the base listener, and when asked for more it requests the next page for the
 * current search query. All paging state lives in the fragment and is read and written through its
 * static accessors.
 */
package app.creator.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding4.SearchScreenBinding;

import app.pagination.LinearPaginationListener;

import com.miriria.creator.ui.square.PostVideoFragment;

public final class VideoScrollListener extends LinearPaginationListener {
    public final PostVideoFragment fragment;

    public VideoScrollListener(PostVideoFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override // app.pagination.LinearPaginationListener
    public boolean isLoading() {
        return PostVideoFragment.isLoading(this.fragment);
    }

    @Override // app.pagination.LinearPaginationListener
    public boolean isLastPage() {
        return PostVideoFragment.isLastPage(this.fragment);
    }

    @Override // app.pagination.LinearPaginationListener
    public void loadMore() {
        // Guards against going past the total: at page 2 of 5 it loads page 3, while at page 5 of
        // 5 nothing happens.
        if (PostVideoFragment.getCurrentPage(this.fragment) < PostVideoFragment.getTotalPages(this.fragment)) {
            // The loading flag is raised before the request, so isLoading reports true from this
            // point on.
            PostVideoFragment.setLoading(this.fragment, true);
            PostVideoFragment.setCurrentPage(this.fragment, PostVideoFragment.getCurrentPage(this.fragment) + 1);
            PostVideoFragment fragment = this.fragment;
            SearchScreenBinding binding = PostVideoFragment.getBinding(fragment);
            View view = binding != null ? binding.layoutContent : null;
            if (view != null) {
                // 0 is View.VISIBLE, so the content layout is shown before the next page is
                // requested.
                view.setVisibility(0);
            }
            PostVideoFragment.setLoadMoreVisible(fragment, true);
            // Passes the page number after it has been incremented, so the request is for the next
            // page rather than the one last loaded.
            PostVideoFragment.loadPage(this.fragment, PostVideoFragment.getSearchQuery(this.fragment), PostVideoFragment.getCurrentPage(fragment));
        }
    }

    @Override // app.pagination.LinearPaginationListener
    public void onFirstVisibleItemChanged(int i) {
    }
}
