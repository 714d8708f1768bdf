/*
 * Permission callback that ignores the Permission it gets and shows the settings dialog on the
 * fragment.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment
import app.common.util.showSettingsDialogOnFragment
import permission2.Permission

internal class HashtagDetailRetryAction(private val fragment: HashtagDetailFragment) : (Permission) -> Unit {
    override fun invoke(it: Permission) {
        fragment.showSettingsDialogOnFragment()
    }
}
