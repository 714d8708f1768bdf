/*
 * Turns a tap on a suggestion row into a chosen hashtag, stored on the fragment as its current
 * selection and appended to its hashtag list; rows of any other type do nothing.
 */
package app.creator.timer

import app.autosuggest.AutoSuggestionHashtagItem
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import listener.OnItemClickListener

class HashtagSuggestionClickListener(
    private val fragment: VerticalPostVideoFragment
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val item: Any = fragment.allSearchResult[position]
        if (item is AutoSuggestionHashtagItem) {
            fragment.selectedHashtag = " #" + item.getTitle()
            fragment.hashtagList.add(" #" + item.getTitle())
        }
    }
}
