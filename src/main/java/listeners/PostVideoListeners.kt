package listeners

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.setDisabledStyle
import app.common.util.setEnabledStyle
import app.common.util.prefixWithPackageName
import app.pagination.LinearPaginationListener
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.miriria.creator.ui.square.PostVideoFragment
import com.miriria.creator.ui.square.obvaToCreatorPostVideoCaption
import com.miriria.creator.ui.square.obvaToCreatorPostVideoTextDescriptionCount
import com.miriria.creator.ui.square.obvaToCreatorPostVideoTitle
import com.miriria.creator.ui.square.obvaToCreatorPostVideoUploadButton
import com.miriria.creator.ui.square.progressBar
import com.telvora.R
import draft.DraftVideo
import helper.PostContentDataHolder
import media.MediaType2
import popup.ConfirmationPopup
import tag.friend.TagFriendInfo

/*
 * The square post screen's (PostVideoFragment) pop-up answers, text watchers, Facebook callbacks and list listeners,
 * each named by the screen where it sets them.
 */

/** Post success: "go to my profile" opens the signed-in user's profile and leaves the creator. */
class GoToProfileListener(private val fragment: PostVideoFragment, private val popup: ConfirmationPopup) :
    ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
        val context = fragment.context ?: return
        val link = context.getString(R.string.plus_saw_presentation_scheme_my_profile)
            .prefixWithPackageName(fragment.configuration.value.configModel.appContext)
        fragment.activity?.finish()
        context.startActivity(
            Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(link))
        )
    }
}

/** Post success: "go to home" goes back to the feed. */
class GoToHomeListener(private val fragment: PostVideoFragment, private val popup: ConfirmationPopup) :
    ConfirmationPopup.OnNegativeClickListener {
    override fun onNegativeClick() {
        popup.dismiss()
        fragment.navigateToFeed()
    }
}

/** Leaving the post screen, confirmed: the collected content is dropped and the creator closes. */
class ConfirmYesListener(private val fragment: PostVideoFragment, private val popup: ConfirmationPopup) :
    ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
        PostContentDataHolder.clear()
        fragment.activity?.finish()
    }
}

class ConfirmCancelListener(private val popup: ConfirmationPopup) : ConfirmationPopup.OnNegativeClickListener {
    override fun onNegativeClick() {
        popup.dismiss()
    }
}

/**
 * "Post now": once the inputs are valid the post starts. A text post is sent at once; otherwise every picked item
 * first gets a signed address, its bytes go there, and the post follows when the last item is up.
 */
class PostNowListener(private val fragment: PostVideoFragment, private val popup: ConfirmationPopup) :
    ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
        if (!fragment.validateInputs()) return
        fragment.updateSelectedCategory()
        fragment.hashtagList.clear()
        fragment.hashtagList.addAll(HASHTAG.findAll(fragment.binding?.obvaToCreatorPostVideoCaption?.text.toString()).map { it.value })
        if (MediaType2.TEXT.value == fragment.contentType) {
            fragment.startPostUpload()
        } else {
            fragment.isPostUploadStarted = false
            PostContentDataHolder.contentList.forEachIndexed { index, content ->
                content.isSuccessFullyUploaded = false
                fragment.loadSignedUrl(content.type, index)
            }
        }
    }

    private companion object {
        val HASHTAG = Regex("#(\\S+)")
    }
}

/**
 * "Save as draft": the post is kept as a draft (a draft opened for posting is replaced by the new one), and the
 * profile opens on its drafts tab next time.
 */
class SaveDraftListener(private val fragment: PostVideoFragment, private val popup: ConfirmationPopup) :
    ConfirmationPopup.OnNegativeClickListener {
    override fun onNegativeClick() {
        popup.dismiss()
        val draft = fragment.arguments?.get("draft_data") as? DraftVideo
        if (draft != null) {
            fragment.replaceDraft(draft, true)
        } else {
            fragment.updateSelectedCategory()
            fragment.saveDraft()
        }
        fragment.settingsStore.setOpenDrafts(true)
    }
}

/** The tapped item becomes the post's cover. */
class MakeCoverListener(
    private val popup: ConfirmationPopup,
    private val position: Int,
    private val fragment: PostVideoFragment
) : ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
        PostContentDataHolder.thumbnailUri = ""
        fragment.showSelectedContent(position)
    }
}

class MakeCoverCancelListener(private val popup: ConfirmationPopup) : ConfirmationPopup.OnNegativeClickListener {
    override fun onNegativeClick() {
        popup.dismiss()
    }
}

class MaxContentListener(private val popup: ConfirmationPopup) : ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
    }
}

