package com.miriria.creator.ui.vertical

import android.widget.ProgressBar
import app.binding4.FormBinding
import app.binding4.ProgressCardBinding
import app.binding4.SearchPanelBinding
import listeners.OnItemClickListener
import tag.friend.TagFriendInfo

/*
 * The vertical post screen's views under the names VerticalPostVideoFragment reads them by, on the bindings its
 * layouts have: the post form creator_post_form (FormBinding, as the square post screen) and the vertical
 * tag-people dialog creator_vertical_tag_people (SearchPanelBinding; its progress bar is on ProgressCardBinding).
 */
internal val FormBinding.postButton get() = heading
internal val FormBinding.titleEditText get() = inputField
internal val FormBinding.descriptionEditText get() = autoCompleteField
internal val FormBinding.descriptionCount get() = subtitleText
internal val FormBinding.hashtagButton get() = description
internal val FormBinding.tagPeopleButton get() = caption
internal val FormBinding.editCoverButton get() = labelText
internal val FormBinding.coverImage get() = upIcon
internal val FormBinding.mediaRecyclerView get() = list
internal val FormBinding.categoryChipGroup get() = chipGroup
internal val FormBinding.shareLabel get() = hintText
internal val FormBinding.facebookShareIcon get() = firstIcon
internal val FormBinding.instagramShareIcon get() = rightIcon
internal val FormBinding.facebookLoginButton get() = loginButton

internal val SearchPanelBinding.titleText get() = textEmpty
internal val SearchPanelBinding.searchIcon get() = imageBack
internal val SearchPanelBinding.closeButton get() = imageBack
internal val SearchPanelBinding.searchEditText get() = searchInput
internal val SearchPanelBinding.profileRecyclerView get() = recyclerResults
internal val SearchPanelBinding.loader: ProgressBar? get() = (this as? ProgressCardBinding)?.progressBar

/** A tap on a row of the caption's "@" suggestions hands the screen the mention to put in place of the typed word. */
internal class SuggestionPickListener(
    private val items: List<Any>,
    private val onPick: (String) -> Unit
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val user = items.getOrNull(position) as? TagFriendInfo ?: return
        onPick("@" + user.userName + " ")
    }
}
