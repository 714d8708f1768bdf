/*
 * After a 100 ms pause, moves the tab strip's scroll position to the pager's current page.
 */
package app.creator.tasks

import app.creator.listeners.MediaTabsFragment
import kotlinx.coroutines.delay

suspend fun SelectPageTask(fragment:MediaTabsFragment) {
    delay(100)
    fragment.binding?.run {
        // Page 0 is skipped, and no scroll offset is applied.
        if (pager.currentItem > 0)
            tabs.setScrollPosition(
                pager.currentItem, 0f,
                true
            )
    }
}
