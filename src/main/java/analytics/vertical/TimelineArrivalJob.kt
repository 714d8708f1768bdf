/*
 * Waits 100 ms, then smooth-scrolls the feed pager to arrivalPosition, reading that position only
 * after the wait.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity
import kotlinx.coroutines.delay

internal class TimelineArrivalJob(private val activity: TimelineVerticalActivity) {
    suspend operator fun invoke() {
        delay(100)
        activity.pagerBinding.feedPager.setCurrentItem(activity.arrivalPosition, true)
    }
}
