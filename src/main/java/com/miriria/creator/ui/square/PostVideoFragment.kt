/*
 * Builds the form that publishes a post, either a text post or a post of media items, with a
 * title, a caption holding mentions and hashtags, a category chip, a cover image, tagged users and
 * optional sharing to Facebook or Instagram. The chosen media live in the process-wide
 * PostContentDataHolder object, which this fragment reads, fills and clears, so clearing it ends
 * the post being made. Publishing runs per item: loadSignedUrl asks for an upload URL,
 * handleSignedUrlState saves that URL and uploads the file, handleFileUploadState marks each item
 * as uploaded, and once all are, uploadPost creates the post and handlePostUploadState deletes any
 * draft, shares and leaves. Every request comes back as a flow from PostVideoViewModel, collected
 * in lifecycleScope. Listener objects such as PostNowListener, CaptionTextWatcher and
 * UserListScrollListener receive this fragment, so its internal fields are state shared with them.
 */
package com.miriria.creator.ui.square

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.creator.ui.ItemAdapter as AutoSuggestionAdapter
import app.creator.tasks.RemoveVideoTask
import app.creator.ui.ContentAdapter3 as PostContentAdapter
import app.creator.ui.ContentAdapter as TagUserAdapter
import listeners.TagFriendClickListener as UserSelectionListener
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.category.model.CategoryInfo as CategoriesList
import app.category.model.CategoryParams as CategoryRequest
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.EditCoverActivity
import com.miriria.creator.ui.vertical.VerticalCreatorFragment
import com.miriria.data.network.dto.login.signup.FacebookDto
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.APIError
import com.miriria.domain.entities.creator.tagUser.TaggedUser
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import draft.DraftVideo
import com.miriria.domain.entities.feed.ContentUrlPram
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import creator.R
import creatorconfig.FacebookPermissionProvider
import app.dialog.commonvertical.EditImageSheet
import app.binding4.SearchScreenBinding as DialogTagUserBinding
import app.binding4.FormBinding as FragmentPostVideoBinding
import popup.ConfirmationPopup
import app.common.util.prefixWithPackageName
import app.common.util.encodeBitmapToBase64 as bitmapToBase64
import app.common.util.divideRoundingUp
import app.common.util.setDisabledStyle
import app.common.util.setEnabledStyle
import app.common.util.getFileExtension
import app.common.util.getFileSize
import app.common.util.isPackageInstalled
import app.common.util.isFacebookLoginAndShareEnabled2
import utils.BackgroundUtils.roundedBackground
import helper.PostContentDataHolder
import helper.ScreenNavigator
import app.base2.ToastHelper as ToastUtils
import app.common.util.showKeyboard
import creatorconfig.CreatorConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.launch.LaunchType
import listeners.CaptionTextWatcher
import listeners.ConfirmCancelListener
import listeners.ConfirmYesListener
import listeners.DeleteContentCancelListener
import listeners.DeleteContentListener
import listeners.FacebookLoginCallback
import listeners.FacebookShareCallback
import listeners.GoToHomeListener
import listeners.GoToProfileListener
import listeners.MakeCoverCancelListener
import listeners.MakeCoverListener
import listeners.MaxContentListener
import listeners.PostNowListener
import listeners.SaveDraftListener
import listeners.SuggestionClickListener
import listeners.TitleTextWatcher
import listeners.UserListScrollListener
import media.MediaType2
import analytics.AnalyticsEvents
import tag.friend.TagFriendInfo as UserProfile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import app.client.model.ContentUrl as PostContent
import listener.ContentClickListener as PostContentListener
import dialog.LoadingDialog as ProgressDialogUtil
import app.session.SessionConfig as ConfigModule
import session.UserSession
import session.UserSession as UserInfoProvider
import social.SocialAccount
import app.state.CategoryListState as CategoryState
import app.state.ResponseState as FileUploadState
import app.state.UploadVideoState as PostUploadState
import app.state.S3UrlState as SignedUrlState
import app.state.TagFriendListState as UserListState
import app.state.TagFriendListState as UserSearchState
import api.codes.ApiErrorCode as StatusCode
import block.BlockedUserStore as HashtagStore
import session.AccountProvider
import app.common.util.getButtonColor
import timber.log.Timber
import app.upload.model.UploadVideoOnSignedUrlParams as FileUploadRequest
import app.upload.model.SignedUrlParams as SignedUrlRequest
import app.upload.model.S3UrlInfo as SignedUrlResult
import app.creator.model.CreatorParams as UserListRequest
import app.postvideo.PostVideoViewModel
import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.api.VideoApi as CreatorService
import app.postvideo.PostVideoViewModel as CreatorViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner as a_2
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * PostContentListener covers the content strip (thumbnails, item taps, long presses and the
 * footer), and UserSelectionListener covers rows in the tag-people dialog.
 */
class PostVideoFragment : Fragment(), PostContentListener, UserSelectionListener {

    /**
     * Set in onCreateView and never cleared in this class; every access uses a safe call, so UI
     * updates made while there is no view do nothing.
     */
    internal var binding: FragmentPostVideoBinding? = null
    /**
     * Replaced each time showTagUserDialog builds a new dialog; handleUserListState uses it to
     * hide the progress bar.
     */
    internal var tagUserBinding: DialogTagUserBinding? = null
    internal val viewModel: PostVideoViewModel by viewModel()
    /**
     * Used as the page size for friend lists and categories, and as the divisor when pageCount is
     * worked out from the total.
     */
    internal var pageSize = 25
    /**
     * Search requests ask for this many users; handleSearchState also keeps at most five
     * suggestions.
     */
    internal var searchLimit = 5
    internal var firstPage = 1
    /**
     * Search results are applied only while this is true; handleSearchState checks it before
     * touching the suggestion list.
     */
    internal var isSearching = false
    internal lateinit var dialogAdapter: TagUserAdapter
    internal var dialog: Dialog? = null
    /**
     * Set by handleCategoryState or, on the media path, from PostContentDataHolder in
     * onViewCreated; updateSelectedCategory checks that it is initialised before reading it.
     */
    internal lateinit var categoryList: List<CategoriesList>
    internal var selectedCategoryId: String? = null
    /**
     * Filled from the checked chip by validateInputs, saveDraft, onAddContent and
     * updateSelectedCategory, or from a restored draft; uploadPost and the analytics event read it
     * directly.
     */
    internal lateinit var selectedCategoryName: String
    /**
     * Holds whichever cover value was set last: a base64 string from a video frame, a data URL
     * from a chosen image, or the uploaded URL of the first image that uploadPost picks.
     */
    internal lateinit var thumbnail: String
    internal lateinit var linerLayoutManager: LinearLayoutManager
    /**
     * Collects the unblocked users from every loaded page; once it is non-empty, onTagUserClick
     * reopens the dialog from it without another request, and filterUsers searches only these
     * users.
     */
    internal var userProfiles = ArrayList<UserProfile>()
    /**
     * Read from the "file_path" argument when the screen is not opened from a draft; used as the
     * local file for the first item and for sharing after posting.
     */
    internal lateinit var videoPath: String
    internal var videoSource: String? = null
    internal var hashtagTitle: String? = null
    internal var profileName: String? = null
    internal var profileId: String? = null
    internal var profileCount: Int? = 0
    /**
     * Grows by one on each user selection, with no check for duplicates, and is replaced as a
     * whole when a draft's tagged users are restored.
     */
    internal var taggedUsers = ArrayList<TaggedUser>()
    /**
     * Backing list handed to AutoSuggestionAdapter, so it is cleared and refilled in place on each
     * search result.
     */
    internal val suggestionItems = ArrayList<Any>()
    internal lateinit var autoSuggestionAdapter: AutoSuggestionAdapter
    internal val userInfo: UserInfoProvider by inject()
    internal var analyticsCallback: AnalyticsCallback? = null
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Resolved lazily from Koin under the "config_module" name; its configModel decides the launch
     * type, the analytics callback and the feed deep-link base.
     */
    internal val configuration: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    internal val settingsStore: UserSession by inject()
    internal var facebookCallbackManager: CallbackManager? = null
    /**
     * Filled only from a restored draft's hashtags, then joined with commas into the post
     * analytics event.
     */
    internal var hashtagList = ArrayList<String>()
    internal lateinit var fileType: String
    /**
     * onAddContent allows adding while the holder has at most this many items: with 4 items one
     * more may be added, and at 5 the max-content popup is shown.
     */
    private val maxContentCount = 4
    /**
     * Set once the post request starts, so more file-upload successes cannot create the post
     * twice; nothing in this class resets it.
     */
    internal var isPostUploadStarted = false
    /**
     * Once true, loadThumbnail stops replacing the cover with a video frame, so the first cover
     * chosen or drawn stays.
     */
    internal var isCoverSet = false
    private val hashtagStore: Lazy<HashtagStore> = KoinJavaComponent.inject(HashtagStore::class.java)
    private val accountStore: Lazy<AccountProvider> = KoinJavaComponent.inject(AccountProvider::class.java)
    /**
     * pageCount, currentPosition, isLoading and isLoadingMore drive paging of the friend list;
     * only a response for currentPosition 1 recomputes pageCount.
     */
    internal var pageCount = 0
    internal var currentPosition = 1
    internal var isLoading = false
    internal var isLoadingMore = false
    /**
     * Registered in onCreate; openEditCoverScreen returns at once while this is null.
     */
    private var editCoverLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept so applySuggestion can detach and reattach the same CaptionTextWatcher around its own
     * text change.
     */
    private var setCaption: CaptionTextWatcher? = null
    /**
     * Set to the TEXT value when a restored draft has no content, otherwise from the "contentType"
     * argument; most branches compare it with MediaType2.TEXT.value to tell text posts from media
     * posts.
     */
    internal var contentType: String? = null

