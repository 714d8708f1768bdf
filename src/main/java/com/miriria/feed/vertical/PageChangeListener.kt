package com.miriria.feed.vertical

import androidx.viewpager2.widget.ViewPager2

/**
 * Tells the vertical feed which page is shown, so it loads the next page of videos before the
 * last one and pre-caches the videos after the shown one.
 */
class PageChangeListener(private val feed: VerticalFeedFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        feed.onPageShown(position)
    }
}
