/*
 * Pages the discover list from a threshold scroll listener. It keeps no paging state of its own:
 * page number, page limit, loading flag and item limit are all read from, and written to, the
 * fragment it wraps. loadMore marks the fragment as loading, advances its page by one, and then
 * asks it to load curated data, in that order.
 */
package app.discover;

import com.miriria.discover.fragment.DiscoverFragment;

import app.pagination.ThresholdScrollListener;

public final class DiscoverPaginator extends ThresholdScrollListener {
    public final DiscoverFragment fragment;

    public DiscoverPaginator(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // app.pagination.ThresholdScrollListener
    public int getVisibleThreshold() {
        // The fragment's item limit doubles as the visible-item threshold.
        return this.fragment.getItemLimit();
    }

    @Override // app.pagination.ThresholdScrollListener
    public boolean isLastPage() {
        // The page counts as last once the current page reaches the maximum, for example page 5 of
        // 5.
        return this.fragment.getCurrentPage() >= this.fragment.getMaxPages();
    }

    @Override // app.pagination.ThresholdScrollListener
    public boolean isLoading() {
        return this.fragment.isLoading();
    }

    @Override // app.pagination.ThresholdScrollListener
    public void loadMore() {
        // Repeats the last-page check, so a call on the final page does nothing: with page 3 of 3
        // no flag is set and nothing loads.
        if (this.fragment.getCurrentPage() < this.fragment.getMaxPages()) {
            // Loading is set before the fetch starts, so isLoading already reports true while that
            // request runs.
            this.fragment.setLoading(true);
            DiscoverFragment discoverFragment = this.fragment;
            discoverFragment.setCurrentPage(discoverFragment.getCurrentPage() + 1);
            this.fragment.loadCuratedData();
        }
    }

    @Override // app.pagination.ThresholdScrollListener
    public void onFirstVisibleItemChanged(int position) {
    }
}
