/*
 * Handles paging and playback for the vertical feed pager. On scroll, it requests the next page
 * near the end of the list, resets after a refresh, and reports items as ready, paused or seeked.
 * On selection, it pauses the player and clears the pagination view at configured ad positions.
 * Only lastPosition and requestedAtItemCount live here; everything else is read from the fragment.
 */
package app.feed2

import androidx.viewpager2.widget.ViewPager2
import com.miriria.feed.vertical.VerticalFeedFragment
import enums.FeedTab

class VerticalFeedPageCallback(
    private val fragment: VerticalFeedFragment
) : ViewPager2.OnPageChangeCallback() {

    /**
     * getBinding must be non-null when this callback is built, or the !! throws.
     */
    private var lastPosition = VerticalFeedFragment.getBinding(fragment)!!.feedPager.currentItem

    // Item count at which the last page request was made, so one count triggers only one request.
    private var requestedAtItemCount = -1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Fires on the second-to-last item, for example position 8 of 10 items, while more pages
        // remain and the load cap isn't reached; requestedAtItemCount stops repeated scroll events
        // at the same count from loading twice.
        if (VerticalFeedFragment.hasMorePages(fragment) &&
            VerticalFeedFragment.getLoadCount(fragment) < VerticalFeedFragment.getMaxLoadCount(fragment) &&
            position == VerticalFeedFragment.getItemCount(fragment) - 2 &&
            VerticalFeedFragment.getItemCount(fragment) != requestedAtItemCount
        ) {
            requestedAtItemCount = VerticalFeedFragment.getItemCount(fragment)
            VerticalFeedFragment.setLoadCount(fragment, VerticalFeedFragment.getLoadCount(fragment) + 1)
            VerticalFeedFragment.loadNextPage(fragment)
            VerticalFeedFragment.setLoading(fragment, false)
        }

        // After a refresh, position tracking and the request guard start over, so the first page
        // can trigger loading again.
        if (VerticalFeedFragment.isRefreshRequired(fragment)) {
            lastPosition = 0
            requestedAtItemCount = -1
            VerticalFeedFragment.setRefreshing(fragment, false)
        }

        // Going forward reports only the new item as ready; going back pauses the old item first,
        // then reports the new one as seeked.
        if (position > lastPosition) {
            lastPosition = position
            VerticalFeedFragment.getAdapter(fragment)?.getItem(position)?.let {
                VerticalFeedFragment.getPlayerListener(fragment)!!.onItemReady(it)
            }
        } else if (position < lastPosition) {
            VerticalFeedFragment.getAdapter(fragment)?.getItem(lastPosition)?.let {
                VerticalFeedFragment.getPlayerListener(fragment)!!.onItemPaused(it)
            }
            lastPosition = position
            VerticalFeedFragment.getAdapter(fragment)?.getItem(position)?.let {
                VerticalFeedFragment.getPlayerListener(fragment)!!.onItemSeeked(it)
            }
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val lastPos = lastPosition

        if (lastPos != position) {
            VerticalFeedFragment.getExoPlayer(fragment)?.pause()

        }

        if (VerticalFeedFragment.getSettingsRepository(fragment)?.configData?.ads?.interstitialAds?.enabled == true) {
            val adConfigurationSettings = VerticalFeedFragment.getSettingsRepository(fragment)?.configData?.ads?.interstitialAds?.configurationSettings

            adConfigurationSettings?.let { configs ->
                if (configs.isNotEmpty()) {
                    var adPosition = 0
                    // adPosition carries over between configs, so the check runs once per config
                    // with the latest enabled HOME or ALL position.
                    configs.forEach { config ->
                        if (config.enable) {
                            if (  FeedTab.HOME.label == config.screen ||
                                FeedTab.ALL.label == config.screen) {
                                adPosition = config.position
                            }
                        }

                        // With adPosition 5, positions 4, 9 and 14 match because (position + 1) %
                        // 5 == 0; lastAdPosition makes sure each position clears the view only
                        // once.
                        if (position > 0 && adPosition > 0 && (position + 1) % (adPosition) == 0) {
                            if (VerticalFeedFragment.getLastAdPosition(fragment) != position) {
                                VerticalFeedFragment.getPaginationView(fragment)?.clearItems()
                                VerticalFeedFragment.setLastAdPosition(fragment, position)
                            }
                        }
                    }
                }
            }
        }
    }
}
