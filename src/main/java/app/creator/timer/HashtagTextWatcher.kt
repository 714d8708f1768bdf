/*
 * Watches the caption field. After each edit it refreshes the length counter, and on each change
 * it checks whether the last word holds a '#': if so it starts a hashtag search, otherwise it
 * stops it and clears the results.
 */
package app.creator.timer

import android.text.Editable
import android.text.TextWatcher
import app.resources2.StringRes
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

class HashtagTextWatcher(
    private val fragment: VerticalPostVideoFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val remaining = s.length.toString() + "/" + fragment.Y1().getString(StringRes.captionMaxLength)
        fragment.binding?.tvCaptionCount?.text = remaining
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        // Takes the text after the last space; with no space, lastIndexOf gives -1, so the whole
        // text is used, e.g. "hi #ca" gives "#ca".
        val lastWord = text.substring(text.lastIndexOf(' ') + 1, text.length)
        if (lastWord.contains("#")) {
            // Every '#' is stripped before the query is cut, so "hi #ca" yields the query "ca".
            fragment.captionText = text.replace("#", "")
            fragment.lastSpaceIndex =
                fragment.captionText?.lastIndexOf(' ')
            // The query is the text after the last space, or null when there is none
            fragment.hashtagQuery =
                fragment.lastSpaceIndex?.plus(1)?.let { startIndex ->
                    fragment.captionText?.length?.let { endIndex ->
                        fragment.captionText?.substring(startIndex, endIndex)
                    }
                }
            if (fragment.hashtagQuery != null) {
                fragment.isHashtagSearch = true
                fragment.searchHashtags(fragment.hashtagQuery as String)
            }
        } else {
            fragment.isHashtagSearch = false
            fragment.allSearchResult.clear()
            fragment.autoSuggestionAdapter.clearItems()
        }
    }

}
