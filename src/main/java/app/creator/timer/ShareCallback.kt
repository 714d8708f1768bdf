/*
 * Reports the result of a Facebook share back to the fragment, choosing the completion handler by
 * the platform string the callback was built with.
 */
package app.creator.timer

import android.widget.Toast
import app.dto.SocialPlatform
import app.res.ShareResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

class ShareCallback(
    private val fragment: VerticalPostVideoFragment,
    private val platform: String
) : FacebookCallback<ShareResult> {
    override fun onSuccess(result: ShareResult) {
        if (platform == SocialPlatform.FACEBOOK.value) fragment.onFacebookShareCompleted() else fragment.onShareCompleted()
    }

    /**
     * A cancel is ignored; an error instead shows its message in a long toast.
     */
    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        Toast.makeText(fragment.L3(), error.message, Toast.LENGTH_LONG).show()
    }
}
