/*
 * Gives the heading its enabled style only while the watched text is non-empty and the post can go
 * ahead: either it is a text post, or media is selected and autoCompleteField holds text.
 */
package app.creator.listeners

import android.text.Editable
import android.text.TextWatcher
import app.base2.ShareState
import app.common.util.setDisabledStyle
import app.common.util.setEnabledStyle
import app.media.MediaType
import com.miriria.creator.ui.square.PostVideoFragment

internal class VisibilityTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as non-empty, since only an actual empty value makes the check
        // true. For example, a video post with one selected item and an empty autoCompleteField
        // stays disabled.
        if (s?.isEmpty() != true) {
            if (MediaType.TEXT.value == fragment.contentType ||
                (ShareState.selectedMedia.size > 0 &&
                    fragment.binding?.autoCompleteField?.text?.isEmpty() != true)
            ) {
                fragment.binding?.heading?.setEnabledStyle()
            } else {
                fragment.binding?.heading?.setDisabledStyle()
            }
        } else {
            fragment.binding?.heading?.setDisabledStyle()
        }
    }
}
