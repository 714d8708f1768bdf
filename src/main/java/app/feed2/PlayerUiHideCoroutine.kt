/*
 * Suspends three seconds, then hides the title and calls setFollowing(false).
 */
package app.feed2

import android.view.View
import kotlinx.coroutines.delay

suspend fun hidePlayerUi(fragment: PlayerFragment) {
    delay(3000)

    fragment.getBinding()?.titleText?.visibility = View.GONE
    fragment.setFollowing(false)
}
