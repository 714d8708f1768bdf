/*
 * Suspends for 100 milliseconds, then moves the activity's feed pager to the activity's stored
 * current position.
 */
package analytics.vertical

import com.miriria.feed.vertical.TimelineVerticalActivity
import kotlinx.coroutines.delay

internal class AllVideoViewCoroutine(
    private val activity: TimelineVerticalActivity
) {
    suspend operator fun invoke() {
        delay(100)
        activity.pagerBinding.feedPager.setCurrentItem(
            activity.currentPosition,
            true
        )
    }
}
