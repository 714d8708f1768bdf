/*
 * Permission callback that ignores its argument, calls the fragment's granted handler, then its
 * proceed-after-grant step, in that order.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment
import permission2.Permission

internal class HashtagDetailRefreshAction(private val fragment: HashtagDetailFragment) : (Permission) -> Unit {
    override fun invoke(it: Permission) {
        fragment.onPermissionGranted()
        fragment.proceedAfterPermissionGranted()
    }
}