    /**
     * Counts as logged in when the Facebook SDK holds a current access token.
     */
    private fun isFacebookLoggedIn(): Boolean = AccessToken.getCurrentAccessToken() != null

    /**
     * Each of these four toggles saves the preference in settingsStore, sets the icon's tag to 1
     * (on) or 0 (off), and swaps the icon; other methods read that tag to learn the current state.
     */
    fun disableInstagramShare() {
        settingsStore.setInstagramShareEnabled(false)
        binding?.obvaToCreatorPostInstagramIcon?.tag = 0
        binding?.obvaToCreatorPostInstagramIcon?.setImageResource(R.drawable.ic_instagram_unselected)
    }

    fun enableFacebookShare() {
        settingsStore.setFacebookShareEnabled(true)
        binding?.obvaToCreatorPostFacebookIcon?.tag = 1
        binding?.obvaToCreatorPostFacebookIcon?.setImageResource(R.drawable.ic_facebook_selected)
    }

    fun enableInstagramShare() {
        settingsStore.setInstagramShareEnabled(true)
        binding?.obvaToCreatorPostInstagramIcon?.tag = 1
        binding?.obvaToCreatorPostInstagramIcon?.setImageResource(R.drawable.ic_instagram_selected)
    }

    fun disableFacebookShare() {
        settingsStore.setFacebookShareEnabled(false)
        binding?.obvaToCreatorPostFacebookIcon?.tag = 0
        binding?.obvaToCreatorPostFacebookIcon?.setImageResource(R.drawable.ic_facebook_unselected)
    }

    /**
     * Uses an empty search string, so it asks for the plain paged friend list.
     */
    internal fun fetchUsers(limit: Int, page: Int): Flow<UserListState> =
        viewModel.getTaggedFriend(UserListRequest("", limit, page))

    internal fun searchUsers(request: UserListRequest): Flow<UserSearchState> {
        return viewModel.getTaggedFriend(request)
    }

    /**
     * Starts the request, then returns the view model's category state flow instead of a flow tied
     * to this call, so the collector sees whatever that shared stream emits.
     */
    internal fun fetchCategories(search: String, limit: Int, page: Int): Flow<CategoryState> {
        val request = CategoryRequest(search, limit, page)
        request.limit = limit
        request.offset = page
        viewModel.getCategoryList(request)
        return viewModel.getCategoryListState()
    }

    /**
     * The position travels with the request so the response can be matched to its item in
     * PostContentDataHolder.contentList.
     */
    internal fun fetchSignedUrl(contentType: String, position: Int): Flow<SignedUrlState> =
        viewModel.getS3Url(SignedUrlRequest(contentType, position))

