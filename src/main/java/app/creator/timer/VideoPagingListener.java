/*
 * Connects a LinearLayoutManager pagination listener to VerticalPostVideoFragment's paging state
 * through the fragment's static accessors. The loading and last-page checks read from the
 * fragment, and loadMore requests the next page for the current search query.
 */
package app.creator.timer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

import app.binding4.SearchPanelBinding;
import app.pagination.LinearPaginationListener;

public final class VideoPagingListener extends LinearPaginationListener {

    public final VerticalPostVideoFragment fragment;

    public VideoPagingListener(VerticalPostVideoFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return VerticalPostVideoFragment.isLoading(fragment);
    }

    @Override
    public boolean isLastPage() {
        return VerticalPostVideoFragment.isLastPage(fragment);
    }

    @Override
    public void loadMore() {
        // Nothing happens once the current page reaches the total, so page 3 of 3 loads nothing.
        // Otherwise the loading flag is set before the page is advanced, so isLoading reports true
        // from then on, and loadPage receives the new page number.
        if (VerticalPostVideoFragment.getCurrentPage(fragment) < VerticalPostVideoFragment.getTotalPages(fragment)) {

            VerticalPostVideoFragment.setLoading(fragment, true);

            VerticalPostVideoFragment.setCurrentPage(fragment, VerticalPostVideoFragment.getCurrentPage(fragment) + 1);
            SearchPanelBinding binding = VerticalPostVideoFragment.getBinding(fragment);
            View contentView = binding != null ? binding.layoutContent : null;
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            VerticalPostVideoFragment.setLoadingMore(fragment, true);
            VerticalPostVideoFragment.loadPage(fragment, VerticalPostVideoFragment.getSearchQuery(fragment), VerticalPostVideoFragment.getCurrentPage(fragment));
        }
    }

    @Override
    public void onFirstVisibleItemChanged(int firstVisibleItem) {
    }
}
