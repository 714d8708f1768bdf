/*
 * Reports the share result for one platform back to the PostVideoFragment. On failure or cancel it
 * closes that platform's dialog, and on success it shows that platform's completed state.
 */
package app.creator.listeners

import android.widget.Toast
import app.dto.SocialPlatform
import app.res.ShareResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.miriria.creator.ui.square.PostVideoFragment

internal class ShareCallback(private val fragment: PostVideoFragment, private val platform: String) :
    FacebookCallback<ShareResult> {
    override fun onError(error: FacebookException) {
        // Only the Facebook value selects the Facebook dialog; any other platform string falls
        // through to the Twitter branch.
        if (platform == SocialPlatform.FACEBOOK.value) {
            fragment.dismissFBSharingDialog()
        } else {
            fragment.dismissTwitterDialog()
        }
        // Only errors get a toast, and cancel stays silent; requireContext throws if the fragment
        // is detached when the error arrives.
        Toast.makeText(fragment.requireContext(), error.message, Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(result: ShareResult) {
        if (platform == SocialPlatform.FACEBOOK.value) {
            fragment.showFacebookCompleted()
        } else {
            fragment.showTwitterCompleted()
        }
    }

    override fun onCancel() {
        if (platform == SocialPlatform.FACEBOOK.value) {
            fragment.dismissFBSharingDialog()
        } else {
            fragment.dismissTwitterDialog()
        }
    }

}