/** The item is taken out of the post; the list is drawn again from what is left. */
class DeleteContentListener(
    private val popup: ConfirmationPopup,
    private val position: Int,
    private val fragment: PostVideoFragment
) : ConfirmationPopup.OnPositiveClickListener {
    override fun onPositiveClick() {
        popup.dismiss()
        val contents = PostContentDataHolder.contentList
        if (position in contents.indices) {
            contents.removeAt(position)
            if (PostContentDataHolder.selectedIndex >= contents.size) PostContentDataHolder.selectedIndex = 0
            // the screen's own file is in the list already: it must not be added again
            fragment.fileType = ""
            fragment.setupContentList()
        }
    }
}

class DeleteContentCancelListener(private val popup: ConfirmationPopup) : ConfirmationPopup.OnNegativeClickListener {
    override fun onNegativeClick() {
        popup.dismiss()
    }
}

/** The Facebook login the share switch needs: on success sharing is turned on for the asked account. */
class FacebookLoginCallback(private val fragment: PostVideoFragment, private val accountType: String) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        fragment.fetchFacebookProfile(result.accessToken, accountType)
    }

    override fun onCancel() {
        fragment.disableFacebookShare()
        fragment.disableInstagramShare()
    }

    override fun onError(error: FacebookException) {
        fragment.disableFacebookShare()
        fragment.disableInstagramShare()
    }
}

/** After the post was shared to Facebook (or not), the creator goes back to the feed. */
class FacebookShareCallback(private val fragment: PostVideoFragment) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) = fragment.navigateToFeed()
    override fun onCancel() = fragment.navigateToFeed()
    override fun onError(error: FacebookException) = fragment.navigateToFeed()
}

/**
 * The caption: its length is counted, the post button follows title and caption, and a word starting with '@'
 * searches people to mention.
 */
class CaptionTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val max = fragment.resources.getString(
            if (MediaType2.TEXT.value == fragment.contentType) R.string.miriria_creator_text_post_max_length
            else R.string.miriria_creator_caption_max_length
        )
        fragment.binding?.obvaToCreatorPostVideoTextDescriptionCount?.text = "${text.length}/$max"
        updatePostButton(fragment)
        val lastWord = text.substring(text.lastIndexOf(' ') + 1)
        if (lastWord.startsWith("@") && lastWord.length > 1) {
            fragment.isSearching = true
            fragment.searchUser(lastWord.substring(1))
        } else {
            fragment.isSearching = false
        }
    }
}

/** The title: the post button follows title and caption. */
class TitleTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = updatePostButton(fragment)
}

/** Posting needs a caption, and unless it is a text post, a title and at least one item. */
private fun updatePostButton(fragment: PostVideoFragment) {
    val views = fragment.binding ?: return
    val isText = MediaType2.TEXT.value == fragment.contentType
    val ready = views.obvaToCreatorPostVideoCaption.text.isNotEmpty() &&
        (isText || (views.obvaToCreatorPostVideoTitle.text?.isNotEmpty() == true && PostContentDataHolder.contentList.isNotEmpty()))
    if (ready) views.obvaToCreatorPostVideoUploadButton.setEnabledStyle() else views.obvaToCreatorPostVideoUploadButton.setDisabledStyle()
}

/** A suggested person was picked: the '@' word being typed becomes the mention. */
class SuggestionClickListener(private val fragment: PostVideoFragment) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val user = fragment.suggestionItems.getOrNull(position) as? TagFriendInfo ?: return
        fragment.isSearching = false
        fragment.applySuggestion("@" + user.userName + " ")
        fragment.taggedUsers.add(
            com.miriria.domain.entities.creator.tagUser.TaggedUser(
                user.email, user.fullName, user.profileImageUrl, user.userId, user.userName
            )
        )
    }
}

/** The tag-people list loads its next page when scrolled to the end. */
class UserListScrollListener(private val fragment: PostVideoFragment, layoutManager: LinearLayoutManager) :
    LinearPaginationListener(layoutManager) {
    override fun isLoading(): Boolean = fragment.isLoading

    override fun isLastPage(): Boolean = fragment.currentPosition >= fragment.pageCount

    override fun loadMore() {
        fragment.isLoading = true
        fragment.isLoadingMore = true
        fragment.currentPosition++
        fragment.tagUserBinding?.progressBar?.visibility = View.VISIBLE
        fragment.loadUsers(fragment.pageSize, fragment.currentPosition)
    }

    override fun onFirstVisibleItemChanged(firstVisibleItemPosition: Int) {}
}
