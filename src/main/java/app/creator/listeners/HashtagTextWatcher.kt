package app.creator.listeners

import android.text.Editable
import android.text.TextWatcher
import app.base2.ShareState
import app.common.util.setDisabledStyle
import app.common.util.setEnabledStyle
import app.media.MediaType
import app.resources2.StringRes
import com.miriria.creator.ui.square.PostVideoFragment

internal class HashtagTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // lastIndexOf gives -1 when there is no space, so the whole text is checked. For "hi #cat",
        // lastIndex is 3 and text is "#cat".
        val lastIndex = s.toString().lastIndexOf(' ') + 1
        val text = s.toString().substring(lastIndex, s.toString().length)
        if (text.contains("#")) {
            // lastWord is the whole input with every '#' removed. The tag is whatever follows its
            // last space. For "hi #cat" that is "hi cat" → "cat". For "#cat" the index is -1, so
            // the tag is "cat".
            fragment.lastWord = s.toString().replace("#", "")
            fragment.index = fragment.lastWord?.lastIndexOf(' ')
            fragment.hashTagText = fragment.index?.plus(1)?.let { startIndex ->
                fragment.lastWord?.length?.let { endIndex ->
                    fragment.lastWord?.substring(startIndex, endIndex)
                }
            }
            fragment.hashTagText?.let {
                fragment.openSuggestion = true
                fragment.searchHashtag(fragment.hashTagText as String)
            }
        } else {
            // Text without '#' after the last space closes suggestions and empties both result
            // lists.
            fragment.openSuggestion = false
            fragment.allSearchResult.clear()
            fragment.autoSuggestionAdapter.clearItems()
        }
    }


    /**
     * This follows the same enable rule as VisibilityTextWatcher, but checks inputField instead.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            if (MediaType.TEXT.value == fragment.contentType ||
                (ShareState.selectedMedia.size > 0 &&
                    fragment.binding?.inputField?.text?.isEmpty() != true)
            ) {
                fragment.binding?.heading?.setEnabledStyle()
            } else {
                fragment.binding?.heading?.setDisabledStyle()
            }
        } else {
            fragment.binding?.heading?.setDisabledStyle()
        }

        // The counter shows the limit of the current content type
        if (MediaType.TEXT.value == fragment.contentType) {
            fragment.binding?.subtitleText?.text=s.length.toString() + "/" + fragment.resources.getString(
                StringRes.text_post_char_limit)
        } else {
            fragment.binding?.subtitleText?.text=s.length.toString() + "/" + fragment.resources.getString(
                StringRes.caption_char_limit)
        }
    }

}