    /**
     * Not cancelable, so the user must choose between going to their profile (positive) and going
     * home (negative).
     */
    internal fun showPostSuccessDialog() {
        val popup = ConfirmationPopup(
            resources.getString(R.string.miriria_creator_post_success_title),
            resources.getString(R.string.miriria_creator_post_success_message),
            true, true, "CreatorCamera", "NA", "confirmation popup"
        )
        popup.setNegativeButtonText(resources.getString(R.string.miriria_creator_go_to_home))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_creator_go_to_my_profile))
        popup.isCancelable = false
        popup.setOnPositiveClickListener(GoToProfileListener(this, popup))
        popup.setOnNegativeClickListener(GoToHomeListener(this, popup))
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * Expects every item's uploadedUrl to be set already by handleSignedUrlState. A text post
     * sends empty s3Url and thumbnail and type "text"; any other post sends the first item's URL
     * as s3Url and type "multi", so it needs at least one item in the holder.
     */
    internal fun uploadPost(): Flow<PostUploadState> {
        val contentUrls = ArrayList<ContentUrlPram>()
        PostContentDataHolder.contentList.forEachIndexed { index, content ->
            val contentUrl = ContentUrlPram(content.type, mutableListOf(content.uploadedUrl))
            // The first uploaded image becomes the thumbnail when no cover was chosen
            if (index == 0 && contentUrl.type == MediaType2.IMAGE.value && thumbnail.isEmpty()) {
                thumbnail = content.uploadedUrl
            }
            contentUrls.add(contentUrl)
        }
        val isTextPost = MediaType2.TEXT.value == contentType
        val params = UploadVideoParams()
        params.userId = ""
        params.s3Url = if (isTextPost) "" else PostContentDataHolder.contentList[0].uploadedUrl
        params.title = binding?.obvaToCreatorPostVideoTitle?.text.toString()
        params.description = binding?.obvaToCreatorPostVideoCaption?.text.toString()
        params.follow = true
        params.visibility = "PUBLIC"
        // A missing category id is sent as an empty string.
        params.categoryId = selectedCategoryId ?: ""
        params.categoryName = selectedCategoryName
        params.taggedUsers = taggedUsers
        params.contentUrl = contentUrls
        params.thumbnailUrl = if (isTextPost) "" else thumbnail
        params.contentType = if (isTextPost) "text" else "multi"
        params.metaKeys = ""
        return viewModel.uploadVideo(params)
    }

    /**
     * Not cancelable; yes goes to ConfirmYesListener and cancel only dismisses through
     * ConfirmCancelListener.
     */
    internal fun showExitConfirmationDialog() {
        val popup = ConfirmationPopup(
            "",
            resources.getString(R.string.miriria_creator_post_exit_message),
            true,
            true,
            "CreatorCamera",
            "NA",
            "confirmation popup"
        )
        popup.setNegativeButtonText(resources.getString(R.string.miriria_common_cancel))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_common_yes))
        popup.isCancelable = false
        popup.setOnPositiveClickListener(ConfirmYesListener(this, popup))
        popup.setOnNegativeClickListener(ConfirmCancelListener(popup))
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    internal fun uploadFile(result: SignedUrlResult): Flow<FileUploadState>? {
        var body: RequestBody? = null
        try {
            val contents = PostContentDataHolder.contentList
            if (contents[result.position].urls[0].isNotEmpty()) {
                FileInputStream(File(contents[result.position].urls[0])).use { stream ->
                    val bytes = ByteArray(stream.available())
                    body = null
                    while (stream.read(bytes) != -1) {
                        body = if (result.type == MediaType2.VIDEO.value) {
                            bytes.toRequestBody("video/mp4".toMediaTypeOrNull())
                        } else {
                            bytes.toRequestBody("image/*".toMediaTypeOrNull())
                        }
                    }
                }
            } else {
                body = null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val request = body?.let { FileUploadRequest(result.uploadUrl, it, result.position) }
        return request?.let { viewModel.uploadVideoOnSignedUrl(it) }
    }

    /**
     * Clears the chosen cover and sets isBackFromPost before onAddContent, so a non-draft flow
     * pops back to the capture screen and setupContentList later resets the contents.
     */
    internal fun addMoreContent() {
        PostContentDataHolder.thumbnailUri = ""
        thumbnail = ""
        PostContentDataHolder.isBackFromPost = true
        onAddContent()
        (activity as? CreatorActivity)?.onAddMoreContent()
    }

    /**
     * Registers FacebookLoginCallback on the layout's login button with the stored
     * CallbackManager, creating and keeping one if none exists, then clicks the button to start
     * the login; the result comes back through onActivityResult to that manager.
     */
    internal fun loginWithFacebook(accountType: String) {
        LoginManager.getInstance().logInWithPublishPermissions(this, listOf("publish_actions"))
        binding?.obvaToCreatorFacebookLoginButton?.setPermissions(*FacebookPermissionProvider.permissions().toTypedArray())
        binding?.obvaToCreatorFacebookLoginButton?.setFragment(this)
        binding?.obvaToCreatorFacebookLoginButton?.registerCallback(
            facebookCallbackManager ?: CallbackManager.Factory.create().also { facebookCallbackManager = it },
            FacebookLoginCallback(this, accountType)
        )
        binding?.obvaToCreatorFacebookLoginButton?.performClick()
    }

    /**
     * Sends the post straight away, without going through the per-item upload chain.
     */
    internal fun startPostUpload() {
        lifecycleScope.launch {
            uploadPost().collect { handlePostUploadState(it) }
        }
    }

    /**
     * Returns an empty string when there is no view or no chip whose id matches the checked id.
     */
    private fun selectedChipText(): String {
        val chipGroup = binding?.obvaToCreatorCategoryChipGroup ?: return ""
        val checkedChipId = chipGroup.checkedChipId
        return binding?.obvaToCreatorCategoryChipGroup?.findViewById<Chip>(checkedChipId)?.text?.toString() ?: ""
    }

    /**
     * Media posts need a title of 1 to 80 characters: a title of 81 characters shows the too-long
     * toast and returns false. Every post needs a caption. On success the checked chip's text
     * becomes selectedCategoryName.
     */
    internal fun validateInputs(): Boolean {
        if (MediaType2.TEXT.value != contentType) {
            if (binding?.obvaToCreatorPostVideoTitle?.text.toString().isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_creator_title_empty),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            if (binding?.obvaToCreatorPostVideoTitle?.text.toString().length > 80) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_creator_title_too_long),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
        }
        if (binding?.obvaToCreatorPostVideoCaption?.text.toString().isEmpty()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.miriria_creator_caption_empty),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        selectedCategoryName = selectedChipText()
        return true
    }

    /**
     * Fetches one page of friends and routes each state to handleUserListState, which opens the
     * dialog or appends to it.
     */
    internal fun loadUsers(limit: Int, page: Int) {
        lifecycleScope.launch {
            fetchUsers(limit, page).collect { handleUserListState(it) }
        }
    }

    /**
     * Option one opens the cover editor and option two opens the gallery picker.
     */
    private fun onEditCoverClick() {
        val sheet = EditImageSheet()
        sheet.setCallback(object : EditImageSheet.EditImageCallback {
            override fun onOptionOne() = openEditCoverScreen()
            override fun onOptionTwo() = openGallery()
        })
        sheet.show(childFragmentManager, "EditCoverDialog")
    }

    private fun openGallery() {
        // Request code 11 is the code onActivityResult checks to treat the result as a gallery
        // cover.
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 11)
    }

    /**
     * The first tap loads page one; later taps reuse the users already loaded.
     */
    private fun onTagUserClick() {
        if (userProfiles.size <= 0) {
            loadUsers(pageSize, firstPage)
        } else {
            showTagUserDialog(userProfiles)
        }
    }

    /**
     * The positive button posts now and the negative one saves a draft; under an SDK launch the
     * draft button is hidden, so posting is the only choice.
     */
    private fun onUploadClick() {
        val popup = ConfirmationPopup(
            "", resources.getString(R.string.miriria_creator_post_confirmation), true, false,
            "CreatorCamera", "NA", "confirmation popup"
        )
        popup.setNegativeButtonText(resources.getString(R.string.miriria_creator_post_save_draft))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_creator_post_now))
        if (configuration.value.configModel.launchType == LaunchType.SDK) {
            popup.hideNegativeButton()
        }
        popup.setOnPositiveClickListener(PostNowListener(this, popup))
        popup.setOnNegativeClickListener(SaveDraftListener(this, popup))
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * A draft session closes the activity at once; any other session asks before discarding.
     */
    private fun onCloseClick() {
        if (arguments?.containsKey("draft_data") == true) {
            activity?.finish()
        } else {
            showDiscardDialog()
        }
    }

    /**
     * The icon's tag 1 means sharing is on, so a tap offers to turn it off; when the Facebook app
     * is missing, only a toast is shown.
     */
    private fun onFacebookClick() {
        if (requireContext().packageManager.isPackageInstalled("com.facebook.katana")) {
            if (binding?.obvaToCreatorPostFacebookIcon?.tag == 1) {
                showDisableSharingDialog(SocialAccount.FACEBOOK.value)
            } else {
                showEnableSharingDialog(SocialAccount.FACEBOOK.value)
            }
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.miriria_common_facebook_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onInstagramClick() {
        if (requireContext().packageManager.isPackageInstalled("com.instagram.android")) {
            if (binding?.obvaToCreatorPostInstagramIcon?.tag == 1) {
                showDisableSharingDialog(SocialAccount.INSTAGRAM.value)
            } else {
                showEnableSharingDialog(SocialAccount.INSTAGRAM.value)
            }
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.miriria_common_instagram_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Inserts a space and "#" at the caption cursor, coloured with the app's button colour, so the
     * user can type a hashtag there.
     */
    private fun onHashtagClick() {
        val hashtag = SpannableString(" #")
        val color = Color.parseColor(requireContext().getButtonColor())
        hashtag.setSpan(ForegroundColorSpan(color), 0, hashtag.length, 33)
        binding?.obvaToCreatorPostVideoCaption?.let { caption ->
            val selectionStart = caption.selectionStart
            binding?.obvaToCreatorPostVideoCaption?.text?.insert(selectionStart, hashtag)
        }
    }

    /**
     * Same rule as the back-press callback in onCreate: a non-draft media post goes back to add
     * more content; a draft or text post clears the holder and closes the activity.
     */
    private fun onBackClick() {
        if (arguments?.containsKey("draft_data") != true && MediaType2.TEXT.value != contentType) {
            addMoreContent()
            PostContentDataHolder.isEditingPost = false
        } else {
            PostContentDataHolder.clear()
            activity?.finish()
        }
    }

    /**
     * The first item is sent as the default cover and the selected item as the file to edit, so
     * holder.selectedIndex must point at an existing item; a cover already chosen is passed as
     * bitmapCover.
     */
    internal fun openEditCoverScreen() {
        val launcher = editCoverLauncher ?: return
        val intent = Intent(context, EditCoverActivity::class.java)
        val holder = PostContentDataHolder
        if (holder.contentList.size > 0 && holder.contentList[0].urls.isNotEmpty()) {
            intent.putExtra("defaultBitmapCover", holder.contentList[0].urls[0])
            intent.putExtra("defaultBitmapType", holder.contentList[0].type)
        }
        if (holder.thumbnailUri.isNotEmpty()) {
            intent.putExtra("bitmapCover", holder.thumbnailUri)
        }
        intent.putExtra("filePath", holder.contentList[holder.selectedIndex].urls[0])
        intent.putExtra("fileType", holder.contentList[holder.selectedIndex].type)
        launcher.launch(intent)
    }

    internal fun isSocialShareAvailable(): Boolean = false

    /**
     * Text posts keep only users whose status is "0". At most five are shown: seven matches give
     * the first five, four matches give all four. The dropdown is opened from a coroutine after
     * the adapter is updated.
     */
    internal fun handleSearchState(state: UserSearchState, search: String) {
        if (state is UserSearchState.Success && isSearching) {
            val result = state.tagFriendList
            if (isSearching) {
                suggestionItems.clear()
                autoSuggestionAdapter.clearItems()
                // Text posts only suggest users whose status is 0
                val users = if (MediaType2.TEXT.value == contentType) {
                    result.listFriend.filter { it.status == "0" }
                } else {
                    result.listFriend
                }
                if (users.size > 4) {
                    suggestionItems.addAll(users.subList(0, 5))
                } else {
                    suggestionItems.addAll(users)
                }
                autoSuggestionAdapter.setItems(suggestionItems)
            }
            lifecycleScope.launch {
                binding?.obvaToCreatorPostVideoCaption?.showDropDown()
            }
        }
    }

    /**
     * A Success state builds the chips, preselecting the name already chosen if any, and caches
     * the list for updateSelectedCategory.
     */
    internal fun handleCategoryState(state: CategoryState) {
        when (state) {
            is CategoryState.Success -> {
                val categories = state.categoryList.listCategory
                if (::selectedCategoryName.isInitialized) {
                    setCategories(categories, selectedCategoryName)
                } else {
                    setCategories(categories, "")
                }
                categoryList = categories
            }
            is CategoryState.Failure -> showError(state.throwable)
            else -> {}
        }
    }

    /**
     * Only a DATA_FOUND status stores the URL on the matching item and starts that item's upload;
     * other statuses show the server message when there is one.
     */
    internal fun handleSignedUrlState(state: SignedUrlState) {
        when (state) {
            is SignedUrlState.Success -> {
                val response = state.s3Url
                if (StatusCode.DATA_FOUND.code == response.statusCode) {
                    PostContentDataHolder.contentList[response.s3UrlInfo.position].uploadedUrl = response.s3UrlInfo.url
                    val result = response.s3UrlInfo
                    lifecycleScope.launch {
                        uploadFile(result)?.collect { handleFileUploadState(it) }
                    }
                } else if (response.statusMessage.isNotEmpty()) {
                    ToastUtils.showShortToast(activity, response.statusMessage)
                }
            }
            is SignedUrlState.Failure -> showError(state.throwable)
            else -> {}
        }
    }

    /**
     * Only RESULT_OK is handled; the cover URI is read from the "bitmapCover" extra and checked by
     * setCoverImage.
     */
    private fun onEditCoverResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = Uri.parse(result.data?.getStringExtra("bitmapCover") ?: "")
            setCoverImage(imageUri)
        }
    }

    /**
     * handleUserListState: users in either block list are dropped. The index moves forward only
     * when a user is kept, because removing shifts the next user into the same index: with [A, B,
     * C] and B blocked, A is kept, B removed, then C is checked at index 1. Loading more appends
     * to the open dialog; otherwise a new dialog opens with this page.
     */
    internal fun handleUserListState(state: UserListState) {
        when (state) {
            is UserListState.Success -> {
                val result = state.tagFriendList
                if (currentPosition == 1) {
                    // Worked out only for the first page, from the server's total divided by
                    // pageSize with divideRoundingUp.
                    pageCount = result.total.divideRoundingUp(pageSize)
                }
                val blockedUserIds = hashtagStore.value.getBlockedUserIds()
                val blockedByUserIds = accountStore.value.blockedByUserIds
                val users = result.listFriend.toMutableList()
                var index = 0
                while (index < users.size) {
                    if (!blockedUserIds.contains(users[index].userId) && !blockedByUserIds.contains(users[index].userId)) {
                        index++
                        continue
                    }
                    users.removeAt(index)
                }
                if (isLoadingMore) {
                    dialogAdapter.addItems(users)
                } else {
                    showTagUserDialog(users)
                }
                // Only the filtered users are cached, so later searches and reopenings never show
                // blocked users.
                userProfiles.addAll(users)
                isLoading = false
                tagUserBinding?.progressBar?.visibility = View.INVISIBLE
            }
            is UserListState.Failure -> showError(state.throwable)
            else -> {}
        }
    }

    /**
     * Loading shows the progress dialog and Failure hides it. Each Success marks its item; with
     * three items, successes for 0 and 2 leave the post waiting, and the success for 1 makes all
     * true and starts the post once. Positions outside the list are ignored.
     */
    internal fun handleFileUploadState(state: FileUploadState) {
        when (state) {
            is FileUploadState.Loading -> activity?.let { ProgressDialogUtil.show(it) }
            is FileUploadState.Success -> {
                val contents = PostContentDataHolder.contentList
                if (contents.size > state.response.position) {
                    contents[state.response.position].isSuccessFullyUploaded = true
                    // The post itself is created once every file is uploaded
                    if (contents.all { it.isSuccessFullyUploaded } && !isPostUploadStarted) {
                        lifecycleScope.launch {
                            uploadPost().collect { handlePostUploadState(it) }
                        }
                        isPostUploadStarted = true
                    }
                }
            }
            is FileUploadState.Failure -> {
                ProgressDialogUtil.hide()
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * The Graph response is parsed into FacebookDto; a missing JSON object turns into the text
     * "null", which Gson parses to null, so the enable dialog is shown again instead of turning
     * sharing on.
     */
    private fun onGraphResponse(accountType: String, response: GraphResponse) {
        val json = response.jsonObject
        if (Gson().fromJson(json.toString(), FacebookDto::class.java) != null) {
            if (accountType == SocialAccount.INSTAGRAM.value) {
                enableInstagramShare()
            } else {
                enableFacebookShare()
            }
        } else {
            showEnableSharingDialog(accountType)
        }
    }

    /**
     * handlePostUploadState: on Success it hides the progress dialog, sends the analytics event,
     * tells the activity, toasts, clears the holder and removes any draft, then tries Facebook
     * sharing, then Instagram sharing, and otherwise opens the feed. Failure hides the progress
     * dialog and shows the error.
     */
    internal fun handlePostUploadState(state: PostUploadState) {
        when (state) {
            is PostUploadState.Success -> {
                ProgressDialogUtil.hide()
                lifecycleScope.launch {
                    analyticsCallback?.receiveEvent(AnalyticsEvents("creator_post", mutableMapOf(
                        "category_id" to (selectedCategoryId ?: ""), "category_name" to selectedCategoryName,
                        "video_source" to (videoSource ?: ""), "hashtags" to hashtagList.joinToString(","))))
                }
                (activity as? CreatorActivity)?.onPostUploaded()
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_creator_post_uploaded),
                    Toast.LENGTH_LONG
                ).show()
                // Shared content is cleared before sharing. Sharing is skipped when videoPath is
                // not initialised, because drafts never set it.
                PostContentDataHolder.clear()
                // The posted draft is removed in a coroutine, so it is no longer offered as a
                // draft.
                if (arguments?.containsKey("draft_data") == true) {
                    val draft = arguments?.get("draft_data") as DraftVideo
                    lifecycleScope.launch { RemoveVideoTask(this@PostVideoFragment, draft) }
                }
                // Facebook sharing needs the icon turned on, a local videoPath and a token; if the
                // Facebook app is missing this branch is skipped and the Instagram check runs
                // next.
                if (binding?.obvaToCreatorPostFacebookIcon?.tag == 1 && ::videoPath.isInitialized && AccessToken.getCurrentAccessToken() != null) {
                    if (requireContext().packageManager.isPackageInstalled("com.facebook.katana")) {
                        val shareDialog = ShareDialog(requireActivity())
                        // Returns without sharing or opening the feed when no CallbackManager was
                        // created in onCreate.
                        shareDialog.registerCallback(facebookCallbackManager ?: return, FacebookShareCallback(this))
                        val video = ShareVideo.Builder().setLocalUrl(Uri.fromFile(File(videoPath))).build()
                        val content = ShareVideoContent.Builder().setVideo(video).build()
                        // When the dialog can show, the method returns without calling
                        // navigateToFeed; when it cannot, a toast is shown and it also returns
                        // without navigating.
                        if (shareDialog.canShow(content)) {
                            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
                            return
                        }
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.miriria_creator_facebook_share_unavailable),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                // Instagram sharing copies the video into MediaStore and sends a SEND intent aimed
                // at that app's package.
                if (binding?.obvaToCreatorPostInstagramIcon?.tag == 1 && ::videoPath.isInitialized &&
                    requireContext().packageManager.isPackageInstalled("com.instagram.android")
                ) {
                    val path = videoPath
                    try {
                        val intent = Intent("android.intent.action.SEND")
                        intent.setPackage("com.instagram.android")
                        val values = ContentValues()
                        values.put("title", path)
                        values.put("mime_type", "video/mp4")
                        values.put("_data", videoPath)
                        intent.putExtra("android.intent.extra.STREAM", saveVideoToMediaStore(File(videoPath)))
                        intent.type = "video/*"
                        intent.putExtra("android.intent.extra.TEXT", "video/*")
                        // The activity is captured before navigateToFeed finishes it, and the
                        // share intent is started only if some activity can resolve it.
                        val hostActivity = activity
                        navigateToFeed()
                        if (hostActivity?.packageManager?.resolveActivity(intent, 0) != null) {
                            hostActivity.startActivity(intent)
                        }
                        return
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                        return
                    }
                }
                navigateToFeed()
            }
            is PostUploadState.Failure -> {
                ProgressDialogUtil.hide()
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * The old draft is always removed; only when save is true is the category brought up to date
     * and the current form saved as a new draft.
     */
    internal fun replaceDraft(draft: DraftVideo, save: Boolean) {
        lifecycleScope.launch { RemoveVideoTask(this@PostVideoFragment, draft) }
        if (save) {
            updateSelectedCategory()
            saveDraft()
        }
    }

    /**
     * While the caption is touched, the parent is told not to intercept touches so the caption can
     * scroll itself; when the masked action equals 1 the parent may intercept again. Returning
     * false lets the caption handle the event as usual.
     */
    private fun onCaptionTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == binding?.obvaToCreatorPostVideoCaption?.id) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and 0xff) == 1) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Compresses at JPEG quality 25 and prefixes the base64 text with a JPEG data-URL header; a
     * null bitmap gives an empty string.
     */
    internal fun bitmapToDataUrl(bitmap: Bitmap?): String {
        return if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
            "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), 0)
        } else {
            ""
        }
    }

    /**
     * Only RESULT_OK is handled: request code 11 is a gallery cover, and any other code goes to
     * the Facebook CallbackManager, so results with other result codes never reach it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                data?.data?.let { setCoverImage(it) }
            } else {
                facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The Facebook SDK and its CallbackManager are set up only when the config enables Facebook
     * login and sharing, so the manager stays null otherwise and the share and login paths that
     * need it do less.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity?.let { it.isFacebookLoginAndShareEnabled2(configuration) } == true) {
            try {
                FacebookSdk.sdkInitialize(requireContext().applicationContext)
            } catch (e: FacebookException) {
                e.printStackTrace()
            }
            facebookCallbackManager = CallbackManager.Factory.create()
        }
        // Registered with this fragment as lifecycle owner, so the handler is active only while
        // the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (arguments?.containsKey("draft_data") != true && MediaType2.TEXT.value != contentType) {
                    addMoreContent()
                    PostContentDataHolder.isEditingPost = false
                } else {
                    PostContentDataHolder.clear()
                    activity?.finish()
                }
            }
        })
        // Activity result launchers must be registered before the fragment reaches the started
        // state, which is why this happens in onCreate and not when the cover editor is opened.
        editCoverLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEditCoverResult(it)
        }
        // The host is cast to CreatorActivity without a check, so any other host activity throws
        // ClassCastException here.
        val creatorActivity = requireActivity() as CreatorActivity
        creatorActivity.contentController?.let { analyticsCallback = it }
        // When both sources provide a callback, the configured one wins because it is assigned
        // last. With neither, a post reports no event.
        configuration.value.configModel.getMiriRiaAnalyticsCallback()?.let { analyticsCallback = it }
    }

    /**
     * Shows the status bar again: on Android R and later through the insets controller, on older
     * versions by clearing a window flag.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPostVideoBinding.inflate(inflater, container, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            requireActivity().window.clearFlags(1024)
        }
        return binding?.root
    }

    fun applySuggestion(title: String) {
        val suggestion = SpannableString(title)
        val color = Color.parseColor(requireContext().getButtonColor())
        suggestion.setSpan(ForegroundColorSpan(color), 0, suggestion.length, 33)
        val text = binding?.obvaToCreatorPostVideoCaption?.text
        // The word after the last space is replaced by the suggestion
        val start = text?.lastIndexOf(' ')?.plus(1)
        val end = text?.length
        binding?.obvaToCreatorPostVideoCaption?.removeTextChangedListener(setCaption)
        binding?.obvaToCreatorPostVideoCaption?.let { caption ->
            caption.selectionStart
            if (start != null && end != null) {
                binding?.obvaToCreatorPostVideoCaption?.text?.replace(start, end, suggestion)
            }
        }
        binding?.obvaToCreatorPostVideoCaption?.addTextChangedListener(setCaption)
    }

    /**
     * Continue turns off the chosen account's sharing; Not now only dismisses, leaving sharing on.
     */
    fun showDisableSharingDialog(accountType: String) {
        val isInstagram = accountType == SocialAccount.INSTAGRAM.value
        val title = if (isInstagram) {
            requireActivity().getString(R.string.miriria_creator_disable_instagram_sharing)
        } else {
            requireActivity().getString(R.string.miriria_creator_disable_facebook_sharing)
        }
        val message = if (isInstagram) {
            requireActivity().getString(R.string.miriria_creator_disable_instagram_message)
        } else {
            requireActivity().getString(R.string.miriria_creator_disable_facebook_message)
        }
        val popup = ConfirmationPopup(title, message, true, true, "CreatorCamera", "NA", "confirmation popup")
        popup.setNegativeButtonText(resources.getString(R.string.miriria_creator_not_now))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_common_continue))
        popup.isCancelable = false
        popup.setOnPositiveClickListener(object : ConfirmationPopup.OnPositiveClickListener {
            override fun onPositiveClick() {
                popup.dismiss()
                if (accountType == SocialAccount.FACEBOOK.value) {
                    disableFacebookShare()
                } else {
                    disableInstagramShare()
                }
            }
        })
        popup.setOnNegativeClickListener(object : ConfirmationPopup.OnNegativeClickListener {
            override fun onNegativeClick() {
                popup.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * Picks the first category whose name equals the checked chip text; if none matches, or the
     * list is not loaded yet, the previous selectedCategoryId stays.
     */
    fun updateSelectedCategory() {
        selectedCategoryName = selectedChipText()
        if (::categoryList.isInitialized) {
            for (category in categoryList) {
                if (category.categoryName == selectedCategoryName) {
                    selectedCategoryId = category.categoryId
                    return
                }
            }
        }
    }

    override fun onFriendClick(userInfo: UserProfile) = onUserSelected(userInfo)

    fun onUserSelected(profileInfo: UserProfile) {
        val user = TaggedUser(
            profileInfo.email,
            profileInfo.fullName,
            profileInfo.profileImageUrl,
            profileInfo.userId,
            profileInfo.userName
        )
        val isCaptionEmpty = binding?.obvaToCreatorPostVideoCaption?.text?.isEmpty() == true
        val mention = if (isCaptionEmpty) "@" + profileInfo.userName else " @" + profileInfo.userName
        val mentionSpan = SpannableString(mention)
        val color = Color.parseColor(requireContext().getButtonColor())
        mentionSpan.setSpan(ForegroundColorSpan(color), 0, mentionSpan.length, 33)
        val selectionStart = binding?.obvaToCreatorPostVideoCaption?.selectionStart ?: -1
        val position = if (selectionStart < 0) {
            val length = binding?.obvaToCreatorPostVideoCaption?.text?.length ?: -1
            if (length >= 0) binding?.obvaToCreatorPostVideoCaption?.text?.length ?: 0 else selectionStart
        } else {
            selectionStart
        }
        binding?.obvaToCreatorPostVideoCaption?.text?.insert(position, mentionSpan)
        dialog?.dismiss()
        taggedUsers.add(user)
    }

    /**
     * Wires every button; the counter shows the current caption length over the maximum, and
     * threshold 1 lets the suggestion dropdown open after one typed character. The social cards
     * and title are shown only when the config enables Facebook login and sharing.
     */
    fun setupViews() {
        binding?.obvaToCreatorPostVideoHashtag?.setOnClickListener { onHashtagClick() }
        binding?.obvaToCreatorPostVideoBack?.setOnClickListener { onBackClick() }
        binding?.obvaToCreatorEditCover?.setOnClickListener { onEditCoverClick() }
        val count = StringBuilder()
            .append(binding?.obvaToCreatorPostVideoCaption?.text?.length)
            .append('/')
            .append(resources.getString(R.string.miriria_creator_caption_max_length))
            .toString()
        binding?.obvaToCreatorPostVideoTextDescriptionCount?.text = count
        binding?.obvaToCreatorPostVideoTagUser?.setOnClickListener { onTagUserClick() }
        binding?.obvaToCreatorPostVideoCaption?.threshold = 1
        val watcher = CaptionTextWatcher(this)
        setCaption = watcher
        binding?.obvaToCreatorPostVideoCaption?.addTextChangedListener(watcher)
        binding?.obvaToCreatorPostVideoUploadButton?.setOnClickListener { onUploadClick() }
        binding?.obvaToCreatorPostVideoClose?.setOnClickListener { onCloseClick() }
        binding?.obvaToCreatorPostFacebookIcon?.setOnClickListener { onFacebookClick() }
        binding?.obvaToCreatorPostInstagramIcon?.setOnClickListener { onInstagramClick() }
        val socialVisibility = if (activity?.let { it.isFacebookLoginAndShareEnabled2(configuration) } == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.obvaToCreatorPostFacebookCardView?.visibility = socialVisibility
        binding?.obvaToCreatorPostInstagramCardView?.visibility = socialVisibility
        binding?.obvaToCreatorSocialTitle?.visibility = socialVisibility
        binding?.obvaToCreatorPostVideoTitle?.addTextChangedListener(TitleTextWatcher(this))
    }

    /**
     * Matches the query as a substring of fullName with both sides lower-cased under Locale.ROOT;
     * users with an empty full name never match, and an empty query matches every other user.
     */
    fun filterUsers(text: String) {
        val filtered = ArrayList<UserProfile>()
        for (profile in userProfiles) {
            if (profile.fullName.isNotEmpty()) {
                val name = profile.fullName.lowercase(Locale.ROOT)
                val query = text.lowercase(Locale.ROOT)
                if (name.contains(query)) {
                    filtered.add(profile)
                }
            }
        }
        dialogAdapter.replaceItems(filtered)
    }

    /**
     * An SDK launch only closes the activity; any other launch closes it and opens the feed deep
     * link, prefixed with the app's package name, in a new task with post_to_feed set.
     */
    fun navigateToFeed() {
        if (configuration.value.configModel.launchType == LaunchType.SDK) {
            activity?.finish()
        } else {
            activity?.finish()
            // The deep link opens the feed after this activity is finished.
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val deepLink = context?.getString(R.string.miriria_creator_feed_deeplink)?.let {
                it.prefixWithPackageName(configuration.value.configModel.appContext)
            }
            val feedIntent = intent.setData(Uri.parse(deepLink)).putExtra("post_to_feed", true)
            context?.startActivity(feedIntent)
        }
    }

    /**
     * On each resume the saved preference is checked again: Facebook is checked before Instagram,
     * and both need a Facebook access token, else the enable dialog opens. A missing app gives a
     * toast and turns that sharing off; with neither preference, both are turned off, which also
     * resets both icon tags to 0.
     */
    override fun onResume() {
        super.onResume()
        if (settingsStore.isFacebookShareEnabled()) {
            if (requireContext().packageManager.isPackageInstalled("com.facebook.katana")) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    fetchFacebookProfile(AccessToken.getCurrentAccessToken(), SocialAccount.FACEBOOK.value)
                } else {
                    showEnableSharingDialog(SocialAccount.FACEBOOK.value)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_common_facebook_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
                disableFacebookShare()
            }
        } else if (settingsStore.isInstagramShareEnabled()) {
            if (requireContext().packageManager.isPackageInstalled("com.instagram.android")) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    fetchFacebookProfile(AccessToken.getCurrentAccessToken(), SocialAccount.INSTAGRAM.value)
                } else {
                    showEnableSharingDialog(SocialAccount.INSTAGRAM.value)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_common_instagram_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
                disableInstagramShare()
            }
        } else {
            disableFacebookShare()
            disableInstagramShare()
        }
    }

    /**
     * Search always asks for the first page, capped at searchLimit users.
     */
    fun searchUser(search: String) {
        val request = UserListRequest(search, searchLimit, firstPage)
        lifecycleScope.launch {
            searchUsers(request).collect { handleSearchState(it, search) }
        }
    }

    /**
     * Hashtags are each run of non-space characters after "#": the caption "Fun #sun #beach!"
     * gives "#sun" and "#beach!". Tagged users, hashtags and contents are stored as JSON, the
     * draft id is 0, and the category name comes from the checked chip while the id is whatever
     * was last chosen.
     */
    fun saveDraft() {
        val gson = Gson()
        val taggedUsersJson = gson.toJson(taggedUsers)
        val hashtags = ArrayList<String>()
        val matcher = Pattern.compile("#(\\S+)").matcher(binding?.obvaToCreatorPostVideoCaption?.text.toString())
        while (matcher.find()) {
            hashtags.add("#" + matcher.group(1))
        }
        val hashtagsJson = gson.toJson(hashtags)
        val contentsJson = gson.toJson(PostContentDataHolder.contentList)
        selectedCategoryName = selectedChipText()
        lifecycleScope.launch {
            viewModel.insertDraftVideo(DraftVideo(
                0,
                contentsJson,
                binding?.obvaToCreatorPostVideoTitle?.text.toString(),
                binding?.obvaToCreatorPostVideoCaption?.text.toString(),
                hashtags.joinToString(" "),
                selectedCategoryId ?: "",
                taggedUsersJson,
                hashtagsJson,
                videoSource,
                selectedCategoryName
            ))
        }
    }

    /**
     * With no stored user, profileName and profileId stay null.
     */
    private suspend fun loadCreatorProfile() {
        val profile = userInfo.getUser() ?: return
        profileName = profile.userName
        profileId = profile.userId
    }

    /**
     * onViewCreated: a hashtag_title argument wins over a draft; it is inserted at the cursor and
     * no draft is restored. Otherwise a draft_data argument restores contents, title, caption
     * spans, tagged users, hashtags and category. Then the fields from arguments, categories,
     * views, adapter and profile are set up, and the text or media layout is chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configuration.value.configModel.firebaseAnalytics
        binding?.obvaToCreatorPostVideoUploadButton?.setBackgroundDrawable(
            roundedBackground(requireContext(), resources.getDimension(R.dimen.upload_button_radius))
        )
        binding?.obvaToCreatorPostVideoUploadButton?.setDisabledStyle()
        if (!arguments?.getString("hashtag_title").isNullOrEmpty()) {
            hashtagTitle = arguments?.getString("hashtag_title").toString()
            val title = SpannableString(hashtagTitle)
            val color = Color.parseColor(requireContext().getButtonColor())
            title.setSpan(ForegroundColorSpan(color), 0, title.length, 33)
            binding?.obvaToCreatorPostVideoCaption?.let { caption ->
                val selectionStart = caption.selectionStart
                binding?.obvaToCreatorPostVideoCaption?.text?.insert(selectionStart, title)
            }
        } else if (arguments?.containsKey("draft_data") == true) {
            val draft = arguments?.get("draft_data") as DraftVideo
            // An empty restored content list means the draft was a text post, so the text layout
            // is applied at once.
            PostContentDataHolder.contentList = GsonBuilder().create().fromJson<ArrayList<PostContent>>(
                draft.contentUrl,
                TypeToken.getParameterized(ArrayList::class.java, PostContent::class.java).type
            )
            if (PostContentDataHolder.contentList.isEmpty()) {
                contentType = MediaType2.TEXT.value
                setupTextPostView()
            }
            binding?.obvaToCreatorPostVideoTitle?.setText(draft.title)
            binding?.obvaToCreatorPostVideoCaption?.let { caption ->
                if (!draft.description.contains("@") && !draft.description.contains("#")) {
                    caption.setText(draft.description.trim().toString())
                } else {
                    caption.setText(draft.description.trim().toString())
                    // Each tagged user's first "@name" in the trimmed caption is coloured; the end
                    // adds 1 for the "@": in "hi @ann", "@ann" starts at 3 and the span runs from
                    // 3 to 3 + 3 + 1 = 7.
                    var captionSpan = SpannableString(draft.description.trim().toString())
                    if (draft.description.contains("@")) {
                        captionSpan = SpannableString(caption.text.toString().trim())
                        val users: ArrayList<TaggedUser> = GsonBuilder().create().fromJson(
                            draft.taggedUser,
                            TypeToken.getParameterized(ArrayList::class.java, TaggedUser::class.java).type
                        )
                        taggedUsers = users
                        if (users.isNotEmpty()) {
                            for (i in 0 until users.size) {
                                val start = caption.text.toString().trim()
                                    .indexOf("@" + users[i].userName.trim())
                                if (start >= 0) {
                                    val end = users[i].userName.trim().length + start + 1
                                    // Copying into a new SpannableString keeps the spans already
                                    // added for earlier users.
                                    captionSpan = SpannableString(captionSpan)
                                    val color = Color.parseColor(requireContext().getButtonColor())
                                    captionSpan.setSpan(ForegroundColorSpan(color), start, end, 33)
                                }
                                caption.linksClickable = true
                                caption.movementMethod = LinkMovementMethod.getInstance()
                                caption.setText(captionSpan)
                            }
                        }
                    }
                    if (draft.description.contains("#")) {
                        val hashtags: ArrayList<String> = GsonBuilder().create().fromJson(
                            draft.hashtagArray,
                            TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                        )
                        if (hashtags.isNotEmpty()) {
                            for (i in 0 until hashtags.size) {
                                hashtagList.add(hashtags[i])
                                // Each stored hashtag's first occurrence is coloured and also
                                // added to hashtagList: in "go #sun", "#sun" starts at 3 and the
                                // span ends at 3 + 4 = 7.
                                val start = caption.text.toString().trim().indexOf(hashtags[i].trim())
                                if (start >= 0) {
                                    val end = hashtags[i].trim().length + start
                                    val color = Color.parseColor(requireContext().getButtonColor())
                                    captionSpan.setSpan(ForegroundColorSpan(color), start, end, 33)
                                }
                                caption.linksClickable = true
                                caption.movementMethod = LinkMovementMethod.getInstance()
                                caption.setText(captionSpan)
                            }
                        }
                    }
                }
            }
            // The upload button starts enabled only when the draft has a non-empty description.
            if (draft.description.isEmpty()) {
                binding?.obvaToCreatorPostVideoUploadButton?.setDisabledStyle()
            } else {
                binding?.obvaToCreatorPostVideoUploadButton?.setEnabledStyle()
            }
            PostContentDataHolder.title = draft.title
            videoSource = draft.videoSource
            selectedCategoryName = draft.categoryName
            selectedCategoryId = draft.categoryId
        }
        // Read only when the screen is not restoring a draft and videoPath was not set before; a
        // missing string argument becomes the text "null" through toString.
        if (!::videoPath.isInitialized && arguments?.get("draft_data") == null) {
            videoPath = arguments?.getString("file_path").toString()
            videoSource = arguments?.getString("video_source").toString()
            fileType = arguments?.getString("fileType").toString()
        }
        // Categories are requested only when the holder has none cached from an earlier visit.
        if (PostContentDataHolder.categoryList.isEmpty()) {
            lifecycleScope.launch {
                fetchCategories("", pageSize, firstPage).collect { handleCategoryState(it) }
            }
        }
        setupViews()
        autoSuggestionAdapter = AutoSuggestionAdapter(
            requireContext(),
            R.layout.item_auto_suggestion,
            R.id.suggestionText,
            suggestionItems,
            SuggestionClickListener(this)
        )
        binding?.obvaToCreatorPostVideoCaption?.setAdapter(autoSuggestionAdapter)
        lifecycleScope.launch { loadCreatorProfile() }
        // The argument is used only when contentType was not already set by draft restoring.
        if (contentType.isNullOrEmpty()) {
            contentType = arguments?.getString("contentType")
        }
        if (MediaType2.TEXT.value == contentType) {
            setupTextPostView()
        } else {
            PostContentDataHolder.isEditingPost = false
            binding?.obvaToCreatorPostVideoTitle?.setText(PostContentDataHolder.title)
            // Rebuilds the caption word by word with a space after each word. A word starting with
            // @ or # is coloured together with the space before it: for "hi @ann x", the builder
            // holds "hi " (length 3), so start is 2 and end is 2 + 4 + 1 = 7.
            if (PostContentDataHolder.caption.isNotEmpty()) {
                binding?.obvaToCreatorPostVideoCaption?.let { caption ->
                    val text = PostContentDataHolder.caption
                    val words = text.split(" ")
                    val builder = SpannableStringBuilder()
                    // Mentions and hashtags are highlighted
                    for (word in words) {
                        if (!word.startsWith('@') && !word.startsWith('#')) {
                            builder.append(word).append(" ")
                            continue
                        }
                        var start = builder.length - 1
                        if (start <= 0) {
                            start = 0
                        }
                        var end = word.length + start + 1
                        if (text.length <= end) {
                            end = text.length
                        }
                        builder.append(word).setSpan(ForegroundColorSpan(-16776961), start, end, 33)
                        builder.append(" ")
                    }
                    caption.setText(builder)
                }
            }
            // The media path takes categories and the selected category from the holder, then
            // rebuilds the content strip.
            setCategories(PostContentDataHolder.categoryList, PostContentDataHolder.selectedCategory)
            categoryList = PostContentDataHolder.categoryList
            setupContentList()
        }
    }

    /**
     * Asks the Graph API for the token owner's profile fields; the request runs asynchronously and
     * its callback goes to onGraphResponse with the same account type.
     */
    fun fetchFacebookProfile(accessToken: AccessToken?, accountType: String) {
        val parameters = Bundle()
        parameters.putString("fields", "id, first_name, middle_name, last_name, name, picture, email")
        val request = GraphRequest(
            accessToken,
            "/" + accessToken?.userId + "/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { onGraphResponse(accountType, it) }
        )
        request.executeAsync()
    }

    /**
     * setupContentList: when returning from this screen, the holder's contents are reset unless
     * fileType is known and empty, then the current file is added when fileType is non-empty. The
     * strip gets a trailing empty "add content" item, so edit cover shows only when there is at
     * least one real item. Upload is enabled when there are items or it is a text post, and both
     * title and caption are filled.
     */
    fun setupContentList() {
        val contents = ArrayList<PostContent>()
        val holder = PostContentDataHolder
        if (holder.isBackFromPost && (!::fileType.isInitialized || fileType.isNotEmpty())) {
            holder.resetContents()
        }
        holder.isBackFromPost = false
        if (::fileType.isInitialized && fileType.isNotEmpty()) {
            holder.contentList.add(PostContent(fileType, listOf(videoPath)))
        }
        contents.addAll(holder.contentList)
        // Trailing empty item is the "add content" slot
        contents.add(PostContent("", emptyList()))
        showSelectedContent(0)
        val isTitleEmpty = binding?.obvaToCreatorPostVideoTitle?.text?.isEmpty() == true
        val isCaptionEmpty = binding?.obvaToCreatorPostVideoCaption?.text?.isEmpty() == true
        if ((holder.contentList.size > 0 || MediaType2.TEXT.value == contentType) && !isTitleEmpty && !isCaptionEmpty) {
            binding?.obvaToCreatorPostVideoUploadButton?.setEnabledStyle()
        } else {
            binding?.obvaToCreatorPostVideoUploadButton?.setDisabledStyle()
        }
        binding?.obvaToCreatorPostContentRecycler?.adapter = PostContentAdapter(contents, this)
        binding?.obvaToCreatorEditCover?.visibility = if (contents.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * A video gets a frame thumbnail, and the first such frame becomes the cover and the base64
     * thumbnail; an image only marks the cover as set, leaving the cover view unchanged.
     */
    override fun loadThumbnail(view: ImageView, uri: String, type: String) {
        if (MediaType2.VIDEO.value == type) {
            val bitmap = ThumbnailUtils.createVideoThumbnail(uri, 2)
            view.setImageBitmap(bitmap)
            if (!isCoverSet) {
                thumbnail = bitmapToBase64(bitmap).toString()
                binding?.obvaToCreatorPostVideoCover?.setImageBitmap(bitmap)
                isCoverSet = true
            }
        } else {
            view.setImageURI(Uri.parse(uri))
            isCoverSet = true
        }
    }

    override fun onItemClick(position: Int) = onDeleteContent(position)

    override fun onItemLongClick(position: Int) = onMakeCover(position)

    override fun onFooterClick() = onAddContent()

    /**
     * Cancelable; the positive button hands the item position to MakeCoverListener.
     */
    fun onMakeCover(position: Int) {
        val popup = ConfirmationPopup(
            "", resources.getString(R.string.miriria_creator_make_cover_message), true, false,
            "CreatorCamera", "NA", "confirmation popup"
        )
        popup.setNegativeButtonText(resources.getString(R.string.miriria_common_cancel))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_creator_make_cover))
        popup.isCancelable = true
        popup.setOnPositiveClickListener(MakeCoverListener(popup, position, this))
        popup.setOnNegativeClickListener(MakeCoverCancelListener(popup))
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTextPostView() {
        binding?.let { views ->
            PostContentDataHolder.clear()
            views.obvaToCreatorPostVideoTitle.visibility = View.GONE
            views.obvaToCreatorCardview.visibility = View.GONE
            views.obvaToCreatorPostContentRecycler.visibility = View.GONE
            views.obvaToCreatorPostVideoHeader.text = getString(R.string.miriria_creator_text_post_header)
            views.obvaToCreatorPostVideoCaptionContainer.setMinHeight(
                resources.getDimension(R.dimen.text_post_min_height).toInt()
            )
            views.obvaToCreatorPostVideoCaption.hint = getString(R.string.miriria_creator_text_post_hint)
            views.obvaToCreatorConstClose.visibility = View.VISIBLE
            views.obvaToCreatorPostVideoBack.visibility = View.GONE
            views.obvaToCreatorPostVideoCaption.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
            views.obvaToCreatorPostVideoCaption.maxLines = 5
            views.obvaToCreatorPostVideoCaption.movementMethod = ScrollingMovementMethod()
            views.obvaToCreatorPostVideoTextDescriptionCount.visibility = View.VISIBLE
            views.obvaToCreatorPostVideoTextDescriptionCount.text =
                views.obvaToCreatorPostVideoCaption.text.length.toString() + "/" +
                    resources.getString(R.string.miriria_creator_text_post_max_length)
            if (views.obvaToCreatorPostVideoCaption.text.isEmpty()) {
                views.obvaToCreatorPostVideoUploadButton.setDisabledStyle()
            }
            views.obvaToCreatorPostVideoBack.visibility = View.INVISIBLE
            binding?.obvaToCreatorPostFacebookCardView?.visibility = View.GONE
            binding?.obvaToCreatorPostInstagramCardView?.visibility = View.GONE
            binding?.obvaToCreatorSocialTitle?.visibility = View.GONE
            views.obvaToCreatorPostVideoCaption.setOnTouchListener { touched, event -> onCaptionTouch(touched, event) }
            views.obvaToCreatorPostVideoCaption.requestFocus()
            views.obvaToCreatorPostVideoCaption.showKeyboard()
        }
    }

    /**
     * While under the limit, the form's title, caption, categories, chosen category and tagged
     * users are stored in the holder so that onViewCreated can restore them on return. A draft
     * intent loads a creator fragment chosen by CreatorConfig, a return from this screen pops the
     * back stack, and otherwise CreatorFragment is opened.
     */
    fun onAddContent() {
        val holder = PostContentDataHolder
        if (holder.contentList.size <= maxContentCount) {
            holder.title = binding?.obvaToCreatorPostVideoTitle?.text.toString()
            holder.caption = binding?.obvaToCreatorPostVideoCaption?.text.toString()
            holder.categoryList = categoryList
            selectedCategoryName = selectedChipText()
            holder.selectedCategory = selectedCategoryName
            holder.taggedUsers = taggedUsers
            holder.isEditingPost = true
            if (activity?.intent?.hasExtra("draft_data") == true) {
                if (CreatorConfig.isVerticalCreator()) {
                    (context as CreatorActivity).loadFragment(VerticalCreatorFragment.newInstance())
                } else {
                    (context as CreatorActivity).loadFragment(CreatorFragment.newInstance())
                }
            } else if (holder.isBackFromPost) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                ScreenNavigator.openScreen("CreatorFragment", requireActivity())
            }
        } else {
            val popup = ConfirmationPopup(
                "", resources.getString(R.string.miriria_creator_max_content_message), false, false,
                "CreatorCamera", "NA", "confirmation popup"
            )
            popup.setPositiveButtonText(resources.getString(R.string.miriria_common_ok))
            popup.isCancelable = true
            popup.setOnPositiveClickListener(MaxContentListener(popup))
            activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
        }
    }

    /**
     * On Android Q and later the row is inserted as pending, the bytes are written, then pending
     * is cleared so other apps can see the video. A write failure deletes the row and returns
     * null. Only a failed insert reaches the RuntimeException, because the let block yields a
     * non-null value whenever it runs. The whole file is read into memory.
     */
    fun saveVideoToMediaStore(file: File): Uri? {
        val values = ContentValues()
        values.put("_display_name", file.name)
        values.put("mime_type", "video/mp4")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put("relative_path", "")
            values.put("is_pending", 1)
        }
        val collection = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true -> MediaStore.Video.Media.getContentUri("external")
            false -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val resolver = requireContext().contentResolver
        val uri = resolver.insert(collection, values)
        val written = uri?.let {
            resolver.openOutputStream(it)?.use { stream ->
                try {
                    stream.write(file.readBytes())
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    resolver.delete(it, null, null)
                    return null
                }
            }
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put("is_pending", 0)
                resolver.update(it, values, null, null)
            }
        }
        if (written == null) {
            throw RuntimeException("Unable to write file to MediaStore")
        }
        return uri
    }

    /**
     * Text posts get Cancel/Discard post labels and media posts get Keep/Discard video. Discarding
     * clears the holder, then reopens CreatorFragment unless the coming_source argument is
     * "post_video" or it is a text post, in which case the activity closes.
     */
    fun showDiscardDialog() {
        val popup = ConfirmationPopup(
            "", resources.getString(R.string.miriria_creator_discard_message), true, false,
            "CreatorCamera", "NA", "confirmation popup"
        )
        if (MediaType2.TEXT.value == contentType) {
            popup.setNegativeButtonText(resources.getString(R.string.miriria_common_cancel))
            popup.setPositiveButtonText(resources.getString(R.string.miriria_creator_discard_post))
        } else {
            popup.setNegativeButtonText(resources.getString(R.string.miriria_creator_videokeep_btn_title))
            popup.setPositiveButtonText(resources.getString(R.string.miriria_creator_discard_video))
        }
        popup.isCancelable = false
        popup.setOnPositiveClickListener(object : ConfirmationPopup.OnPositiveClickListener {
            override fun onPositiveClick() {
                popup.dismiss()
                PostContentDataHolder.clear()
                if (arguments?.getString("coming_source") != "post_video" && MediaType2.TEXT.value != contentType) {
                    ScreenNavigator.openScreen("CreatorFragment", activity)
                } else {
                    activity?.finish()
                }
            }
        })
        popup.setOnNegativeClickListener(object : ConfirmationPopup.OnNegativeClickListener {
            override fun onNegativeClick() {
                popup.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * Stores the index for the cover editor. A video shows the chosen cover if there is one, else
     * a frame thumbnail that also becomes the base64 thumbnail; an image becomes the cover; an
     * index past the end clears the cover.
     */
    fun showSelectedContent(position: Int) {
        val holder = PostContentDataHolder
        holder.selectedIndex = position
        if (holder.contentList.size > position) {
            val content = holder.contentList[position]
            if (content.type == MediaType2.VIDEO.value) {
                if (holder.thumbnailUri.isNotEmpty()) {
                    setCoverImage(Uri.parse(holder.thumbnailUri))
                } else {
                    val cover = binding?.obvaToCreatorPostVideoCover
                    if (cover != null && content.urls.isNotEmpty()) {
                        val bitmap = ThumbnailUtils.createVideoThumbnail(content.urls[0], 2)
                        cover.setImageBitmap(bitmap)
                        isCoverSet = true
                        thumbnail = bitmapToBase64(bitmap).toString()
                    }
                }
            } else if (content.urls.isNotEmpty()) {
                setCoverImage(Uri.parse(content.urls[0]))
            }
        } else {
            binding?.obvaToCreatorPostVideoCover?.setImageResource(android.R.color.transparent)
        }
    }

    /**
     * Only png, jpg, jpeg and gif endings are accepted, and the size is compared in KB: 4,800,000
     * bytes is 4,687.5 KB and is used, while 5,200,000 bytes is about 5,078 KB and is refused with
     * a toast. With a null size nothing happens. The bitmap is decoded on the IO dispatcher and
     * the data-URL thumbnail is set back on the main thread.
     */
    fun setCoverImage(uri: Uri) {
        val extension = getFileExtension(uri, requireActivity())
        val size = getFileSize(uri, requireActivity())
        if (!extension.endsWith("png") && !extension.endsWith("jpg") &&
            !extension.endsWith("jpeg") && !extension.endsWith("gif")
        ) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.miriria_creator_invalid_image_format),
                Toast.LENGTH_LONG
            ).show()
        } else if (size != null) {
            // Covers are limited to 5000 KB
            if (size / 1024.0f <= 5000.0f) {
                binding?.obvaToCreatorPostVideoCover?.setImageURI(uri)
                isCoverSet = true
                PostContentDataHolder.thumbnailUri = uri.toString()
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }
                    thumbnail = bitmapToDataUrl(bitmap)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.miriria_creator_image_size_exceeded),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Continue enables the chosen account when a Facebook token exists, turning the other off
     * first, or else starts the Facebook login; Not now turns both off.
     */
    fun showEnableSharingDialog(accountType: String) {
        val isInstagram = SocialAccount.INSTAGRAM.value == accountType
        val title = if (isInstagram) {
            requireActivity().getString(R.string.miriria_creator_enable_instagram_sharing)
        } else {
            requireActivity().getString(R.string.miriria_creator_enable_facebook_sharing)
        }
        val message = if (isInstagram) {
            requireActivity().getString(R.string.miriria_creator_enable_instagram_sharing_message)
        } else {
            requireActivity().getString(R.string.miriria_creator_enable_facebook_sharing_message)
        }
        val popup = ConfirmationPopup(title, message, true, true, "CreatorCamera", "NA", "confirmation popup")
        popup.setNegativeButtonText(resources.getString(R.string.miriria_creator_not_now))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_common_continue))
        popup.isCancelable = false
        popup.setOnPositiveClickListener(object : ConfirmationPopup.OnPositiveClickListener {
            override fun onPositiveClick() {
                popup.dismiss()
                if (isFacebookLoggedIn()) {
                    // Only one social account is shared to at a time
                    if (accountType == SocialAccount.FACEBOOK.value) {
                        if (binding?.obvaToCreatorPostInstagramIcon?.tag == 1) {
                            disableInstagramShare()
                        }
                        enableFacebookShare()
                    } else {
                        if (binding?.obvaToCreatorPostFacebookIcon?.tag == 1) {
                            disableFacebookShare()
                        }
                        enableInstagramShare()
                    }
                } else {
                    loginWithFacebook(accountType)
                }
            }
        })
        popup.setOnNegativeClickListener(object : ConfirmationPopup.OnNegativeClickListener {
            override fun onNegativeClick() {
                popup.dismiss()
                disableFacebookShare()
                disableInstagramShare()
            }
        })
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * For an HttpException the body is parsed as APIError and its message is shown only when it is
     * not blank; a body that cannot be parsed shows nothing. Any other throwable shows the generic
     * message.
     */
    fun showError(throwable: Throwable) {
        if (throwable is HttpException) {
            val error = runCatching { Gson().fromJson(throwable.body?.charStream(), APIError::class.java) }.getOrNull()
            if (error != null && !error.statusMessage.isNullOrBlank()) {
                Toast.makeText(activity, error.statusMessage, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(
                activity,
                activity?.getString(R.string.miriria_common_something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Cancelable; the positive button hands the position to DeleteContentListener, which removes
     * the item.
     */
    fun onDeleteContent(position: Int) {
        val popup = ConfirmationPopup(
            "", resources.getString(R.string.miriria_creator_delete_content_message), true, false,
            "CreatorCamera", "NA", "confirmation popup"
        )
        popup.setNegativeButtonText(resources.getString(R.string.miriria_common_cancel))
        popup.setPositiveButtonText(resources.getString(R.string.miriria_common_delete))
        popup.isCancelable = true
        popup.setOnPositiveClickListener(DeleteContentListener(popup, position, this))
        popup.setOnNegativeClickListener(DeleteContentCancelListener(popup))
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }

    /**
     * Builds a new bottom dialog on each call, with its own binding and a new adapter whose
     * listener is this fragment, so taps reach onFriendClick. Typing in the search field filters
     * the loaded users, and UserListScrollListener receives the layout manager to page through the
     * list.
     */
    fun showTagUserDialog(users: List<UserProfile>) {
        dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(1)
        tagUserBinding = DialogTagUserBinding.inflate(LayoutInflater.from(context))
        tagUserBinding?.root?.let { dialog?.setContentView(it) }
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.width = -1
        attributes?.height = -1
        attributes?.flags = 2
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        window?.setGravity(Gravity.BOTTOM)
        attributes?.dimAmount = 0.0f
        window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.dialog_background))
        tagUserBinding?.dialogTitle?.text = getText(R.string.miriria_creator_tag_people)
        tagUserBinding?.dialogTitle?.text = getText(R.string.miriria_creator_tag_people)
        linerLayoutManager = LinearLayoutManager(context)
        linerLayoutManager.orientation = 1
        tagUserBinding?.userRecycler?.layoutManager = linerLayoutManager
        tagUserBinding?.userRecycler?.addOnScrollListener(UserListScrollListener(this, linerLayoutManager))
        tagUserBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                filterUsers(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        tagUserBinding?.closeButton?.setOnClickListener { dialog?.dismiss() }
        dialogAdapter = TagUserAdapter(requireContext())
        dialogAdapter.setListener(this)
        dialogAdapter.addItems(users)
        tagUserBinding?.userRecycler?.adapter = dialogAdapter
        dialog?.setOnDismissListener { }
        dialog?.show()
    }

    /**
     * Names are shown in a chip group of at most two rows with More/Hide toggles, with the
     * selected name preselected. For a draft, the chip at the index of the draft's category id is
     * checked, and the method returns after the first match.
     */
    fun setCategories(categories: List<CategoriesList>, selected: String) {
        binding?.obvaToCreatorCategoryChipGroup?.setMaxRow(2)
        binding?.obvaToCreatorCategoryChipGroup?.setShowText("More")
        binding?.obvaToCreatorCategoryChipGroup?.setHideText("Hide")
        val names = ArrayList<String>()
        for (category in categories) {
            names.add(category.categoryName)
        }
        binding?.obvaToCreatorCategoryChipGroup?.populateChips(names, selected)
        if (arguments?.containsKey("draft_data") == true) {
            val draft = arguments?.get("draft_data") as DraftVideo
            for (i in categories.indices) {
                if (categories[i].categoryId == draft.categoryId) {
                    binding?.obvaToCreatorCategoryChipGroup?.check(i)
                    var chipView: View? = null
                    binding?.obvaToCreatorCategoryChipGroup?.let { group ->
                        chipView = binding?.obvaToCreatorCategoryChipGroup?.getChildAt(group.checkedChipId)
                    }
                    val chip = chipView as Chip? ?: return
                    chip.isChecked = true
                    return
                }
            }
        }
    }

    /**
     * One signed-URL request per item; each success goes on to that item's file upload.
     */
    internal fun loadSignedUrl(contentType: String, position: Int) {
        lifecycleScope.launch {
            fetchSignedUrl(contentType, position).collect { handleSignedUrlState(it) }
        }
    }

    /**
     * The three values become the file_path, fileType and hashtag_title arguments that
     * onViewCreated reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(filepath: String, fileType: String, hashtagTitle: String): PostVideoFragment {
            val fragment = PostVideoFragment()
            fragment.arguments = bundleOf(
                "file_path" to filepath,
                "fileType" to fileType,
                "hashtag_title" to hashtagTitle
            )
            return fragment
        }
    }

    /**
     * Each call looks up UserSession in the Koin of the given component with the stored qualifier
     * and parameters, so nothing is cached here.
     */
    class UserSessionResolver(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) {
        operator fun invoke(): UserSession = callbacks.getKoin().get(
                UserSession::class,
                qualifier,
                parameters,
            )
    }

    /**
     * Same lookup as UserSessionResolver, for CreatorService.
     */
    class CreatorServiceResolver(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) {
        operator fun invoke(): CreatorService = callbacks.getKoin().get(
                CreatorService::class,
                qualifier,
                parameters,
            )
    }

    /**
     * Builds the owner through a_2.from with the fragment passed in both positions.
     */
    class FragmentOwnerProvider(private val fragment: Fragment) {
        operator fun invoke(): a_2 = a_2.from(
            fragment,
            fragment,
        )
    }

    /**
     * parameters2 is used when it is not null, else parameters; the scope always comes from the
     * fragment.
     */
    class ViewModelResolver(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
        private val ownerProvider: () -> a_2,
        private val parameters2: ParametersDefinition?,
    ) {
        /**
         * Each call resolves a CreatorViewModel in the store of ownerProvider's owner, in the fragment's scope.
         */
        @OptIn(KoinInternalApi::class)
        operator fun invoke(): ViewModel = resolveViewModel(
            CreatorViewModel::class,
            ownerProvider().storeOwner.viewModelStore,
            null,
            CreationExtras.Empty,
            qualifier,
            fragment.getKoinScope(),
            parameters2 ?: parameters,
        )
    }

    /**
     * Confirming only dismisses the popup.
     */
    class OnConfirmCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.OnConfirmListener {
        override fun onConfirm() {
            popup.dismiss()
        }
    }
    /**
     * Same as OnConfirmCallback: confirming only dismisses the popup.
     */
    class OnDismissCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.OnConfirmListener {
        override fun onConfirm() {
            popup.dismiss()
        }
    }
}
