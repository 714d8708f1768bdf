/*
 * Closes the loader dialog when its button is pressed and, if the PostVideoFragment reports it is
 * ready, posts either the text content or every selected media item.
 */
package app.creator.listeners

import app.base2.ShareState
import app.client.model.ContentUrl
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.media.MediaType
import com.miriria.creator.ui.square.PostVideoFragment

internal class MediaLoadCallback(
    private val fragment: PostVideoFragment, private val loader: CommonDialogVerticalButton) : CommonDialogVerticalButton.LoaderCallback {
    override fun onButtonClick() {
        loader.dismissDialog()
        if (fragment.isReadyToPost()) {
            if (MediaType.TEXT.value == fragment.contentType) {
                fragment.postTextContent()
            } else {
                // Each item in ShareState.selectedMedia is uploaded with its index and must be a
                // ContentUrl, or the cast throws; an empty selection uploads nothing.
                for (i in 0 until ShareState.selectedMedia.size) {
                    fragment.uploadMedia((ShareState.selectedMedia[i] as ContentUrl).type, i)
                }
            }
        }

    }
}
