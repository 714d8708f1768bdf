/*
 * Permission callback that ignores the Permission it receives and asks the fragment for
 * read-external-storage access.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment
import permission.requestPermission
import permission2.Permission

internal class HashtagDetailPermissionAction(private val fragment: HashtagDetailFragment) : (Permission) -> Unit {
    override fun invoke(it: Permission) {
        fragment.requestPermission(
            Permission.ReadExternalStorage
        )
    }
}
