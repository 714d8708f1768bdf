package app.discover;

import com.miriria.discover.fragment.DiscoverFragment;

import app.pagination.ThresholdScrollListener;

/**
 * Reads and updates paging state held by the fragment and keeps none of its own.
 */
public final class DiscoverPaginator extends ThresholdScrollListener {
    public final DiscoverFragment fragment;

    public DiscoverPaginator(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // app.pagination.ThresholdScrollListener
    public int getVisibleThreshold() {
        return DiscoverFragment.getVisibleThreshold(this.fragment);
    }

    @Override // app.pagination.ThresholdScrollListener
    public boolean isLastPage() {
        return DiscoverFragment.isLastPage(this.fragment);
    }

    @Override // app.pagination.ThresholdScrollListener
    public boolean isLoading() {
        return DiscoverFragment.isLoading(this.fragment);
    }

    @Override // app.pagination.ThresholdScrollListener
    public void loadMore() {
        // Only pages up to the total. For example, on page 3 of 3 nothing is loaded.
        if (DiscoverFragment.getCurrentPage(this.fragment) < DiscoverFragment.getTotalPages(this.fragment)) {
            // Loading is set first, so isLoading() reports true before the next page is requested.
            DiscoverFragment.setLoading(this.fragment, true);
            DiscoverFragment discoverFragment = this.fragment;
            DiscoverFragment.setCurrentPage(discoverFragment, DiscoverFragment.getCurrentPage(discoverFragment) + 1);
            DiscoverFragment.loadPage(this.fragment);
        }
    }

    @Override // app.pagination.ThresholdScrollListener
    public void onFirstVisibleItemChanged(int position) {
    }
}
