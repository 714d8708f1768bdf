/*
 * Runs the last step of posting: the user edits a title and a caption with highlighted @mentions
 * and #hashtags, picks a category chip, chooses a cover and then publishes the media items or
 * saves them as a draft. PostContentDataHolder holds the state that outlives this fragment: the
 * media list, title, caption, category, cover URI and the isAddMore/isEditing flags.
 * onAddMoreClick writes the form into it, and the next instance reads it back in onViewCreated.
 * Publishing is a chain. Each item first gets a pre-signed URL (handlePresignedUrlState), then its
 * bytes are uploaded (handleFileUploadState). Once every item is flagged as uploaded, a single
 * post request runs (handlePostUploadState). After that comes the optional Facebook or Instagram
 * share and then navigation. A "draft_data" argument switches the screen into draft mode, which
 * restores fields from a DraftVideo and replaces that draft when it is saved again.
 */
package com.miriria.creator.ui.vertical

import app.vertical.tasks.removeVideoTask
import app.creator.ui.ItemAdapter as AutoSuggestionAdapter
import app.creator.ui.ContentAdapter3 as MediaAdapter
import app.creator.ui.ContentAdapter as ProfileTagAdapter
import analytics.AnalyticsManager
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import block.BlockedUserStore as BlockedUsersRepository
import session.AccountProvider
import analytics.events.CompositeEventListener as AnalyticsCallback
import app.category.model.CategoryInfo as Category
import app.category.model.CategoryParams
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.EditCoverActivity
import com.miriria.creator.ui.square.CreatorFragment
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
import helper.ScreenNavigator as FragmentLauncher
import app.base2.ToastHelper as MessageHelper
import helper.PostContentDataHolder
import app.session.SessionConfig as ConfigRepository
import app.client.model.ContentUrl as MediaContent
import app.dialog.commonvertical.EditImageSheet as EditCoverDialog
import com.miriria.creator.ui.CreatorActivity as PostFlowListener
import app.binding4.SearchPanelBinding as PostDialogBinding
import app.binding4.FormBinding as VerticalPostVideoBinding
import app.common.util.divideRoundingUp
import app.common.util.getFileExtension
import app.common.util.getFileSize
import app.common.util.isPackageInstalled
import app.common.util.isFacebookLoginAndShareEnabled2
import utils.BackgroundUtils.roundedBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.launch.LaunchType
import dialog.LoadingDialog as ProgressLoader
import timber.log.Timber
import listener.ContentClickListener as MediaListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import popup.ConfirmationPopup as ConfirmationDialog
import session.UserSession as SharePreferences
import tag.friend.TagFriendInfo as Profile
import creator.R
import app.creator.model.CreatorParams as SearchParams
import creatorconfig.CreatorConfig
import creatorconfig.FacebookPermissionProvider
import social.SocialAccount as SocialPlatform
import app.state.CategoryListState as CategoryState
import app.state.ResponseState as FileUploadState
import app.state.UploadVideoState as PostUploadState
import app.state.S3UrlState as PresignedUrlState
import app.state.TagFriendListState as ProfileState
import app.state.TagFriendListState as SuggestionState
import api.codes.ApiErrorCode as ApiStatus
import listeners.TagFriendClickListener as ProfileSelectListener
import app.common.util.prefixWithPackageName
import app.common.util.getButtonColor
import media.MediaType2 as ContentType
import app.upload.model.UploadVideoOnSignedUrlParams as FileUploadParams
import app.upload.model.S3UrlInfo as PresignedUrl
import app.upload.model.SignedUrlParams as PresignedUrlParams
import app.postvideo.PostVideoViewModel as VideoPostViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import androidx.core.net.toUri
import app.postvideo.PostVideoViewModel as CreatorRepository
import kotlinx.coroutines.delay
import dialog.LoadingDialog as LoaderUtils
import draft.DraftVideo as PostRequest
import popup.ConfirmationPopup
import session.UserSession
import session.UserSession as CreatorSettings

/**
 * Acts as the listener for two adapters: MediaAdapter calls it for thumbnails, deletes, cover
 * picks and the add-more footer, and ProfileTagAdapter calls it when a profile is picked in the
 * tag dialog.
 */
class VerticalPostVideoFragment : Fragment(), MediaListener, ProfileSelectListener {

    companion object {

        /**
         * Request code for the gallery picker started from onEditCoverClick; onActivityResult only
         * handles results that carry this code together with RESULT_OK.
         */
        private const val PICK_IMAGE_REQUEST_CODE = 11

        /**
         * Builds a new-post instance. The keys "file_path", "fileType" and "hashtag_title" are
         * read back in onViewCreated. This factory never sets "draft_data", so instances built
         * here always take the new-post path.
         */
        @JvmStatic
        fun newInstance(
            filepath: String,
            fileType: String,
            hashtagTitle: String
        ): VerticalPostVideoFragment {

            val fragment = VerticalPostVideoFragment()

            val bundle = bundleOf(
                "file_path" to filepath,
                "fileType" to fileType,
                "hashtag_title" to hashtagTitle
            )

            fragment.arguments = bundle
            return fragment
        }
    }

    /* ===========================================================
       BINDINGS & STATE
       =========================================================== */
    private var binding: VerticalPostVideoBinding? = null
    /**
     * Binding of the tag-people dialog; showProfileDialog inflates a fresh one on every call, and
     * the scroll loader and search field are reached through it.
     */
    private var dialogBinding: PostDialogBinding? = null
    /**
     * Set in onViewCreated, either from the draft's contentUrl or from the "file_path" argument.
     * setupMediaList uses it for the newly added item, and the Facebook and Instagram shares after
     * posting read it as a local file path.
     */
    private lateinit var videoPath: String
    /**
     * Holds the cover sent as thumbnailUrl. It is a JPEG data URL from bitmapToDataUrl, the
     * uploaded URL of the first item when that item is an image, or "" after discardAndClose.
     */
    private lateinit var thumbnail: String
    /**
     * Resolved from categoryList by matching the checked chip's name; it keeps its previous value
     * when no category name matches.
     */
    private var selectedCategoryId: String? = null
    /**
     * Text of the checked chip. When no chip is checked, findViewById returns null and
     * text.toString() gives the string "null", which is why validatePostInput tests for that
     * literal.
     */
    private lateinit var selectedCategoryName: String

    /* ===========================================================
       REPOSITORIES & VIEW MODELS
       =========================================================== */
    val viewModel: VideoPostViewModel by viewModel()
    /**
     * Stores the Facebook and Instagram share toggles so that onViewCreated can restore the icons;
     * selectFacebook, selectInstagram and the uncheck methods write to it.
     */
    val shareState: SharePreferences by inject()
    /**
     * Config lookup under the "config_module" qualifier; it supplies launchType (SDK hosts get no
     * draft button and simply finish), the analytics callback, the app context for the feed
     * deeplink and the Facebook enable check.
     */
    private val configLazy: Lazy<ConfigRepository> =
        KoinJavaComponent.inject(ConfigRepository::class.java, named("config_module"))
    /**
     * Both lazies are read only in handleProfileState, to drop users this user blocked and users
     * who blocked this user from each page of taggable profiles.
     */
    private val blockedIdsLazy: Lazy<BlockedUsersRepository> =
        KoinJavaComponent.inject(BlockedUsersRepository::class.java)
    private val accountLazy: Lazy<AccountProvider> = KoinJavaComponent.inject(AccountProvider::class.java)
    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Created in onCreate only when Facebook login and share are enabled; loginWithFacebook and
     * the post-upload ShareDialog register their callbacks on it.
     */
    private lateinit var callbackManager: CallbackManager

    /* ===========================================================
       UI + LIST STATE
       =========================================================== */
    private var taggedUsers = ArrayList<TaggedUser>()
    private var searchQuery: String? = null
    private var hashtagQuery: String? = null
    private lateinit var linerLayoutManager: LinearLayoutManager
    private var profileList = ArrayList<Profile>()
    /**
     * Shared by reference with autoSuggestionAdapter and SuggestionPickListener, so
     * handleSuggestionState refills this same list instead of replacing it; it holds at most five
     * profiles.
     */
    private val suggestionList = ArrayList<Any>()
    private var hashtagList = ArrayList<String>()
    /**
     * Seeded from the holder in onViewCreated and replaced when categories load; used only to map
     * a chip's name back to its category id.
     */
    private lateinit var categoryList: List<Category>

    // Paging of the taggable profile list
    private var pageSize = 25
    private var suggestionLimit = 5
    private var firstPage = 1
    private var currentPage = 1
    private var totalPages = 0
    private var isLoading = false
    private var loadingMore = false

    /**
     * Cap on media items: onAddMoreClick lets the user go and add another item only while
     * contentList holds fewer than this.
     */
    private val maxMediaCount = 4

    /* ===========================================================
       DIALOGS
       =========================================================== */
    private var dialog: Dialog? = null

    /* ===========================================================
       ADAPTERS
       =========================================================== */
    private lateinit var dialogAdapter: ProfileTagAdapter
    private lateinit var autoSuggestionAdapter: AutoSuggestionAdapter

    /* ===========================================================
       MISC STATE
       =========================================================== */
    private var hashtagTitle: String? = null
    /**
     * Left uninitialized in draft mode. setupMediaList checks isInitialized and whether it is
     * empty to decide whether a new item was passed in.
     */
    private lateinit var fileType: String
    /**
     * Set to true before each suggestion search, and cleared by the first success handled
     * afterwards, so only one drop-down refresh happens per keystroke.
     */
    private var fetchSuggestions = false
    /**
     * Makes sure the final post request starts once, even if more upload successes arrive after
     * every item is already flagged.
     */
    private var isPostStarted = false
    /**
     * Kept as a field so insertHashtagText can detach it and reattach it around its own text
     * replacement.
     */
    private var textWatcher: TextWatcher? = null
    private var analyticsCallback: AnalyticsCallback? = null

    /* ===========================================================
       EDIT COVER
       =========================================================== */
    private var editCoverLauncher: ActivityResultLauncher<Intent>? = null
    private var coverPosition: Int? = 0

    /* ===========================================================
       LIFECYCLE
       =========================================================== */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Receives only the gallery pick from onEditCoverClick. The picked URI still has to pass
        // the format and size checks in handleSelectedImage before it becomes the cover.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE_REQUEST_CODE) {
            val selectedUri = data?.data
            if (selectedUri != null) {
                handleSelectedImage(selectedUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Facebook SDK is initialised only when the feature is enabled; otherwise
        // callbackManager stays uninitialized and the share icons are hidden by bindViews.
        if (activity?.let { it.isFacebookLoginAndShareEnabled2(configLazy) } == true) {
            try {
                FacebookSdk.sdkInitialize(requireContext().applicationContext)
            } catch (e: FacebookException) {
                e.printStackTrace()
            }
            callbackManager = CallbackManager.Factory.create()
        }

        // In draft mode, back throws away the shared state and closes the activity. Otherwise
        // discardAndClose returns to capture so the current item can be redone. isEditing is set
        // to false after that call because onAddMoreClick sets it to true.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (arguments?.containsKey("draft_data") == true) {
                        PostContentDataHolder.clear()
                        activity?.finish()
                    } else {
                        discardAndClose()
                        PostContentDataHolder.isEditing = false
                    }
                }
            })

        // Cover editor results come back here whether the editor was opened from the edit-cover
        // sheet or from a long-press on a media item.
        editCoverLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onCoverEditResult(it) }

        (requireActivity() as? CreatorActivity)
            ?.contentController
            ?.let { analyticsCallback = it }

        configLazy.value.configModel.getMiriRiaAnalyticsCallback()
            ?.let { analyticsCallback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar is brought back for the form: on API 30+ through WindowInsetsController,
        // and on older versions by clearing FLAG_FULLSCREEN.
        binding = VerticalPostVideoBinding.inflate(inflater, container, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(
                WindowInsets.Type.statusBars()
            )
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.postButton?.setBackgroundDrawable(
            roundedBackground(requireContext(), resources.getDimension(R.dimen.upload_button_radius))
        )
        // When the screen opens from a hashtag, the title is inserted in the button colour at the
        // cursor, which is the start of the still-empty caption.
        if (!arguments?.getString("hashtag_title").isNullOrEmpty()) {
            val title = arguments?.getString("hashtag_title").toString()
            hashtagTitle = title
            val spannable = SpannableString(title)
            val parseColor = Color.parseColor(requireContext().getButtonColor())
            spannable.setSpan(
                ForegroundColorSpan(parseColor), 0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.descriptionEditText?.let { descriptionView ->
                val selectionStart = descriptionView.selectionStart
                binding?.descriptionEditText?.text?.insert(selectionStart, spannable)
            }
        } else if (arguments?.get("draft_data") != null &&
            "post_video" == arguments?.get("coming_source")
        ) {
            val draft = arguments?.get("draft_data") as DraftVideo
            binding?.titleEditText?.setText(draft.title)
            binding?.descriptionEditText?.let { descriptionView ->
                if (!draft.description.contains("@") && !draft.description.contains("#")) {
                    descriptionView.setText(draft.description?.trim())
                } else {
                    descriptionView.setText(draft.description.trim())
                    var spannable = SpannableString(draft.description.trim())
                    if (draft.description.contains("@")) {
                        // For each tagged user, the first "@userName" in the trimmed caption is
                        // coloured; end adds 1 for the '@'. For example, in "hi @ann" with user
                        // "ann", start is 3 and end is 3 + 3 + 1 = 7. Rewrapping the
                        // SpannableString each pass keeps the spans already set, because the
                        // constructor copies spans from a Spanned source.
                        spannable = SpannableString(descriptionView.text.toString().trim())
                        // The draft's taggedUser field is a JSON array of TaggedUser, the same
                        // form saveDraft writes with Gson.
                        val users: ArrayList<TaggedUser> = GsonBuilder().create().fromJson(
                            draft.taggedUser,
                            TypeToken.getParameterized(ArrayList::class.java, TaggedUser::class.java).type
                        )
                        if (users.isNotEmpty()) {
                            for (i in 0 until users.size) {
                                val start = descriptionView.text.toString().trim()
                                    .indexOf("@" + users[i].userName.trim())
                                if (start >= 0) {
                                    val end = users[i].userName.trim().length + start + 1
                                    spannable = SpannableString(spannable)
                                    val parseColor = Color.parseColor(requireContext().getButtonColor())
                                    spannable.setSpan(
                                        ForegroundColorSpan(parseColor), start, end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                descriptionView.linksClickable = true
                                descriptionView.movementMethod = LinkMovementMethod.getInstance()
                                descriptionView.setText(spannable)
                            }
                        }
                    }
                    // Hashtags are coloured on the same spannable as the mentions, so both sets of
                    // spans survive. Here end is start plus the tag length, because the tag
                    // already includes '#'. For example, "#fun" at index 5 ends at 9.
                    if (draft.description.contains("#")) {
                        val hashtags: ArrayList<String> = GsonBuilder().create().fromJson(
                            draft.hashtagArray,
                            TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                        )
                        if (hashtags.isNotEmpty()) {
                            for (i in 0 until hashtags.size) {
                                hashtagList.add(hashtags[i])
                                val start = descriptionView.text.toString().trim()
                                    .indexOf(hashtags[i].trim())
                                if (start >= 0) {
                                    val end = hashtags[i].trim().length + start
                                    val parseColor = Color.parseColor(requireContext().getButtonColor())
                                    spannable.setSpan(
                                        ForegroundColorSpan(parseColor), start, end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                descriptionView.linksClickable = true
                                descriptionView.movementMethod = LinkMovementMethod.getInstance()
                                descriptionView.setText(spannable)
                            }
                        }
                    }
                }
            }
            // Copies the draft into the shared holder so the chip, title, caption and media steps
            // below read draft values. The draft's contentUrl is decoded as a JSON list of
            // MediaContent and replaces the holder's media list.
            videoPath = draft.contentUrl
            PostContentDataHolder.title = draft.title
            PostContentDataHolder.description = draft.description
            PostContentDataHolder.selectedCategory = draft.categoryName
            selectedCategoryName = draft.categoryName
            selectedCategoryId = draft.categoryId
            val content: ArrayList<MediaContent> = GsonBuilder().create().fromJson(
                draft.contentUrl,
                TypeToken.getParameterized(ArrayList::class.java, MediaContent::class.java).type
            )
            PostContentDataHolder.contentList = content
        }

        // Restores the saved share choice. Facebook wins if both are stored, so at most one icon
        // starts out selected.
        if (shareState.isFacebookShareEnabled()) {
            selectFacebook()
            uncheckInstagram()
        } else if (shareState.isInstagramShareEnabled()) {
            uncheckFacebook()
            selectInstagram()
        } else {
            uncheckInstagram()
            uncheckFacebook()
        }

        // The new-post path runs only if the draft path did not set videoPath. A missing argument
        // becomes the string "null" through toString.
        if (!::videoPath.isInitialized && arguments?.get("draft_data") == null) {
            videoPath = arguments?.getString("file_path").toString()
            fileType = arguments?.getString("fileType").toString()
        }

        // Categories are fetched only when the holder has none cached: empty query, 25 per page,
        // page 1. Returning from add-more reuses the cached list.
        if (PostContentDataHolder.categoryList.isEmpty()) {
            lifecycleScope.launch {
                getCategoriesFlow("", pageSize, firstPage).collect { handleCategoryState(it) }
            }
        }

        bindViews()

        // Choosing a drop-down entry goes through SuggestionPickListener to insertHashtagText,
        // which replaces the last word typed.
        autoSuggestionAdapter = AutoSuggestionAdapter(
            requireContext(),
            R.layout.item_auto_suggestion,
            R.id.suggestionText,
            suggestionList,
            SuggestionPickListener(suggestionList) { selected: String -> insertHashtagText(selected) }
        )
        binding?.descriptionEditText?.setAdapter(autoSuggestionAdapter)

        PostContentDataHolder.isEditing = false
        // The title and caption are always reloaded from the holder. On the draft path they were
        // just copied there, so the draft values stay.
        binding?.titleEditText?.setText(PostContentDataHolder.title)

        // Rebuilds the caption from the holder word by word. Words starting with '@' or '#' get a
        // blue span, and every word is followed by one space. For example, "hi @ann #x" becomes
        // "hi @ann #x " with spans on 3..7 and 8..10. This replaces any spans set on the draft
        // path.
        if (PostContentDataHolder.description.isNotEmpty()) {
            binding?.descriptionEditText?.let { descriptionView ->
                val words = PostContentDataHolder.description.split(" ")
                val builder = SpannableStringBuilder()
                for (word in words) {
                    if (!word.startsWith('@') && !word.startsWith('#')) {
                        builder.append(word).append(" ")
                        continue
                    }
                    // Highlight mentions and hashtags
                    val start = builder.length
                    builder.append(word).setSpan(
                        ForegroundColorSpan(Color.BLUE), start, start + word.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(" ")
                }
                descriptionView.setText(builder)
            }
        }

        // Uses the cached categories; if that list is empty, the chips stay empty until
        // handleCategoryState fills them. categoryList must be set here before validation or draft
        // saving reads it.
        setupCategoryChips(PostContentDataHolder.categoryList, PostContentDataHolder.selectedCategory)
        categoryList = PostContentDataHolder.categoryList
        setupMediaList()

        lifecycleScope.launch {
            analyticsManager.trackPostScreenView(analyticsCallback)
        }
    }

    /* ===========================================================
       SETUP
       =========================================================== */

    fun bindViews() {
        binding?.hashtagButton?.setOnClickListener { onHashtagClick(it) }
        binding?.backButton?.setOnClickListener { onBackClick(it) }
        binding?.editCoverButton?.setOnClickListener { onEditCoverClick(it) }

        val countText = StringBuilder()
            .append(binding?.descriptionEditText?.text?.length)
            .append('/')
            .append(resources.getString(R.string.miriria_creator_caption_max_length))
            .toString()
        binding?.descriptionCount?.text = countText

        binding?.tagPeopleButton?.setOnClickListener { onProfilesClick(it) }
        // A threshold of 1 lets the drop-down open after a single character, once
        // handleSuggestionState calls showDropDown.
        binding?.descriptionEditText?.threshold = 1

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change refreshes the counter and looks at the text after the last space. "@"
            // plus at least one character starts a profile search without the '@'. For example,
            // "hello @jo" searches "jo", while a lone "@" does nothing. A word starting with '#'
            // is only stored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.descriptionCount?.text = StringBuilder()
                    .append(s?.length)
                    .append('/')
                    .append(resources.getString(R.string.miriria_creator_caption_max_length))
                    .toString()
                val lastWord = s?.toString()?.substringAfterLast(' ').orEmpty()
                if (lastWord.startsWith("@") && lastWord.length > 1) {
                    fetchSuggestions = true
                    fetchTaggableProfiles(lastWord.substring(1))
                } else if (lastWord.startsWith("#")) {
                    hashtagQuery = lastWord
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        textWatcher = watcher
        binding?.descriptionEditText?.addTextChangedListener(watcher)

        binding?.postButton?.setOnClickListener { onPostClick(it) }
        binding?.facebookShareIcon?.setOnClickListener { onFacebookClick(it) }
        binding?.instagramShareIcon?.setOnClickListener { onInstagramClick(it) }

        // The share icons and label are shown only when Facebook login and share are enabled,
        // which is also the case in which onCreate set up callbackManager.
        if (activity?.let { it.isFacebookLoginAndShareEnabled2(configLazy) } == true) {
            binding?.facebookShareIcon?.visibility = View.VISIBLE
            binding?.instagramShareIcon?.visibility = View.VISIBLE
            binding?.shareLabel?.visibility = View.VISIBLE
        } else {
            binding?.facebookShareIcon?.visibility = View.GONE
            binding?.instagramShareIcon?.visibility = View.GONE
            binding?.shareLabel?.visibility = View.GONE
        }
    }

    /**
     * Builds the media strip from the holder. When returning with isAddMore set, the last item is
     * removed first and the new file, if any, is appended. For example, [A, B] with isAddMore and
     * a new video C gives [A, C]. An empty MediaContent is always added last as the add-more
     * footer. Finally the cover is taken from item 0.
     */
    fun setupMediaList() {
        val mediaList: MutableList<MediaContent> = ArrayList()
        if (PostContentDataHolder.isAddMore) {
            if (!::fileType.isInitialized || fileType.isNotEmpty()) {
                PostContentDataHolder.removeLastItem()
            }
        }
        PostContentDataHolder.isAddMore = false
        if (::fileType.isInitialized && fileType.isNotEmpty()) {
            PostContentDataHolder.contentList.add(MediaContent(fileType, listOf(videoPath)))
        }
        mediaList.addAll(PostContentDataHolder.contentList)
        mediaList.add(MediaContent("", emptyList()))
        selectMedia(0)
        binding?.mediaRecyclerView?.adapter = MediaAdapter(mediaList, this)
    }

    /**
     * Limits the group to two rows, with "More"/"Hide" toggle chips, and pre-checks the chip whose
     * text equals selectedCategory. In draft mode it also passes the matching list index i to
     * check(), reads back the child at the checked id and stops at the first category id match.
     */
    fun setupCategoryChips(list: List<Category>, selectedCategory: String) {
        binding?.categoryChipGroup?.setMaxRow(2)
        binding?.categoryChipGroup?.setShowText("More")
        binding?.categoryChipGroup?.setHideText("Hide")
        val names = ArrayList<String>()
        for (category in list) {
            names.add(category.categoryName)
        }
        binding?.categoryChipGroup?.populateChips(names, selectedCategory)
        if (arguments?.containsKey("draft_data") == true) {
            var chipView: View? = null
            val draft = arguments?.get("draft_data") as DraftVideo
            for (i in 0 until list.size) {
                if (list[i].categoryId == draft.categoryId) {
                    binding?.categoryChipGroup?.check(i)
                    binding?.categoryChipGroup?.let { group ->
                        val checkedChipId = group.checkedChipId
                        chipView = binding?.categoryChipGroup?.getChildAt(checkedChipId)
                    }
                    val chip = chipView as Chip?
                    chip?.isChecked = true
                    return
                }
            }
        }
    }

    /* ===========================================================
       USER ACTIONS
       =========================================================== */

    private fun discardAndClose() {
        PostContentDataHolder.thumbnailUri = ""
        thumbnail = ""
        PostContentDataHolder.isAddMore = true
        onAddMoreClick()
        (activity as? PostFlowListener)?.onAddMoreContent()
    }

    /**
     * Asks for publish permission through LoginManager, then sets up the login button with the
     * provider's permissions and this callback and clicks it. A successful login selects whichever
     * platform started the flow. Cancel does nothing.
     */
    private fun loginWithFacebook(platform: String) {
        val permissions = listOf("publish_actions")
        LoginManager.getInstance().logInWithPublishPermissions(this, permissions)
        binding?.facebookLoginButton?.setPermissions(*FacebookPermissionProvider.permissions().toTypedArray())
        binding?.facebookLoginButton?.setFragment(this)
        binding?.facebookLoginButton?.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    if (platform == SocialPlatform.FACEBOOK.value) {
                        selectFacebook()
                    } else {
                        selectInstagram()
                    }
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                }
            })
        binding?.facebookLoginButton?.performClick()
    }

    /**
     * The icon tag 1 means selected and 0 means not selected. The click handlers and
     * handlePostUploadState read it, and the choice is also saved in shareState.
     */
    private fun selectFacebook() {
        shareState.setFacebookShareEnabled(true)
        binding?.facebookShareIcon?.tag = 1
        binding?.facebookShareIcon?.setImageResource(R.drawable.ic_facebook_selected)
    }

    private fun selectInstagram() {
        shareState.setInstagramShareEnabled(true)
        binding?.instagramShareIcon?.tag = 1
        binding?.instagramShareIcon?.setImageResource(R.drawable.ic_instagram_selected)
    }

    fun uncheckFacebook() {
        shareState.setFacebookShareEnabled(false)
        binding?.facebookShareIcon?.tag = 0
        binding?.facebookShareIcon?.setImageResource(R.drawable.ic_facebook_unselected)
    }

    fun uncheckInstagram() {
        shareState.setInstagramShareEnabled(false)
        binding?.instagramShareIcon?.tag = 0
        binding?.instagramShareIcon?.setImageResource(R.drawable.ic_instagram_unselected)
    }

    /**
     * Shown after a draft is saved; both buttons lead to navigateAfterPost, and the dialog cannot
     * be dismissed any other way.
     */
    private fun showPostCompleteDialog() {
        val confirmationDialog = ConfirmationDialog(
            resources.getString(R.string.miriria_creator_post_success_title),
            resources.getString(R.string.miriria_creator_post_success_message),
            true, true, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_creator_go_to_home))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_creator_go_to_my_profile))
        confirmationDialog.isCancelable = false
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                navigateAfterPost()
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                navigateAfterPost()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    private fun showDiscardDialog() {
        val confirmationDialog = ConfirmationDialog(
            "", resources.getString(R.string.miriria_creator_discard_message),
            true,
            true,
            "CreatorCamera",
            "NA",
            "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_common_cancel))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_common_yes))
        confirmationDialog.isCancelable = false
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                PostContentDataHolder.clear()
                activity?.finish()
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /**
     * Maps the checked chip's text to an id; the first category with the same name wins. If
     * nothing matches, selectedCategoryId keeps its previous value.
     */
    private fun updateSelectedCategory() {
        lifecycleScope
        val categoryName = binding?.categoryChipGroup?.let { group ->
            val checkedChipId = group.checkedChipId
            binding?.categoryChipGroup?.findViewById<Chip>(checkedChipId)?.text.toString()
        }
        selectedCategoryName = categoryName.toString()
        for (category in categoryList) {
            if (category.categoryName == selectedCategoryName) {
                selectedCategoryId = category.categoryId
                break
            }
        }
    }

    /* ===========================================================
       INPUT VALIDATION
       =========================================================== */

    private fun validatePostInput(): Boolean {
        if (binding?.titleEditText?.text.toString().isEmpty()) {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_title_empty), Toast.LENGTH_LONG).show()
        } else if (binding?.titleEditText?.text.toString().length > 80) {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_title_too_long), Toast.LENGTH_LONG).show()
        } else if (binding?.descriptionEditText?.text.toString().isEmpty()) {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_caption_empty), Toast.LENGTH_LONG).show()
        } else {
            val categoryName = binding?.categoryChipGroup?.let { group ->
                val checkedChipId = group.checkedChipId
                binding?.categoryChipGroup?.findViewById<Chip>(checkedChipId)?.text.toString()
            }
            selectedCategoryName = categoryName.toString()
            if (selectedCategoryName.isNotEmpty() && selectedCategoryName != "null") {
                for (category in categoryList) {
                    if (category.categoryName == selectedCategoryName) {
                        selectedCategoryId = category.categoryId
                        break
                    }
                }
                return true
            }
            Toast.makeText(requireContext(), resources.getString(R.string.creator_category_required), Toast.LENGTH_LONG).show()
        }
        return false
    }

    /**
     * For an HttpException, the body is parsed as APIError and its statusMessage is shown only if
     * it is non-blank. If parsing fails, runCatching yields null and nothing is shown. Any other
     * throwable shows the generic error text.
     */
    fun showError(throwable: Throwable) {
        if (throwable is HttpException) {
            val body = throwable.body
            val error = runCatching { Gson().fromJson(body?.charStream(), APIError::class.java) }.getOrNull()
            if (error != null) {
                if (!error.statusMessage.isNullOrBlank()) {
                    Toast.makeText(activity, error.statusMessage, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(
                activity,
                activity?.getString(R.string.miriria_common_something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /* ===========================================================
       CLICK HANDLERS
       =========================================================== */

    private fun onPostClick(view: View) {
        val confirmationDialog = ConfirmationDialog(
            "", resources.getString(R.string.miriria_creator_post_confirmation),
            true, false, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_creator_post_save_draft))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_creator_post_now))
        if (configLazy.value.configModel.launchType == LaunchType.SDK) {
            confirmationDialog.hideNegativeButton()
        }
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                if (validatePostInput()) {
                    // One pre-signed URL is requested per item, for its media type (the signed-URL
                    // call takes type=video|image). The item's index travels through each step so
                    // the responses can be matched back.
                    PostContentDataHolder.contentList.forEachIndexed { index, content ->
                        requestPresignedUrl(content.type, index)
                    }
                }
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                // In draft mode, saving deletes the old draft and then stores the current form as
                // a new one, so the draft is replaced rather than duplicated.
                val draft = arguments?.get("draft_data") as? DraftVideo
                if (draft != null) {
                    deleteDraft(draft, true)
                } else {
                    saveDraft()
                }
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /**
     * Same branches as the back-press callback in onCreate, so the toolbar back button and the
     * system back button behave alike.
     */
    private fun onBackClick(view: View) {
        if (arguments?.containsKey("draft_data") == true) {
            PostContentDataHolder.clear()
            activity?.finish()
        } else {
            discardAndClose()
            PostContentDataHolder.isEditing = false
        }
    }

    /**
     * Inserts a coloured "#" at the cursor; the caption watcher then sees "#" as the last word and
     * records it as hashtagQuery.
     */
    private fun onHashtagClick(view: View) {
        val spannable = SpannableString("#")
        val parseColor = Color.parseColor(requireContext().getButtonColor())
        spannable.setSpan(
            ForegroundColorSpan(parseColor), 0, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.descriptionEditText?.let { descriptionView ->
            val selectionStart = descriptionView.selectionStart
            binding?.descriptionEditText?.text?.insert(selectionStart, spannable)
        }
    }

    /**
     * Option one opens EditCoverActivity for the selected item; option two opens the image
     * gallery, and its result arrives in onActivityResult.
     */
    private fun onEditCoverClick(view: View) {
        EditCoverDialog().apply { setCallback(object : EditCoverDialog.EditImageCallback {
            override fun onOptionOne() { launchEditCover() }
            override fun onOptionTwo() {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    PICK_IMAGE_REQUEST_CODE
                )
            }
        }) }.show(childFragmentManager, "EditCoverDialog")
    }

    /**
     * The first tap fetches page 1, and handleProfileState opens the dialog when the data arrives.
     * Later taps reopen it straight away from profileList, with every page loaded so far.
     */
    private fun onProfilesClick(view: View) {
        if (profileList.size <= 0) {
            fetchProfiles(pageSize, firstPage)
        } else {
            showProfileDialog(profileList)
        }
    }

    /**
     * Sharing needs the Facebook app installed. When it is already selected, the user is asked to
     * turn it off; otherwise the enable flow runs.
     */
    private fun onFacebookClick(view: View) {
        val packageManager = requireContext().packageManager
        if (packageManager.isPackageInstalled("com.facebook.katana")) {
            if (binding?.facebookShareIcon?.tag == 1) {
                showDisableShareDialog(SocialPlatform.FACEBOOK.value)
            } else {
                shareToSocial(SocialPlatform.FACEBOOK.value)
            }
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_common_facebook_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as onFacebookClick, but checks for the Instagram app and works on the Instagram
     * icon.
     */
    private fun onInstagramClick(view: View) {
        val packageManager = requireContext().packageManager
        if (packageManager.isPackageInstalled("com.instagram.android")) {
            if (binding?.instagramShareIcon?.tag == 1) {
                showDisableShareDialog(SocialPlatform.INSTAGRAM.value)
            } else {
                shareToSocial(SocialPlatform.INSTAGRAM.value)
            }
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_common_instagram_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onDialogDismissClick(view: View) {
        dialog?.dismiss()
    }

    private fun onDialogDismiss(dialog: DialogInterface?) {
    }

    /* ===========================================================
       MEDIA LISTENER
       =========================================================== */

    override fun loadThumbnail(view: ImageView, uri: String, type: String) {
        Timber.d(uri)
        showVideoFrame(uri, -1, view)
    }

    /**
     * Adapter callbacks: tapping an item asks to delete it, a long-press offers to make it the
     * cover, and the footer starts add-more.
     */
    override fun onItemClick(position: Int) = onDeleteClick(position)

    override fun onItemLongClick(position: Int) = onMakeCoverClick(position)

    override fun onFooterClick() = onAddMoreClick()

    /**
     * On confirm, it opens the cover editor for the holder's selectedIndex item through
     * launchEditCover.
     */
    fun onMakeCoverClick(position: Int) {
        val confirmationDialog = ConfirmationDialog(
            "", resources.getString(R.string.miriria_creator_make_cover_message),
            true, false, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_common_cancel))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_creator_make_cover))
        confirmationDialog.isCancelable = true
        val coverIndex = position + 1
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                coverPosition = coverIndex
                launchEditCover()
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /**
     * Before leaving, the form is saved into the holder so the next instance can restore it.
     * Navigation then depends on the situation: a draft intent reloads the capture fragment
     * (vertical or square), isAddMore pops back, and otherwise the capture screen is opened by
     * name. For example, with 4 items and no isAddMore, only the notice dialog appears.
     */
    fun onAddMoreClick() {
        // Leaving to add media is allowed while contentList holds fewer than maxMediaCount items,
        // or when leaving through back. Otherwise, only a notice dialog is shown.
        if (PostContentDataHolder.contentList.size < maxMediaCount || PostContentDataHolder.isAddMore) {
            PostContentDataHolder.title = binding?.titleEditText?.text.toString()
            PostContentDataHolder.description = binding?.descriptionEditText?.text.toString()
            PostContentDataHolder.categoryList = categoryList
            val categoryName = binding?.categoryChipGroup?.let { group ->
                val checkedChipId = group.checkedChipId
                binding?.categoryChipGroup?.findViewById<Chip>(checkedChipId)?.text.toString()
            }
            selectedCategoryName = categoryName.toString()
            PostContentDataHolder.selectedCategory = selectedCategoryName
            PostContentDataHolder.taggedUsers = taggedUsers
            PostContentDataHolder.isEditing = true
            if (activity?.intent?.hasExtra("draft_data") == true) {
                if (CreatorConfig.isVerticalCreator()) {
                    (context as CreatorActivity).loadFragment(VerticalCreatorFragment.newInstance())
                } else {
                    (context as CreatorActivity).loadFragment(CreatorFragment.newInstance())
                }
            } else if (PostContentDataHolder.isAddMore) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                FragmentLauncher.openScreen("CreatorFragment", requireActivity())
            }
        } else {
            val confirmationDialog = ConfirmationDialog(
                "", resources.getString(R.string.miriria_creator_max_content_message),
                false, false, "CreatorCamera", "NA", "confirmation popup"
            )
            confirmationDialog.setPositiveText(resources.getString(R.string.miriria_common_ok))
            confirmationDialog.isCancelable = true
            confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
                override fun onClick() {
                    confirmationDialog.dismiss()
                }
            })
            activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
        }
    }

    /**
     * position is the adapter position; the footer is always last, so item positions equal holder
     * indices. After removal the adapter is rebuilt with a new footer and the cover is reset to
     * item 0.
     */
    fun onDeleteClick(position: Int) {
        val confirmationDialog = ConfirmationDialog(
            "", resources.getString(R.string.miriria_creator_delete_content_message),
            true, false, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_common_cancel))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_common_delete))
        confirmationDialog.isCancelable = true
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                PostContentDataHolder.contentList.removeAt(position)
                val mediaList: MutableList<MediaContent> = ArrayList(PostContentDataHolder.contentList)
                mediaList.add(MediaContent("", emptyList()))
                binding?.mediaRecyclerView?.adapter =
                    MediaAdapter(mediaList, this@VerticalPostVideoFragment)
                selectMedia(0)
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /* ===========================================================
       PROFILE TAGGING
       =========================================================== */

    override fun onFriendClick(friend: Profile) = onProfileSelected(friend)

    fun onProfileSelected(profileInfo: Profile) {
        val user = TaggedUser(
            profileInfo.id,
            profileInfo.fullName,
            profileInfo.profileImageUrl,
            profileInfo.userId,
            profileInfo.userName
        )
        val mention = " @" + profileInfo.userName
        val spannable = SpannableString(mention)
        val parseColor = Color.parseColor(requireContext().getButtonColor())
        spannable.setSpan(
            ForegroundColorSpan(parseColor), 0, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.descriptionEditText?.let { descriptionView ->
            val selectionStart = descriptionView.selectionStart
            binding?.descriptionEditText?.text?.insert(selectionStart, spannable)
            dialog?.dismiss()
        }
        taggedUsers.add(user)
    }

    /**
     * Each call collects a new flow from the view model. Results go to handleProfileState, which
     * either opens the dialog or appends rows depending on loadingMore.
     */
    private fun fetchProfiles(pageSize: Int, page: Int) {
        lifecycleScope.launch {
            getProfilesFlow(pageSize, page).collect { handleProfileState(it) }
        }
    }

    /**
     * Suggestions are always page 1 with a limit of 5 for the typed text. Each keystroke starts a
     * new collection, and fetchSuggestions decides which result gets through.
     */
    private fun fetchTaggableProfiles(search: String) {
        val params = SearchParams(search, suggestionLimit, firstPage)
        lifecycleScope.launch {
            getSuggestionsFlow(params).collect { handleSuggestionState(it, search) }
        }
    }

    /**
     * Filters only the profiles already loaded, by case-insensitive substring on fullName using
     * Locale.ROOT. Profiles with an empty name never match. An empty query matches every profile
     * with a name, because contains("") is true.
     */
    private fun filterProfiles(query: String) {
        val filtered = ArrayList<Profile>()
        for (profile in profileList) {
            if (profile.fullName.isNotEmpty()) {
                val name = profile.fullName.lowercase(Locale.ROOT)
                val search = query.lowercase(Locale.ROOT)
                if (name.contains(search)) {
                    filtered.add(profile)
                }
            }
        }
        dialogAdapter.replaceItems(filtered)
    }

    /**
     * Builds a new full-screen dialog each call, anchored to the bottom with no dim. The scroll
     * listener asks for the next page once the last row is fully visible and currentPage <
     * totalPages. For example, 60 profiles at 25 per page gives 3 pages, so pages 2 and 3 load as
     * the user scrolls.
     */
    fun showProfileDialog(list: List<Profile>) {
        dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBinding = PostDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding?.root?.let { dialog?.setContentView(it) }
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setGravity(Gravity.BOTTOM)
        attributes?.dimAmount = 0.0f
        window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.dialog_background))
        dialogBinding?.searchIcon?.let { icon ->
            DrawableCompat.setTint(icon.drawable, Color.parseColor(requireContext().getButtonColor()))
        }
        dialogBinding?.titleText?.text = getString(R.string.miriria_creator_tag_people)

        linerLayoutManager = LinearLayoutManager(context)
        linerLayoutManager.orientation = LinearLayoutManager.VERTICAL
        dialogBinding?.profileRecyclerView?.layoutManager = linerLayoutManager
        val manager = linerLayoutManager
        dialogBinding?.profileRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the end of the list is reached
                if (!isLoading &&
                    manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 &&
                    currentPage < totalPages
                ) {
                    // Setting loadingMore makes handleProfileState append to the open dialog's
                    // adapter instead of opening another dialog.
                    isLoading = true
                    loadingMore = true
                    currentPage++
                    dialogBinding?.loader?.visibility = View.VISIBLE
                    fetchProfiles(pageSize, currentPage)
                }
            }
        })

        dialogBinding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterProfiles(s.toString())
            }

            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        dialogBinding?.closeButton?.setOnClickListener { onDialogDismissClick(it) }

        dialogAdapter = ProfileTagAdapter(requireContext())
        dialogAdapter.setListener(this)
        dialogAdapter.addItems(list)
        dialogBinding?.profileRecyclerView?.adapter = dialogAdapter
        dialog?.setOnDismissListener { onDialogDismiss(it) }
        dialog?.show()
    }

    private fun insertHashtagText(tag: String) {
        val spannable = SpannableString(tag)
        val parseColor = Color.parseColor(requireContext().getButtonColor())
        spannable.setSpan(
            ForegroundColorSpan(parseColor), 0, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val description: CharSequence? = binding?.descriptionEditText?.text
        val start = description?.lastIndexOf(' ')?.plus(1)
        val end = description?.length
        binding?.descriptionEditText?.removeTextChangedListener(textWatcher)
        binding?.descriptionEditText?.let { descriptionView ->
            descriptionView.selectionStart
            if (start != null && end != null) {
                binding?.descriptionEditText?.text?.replace(start, end, spannable)
            }
        }
        binding?.descriptionEditText?.addTextChangedListener(textWatcher)
    }

    /* ===========================================================
       FLOWS
       =========================================================== */

    private fun getProfilesFlow(pageSize: Int, page: Int) =
        viewModel.getTaggedFriend(SearchParams("", pageSize, page))

    /**
     * This starts a search of the taggable profiles and returns its own state stream. A result
     * that arrives after a later search has used it is dropped, which is why fetchSuggestions
     * gates the handler.
     */
    private fun getSuggestionsFlow(params: SearchParams) = run {
        viewModel.getTaggedFriend(params)
    }

    /**
     * Sets limit and offset, with offset being the page number (1 on first load). It starts the
     * load and returns the view model's shared category state stream rather than a stream made for
     * this call.
     */
    private fun getCategoriesFlow(query: String, limit: Int, page: Int) = run {
        val params = CategoryParams(query, limit, page)
        params.limit = limit
        params.offset = page
        viewModel.getCategoryList(params)
        viewModel.getCategoryListState()
    }

    /**
     * The first argument is the item's media type, and index is its position in contentList; the
     * response carries that position back to handlePresignedUrlState.
     */
    private fun getPresignedUrlFlow(name: String, index: Int) =
        viewModel.getS3Url(PresignedUrlParams(name, index))

    /**
     * Builds the final post from the uploaded URLs. If item 0 is an image, its uploaded URL
     * replaces thumbnail; otherwise the data URL set earlier is kept. s3Url is item 0's uploaded
     * URL. Visibility is PUBLIC, follow is on, and userId and metaKeys are sent empty.
     */
    private fun getUploadPostFlow() = run {
        val contentUrls = ArrayList<ContentUrlPram>()
        PostContentDataHolder.contentList.forEachIndexed { index, content ->
            val pram = ContentUrlPram(content.type, listOf(content.uploadedUrl))
            if (index == 0 && pram.type == ContentType.IMAGE.value) {
                thumbnail = content.uploadedUrl
            }
            contentUrls.add(pram)
        }
        val params = UploadVideoParams()
        params.userId = ""
        params.s3Url = PostContentDataHolder.contentList[0].uploadedUrl
        params.title = binding?.titleEditText?.text.toString()
        params.description = binding?.descriptionEditText?.text.toString()
        params.follow = true
        params.visibility = "PUBLIC"
        params.categoryId = selectedCategoryId.toString()
        params.categoryName = selectedCategoryName
        params.taggedUsers = taggedUsers
        params.contentUrl = contentUrls
        params.thumbnailUrl = thumbnail
        params.metaKeys = ""
        viewModel.uploadVideo(params)
    }

    private fun getUploadFileFlow(presignedUrl: PresignedUrl) = run {
        var requestBody: RequestBody? = null
        try {
            val content = PostContentDataHolder.contentList[presignedUrl.position]
            if (content.urls[0].isNotEmpty()) {
                FileInputStream(File(content.urls[0])).use { stream ->
                    val bytes = ByteArray(stream.available())
                    requestBody = null
                    while (stream.read(bytes) != -1) {
                        requestBody = if (presignedUrl.type == ContentType.VIDEO.value) {
                            RequestBody.create("video/mp4".toMediaTypeOrNull(), bytes)
                        } else {
                            RequestBody.create("image/*".toMediaTypeOrNull(), bytes)
                        }
                    }
                }
            } else {
                requestBody = null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showError(e)
        }
        val uploadParams = requestBody?.let { FileUploadParams(presignedUrl.uploadUrl, it, presignedUrl.position) }
        uploadParams?.let { viewModel.uploadVideoOnSignedUrl(it) }
    }

    private fun requestPresignedUrl(name: String, index: Int) {
        lifecycleScope.launch {
            getPresignedUrlFlow(name, index).collect { handlePresignedUrlState(it) }
        }
    }

    /* ===========================================================
       STATE HANDLERS
       =========================================================== */

    private fun handleSuggestionState(state: SuggestionState, query: String) {
        if (state is SuggestionState.Success && fetchSuggestions) {
            val response = state.tagFriendList
            if (fetchSuggestions) {
                suggestionList.clear()
                autoSuggestionAdapter.clearItems()
                val suggestions = response.listFriend
                if (suggestions.size > 4) {
                    suggestionList.addAll(suggestions.subList(0, 5))
                } else {
                    suggestionList.addAll(suggestions)
                }
                autoSuggestionAdapter.setItems(suggestionList)
            }
            fetchSuggestions = false
            lifecycleScope.launch {
                searchQuery = query
                binding?.descriptionEditText?.showDropDown()
            }
        }
    }

    /**
     * Loading states are ignored. On success the chips are rebuilt, keeping the selected name when
     * one is known, and categoryList is replaced.
     */
    private fun handleCategoryState(state: CategoryState) {
        if (state !is CategoryState.Loading) {
            if (state is CategoryState.Success) {
                val categories = state.categoryList.listCategory
                if (::selectedCategoryName.isInitialized) {
                    setupCategoryChips(categories, selectedCategoryName)
                } else {
                    setupCategoryChips(categories, "")
                }
                categoryList = categories
            } else if (state is CategoryState.Failure) {
                showError(state.throwable)
            }
        }
    }

    /**
     * On DATA_FOUND, the URL is written to the item at the returned position before uploading,
     * because getUploadPostFlow later reads uploadedUrl from every item. Any other status with a
     * message shows it as a toast.
     */
    private fun handlePresignedUrlState(state: PresignedUrlState) {
        if (state is PresignedUrlState.Success) {
            val response = state.s3Url
            if (ApiStatus.DATA_FOUND.code == response.statusCode) {
                response.s3UrlInfo.url
                PostContentDataHolder.contentList[response.s3UrlInfo.position].uploadedUrl = response.s3UrlInfo.url
                val presignedUrl = response.s3UrlInfo
                lifecycleScope.launch {
                    getUploadFileFlow(presignedUrl)?.collect { handleFileUploadState(it) }
                }
            } else if (response.statusMessage.isNotEmpty()) {
                MessageHelper.showShortToast(activity, response.statusMessage)
            }
        } else if (state is PresignedUrlState.Failure) {
            showError(state.throwable)
        }
    }

    /**
     * totalPages is set from the first page only, using the total rounded up: 60 with pageSize 25
     * gives 3. Blocked profiles are removed in place, and the index moves forward only when a
     * profile is kept. The first page opens the dialog, and later pages are appended.
     */
    private fun handleProfileState(state: ProfileState) {
        if (state !is ProfileState.Loading) {
            if (state is ProfileState.Success) {
                val response = state.tagFriendList
                if (currentPage == 1) {
                    totalPages = response.total.divideRoundingUp(pageSize)
                }
                val blockedIds: List<String> = blockedIdsLazy.value.getBlockedUserIds()
                val blockedByIds: List<String> = accountLazy.value.blockedByUserIds
                val profiles = response.listFriend.toMutableList()
                var index = 0
                // Hide blocked users and users who blocked the current user
                while (index < profiles.size) {
                    if (!blockedIds.contains(profiles[index].userId) &&
                        !blockedByIds.contains(profiles[index].userId)
                    ) {
                        index++
                        continue
                    }
                    profiles.removeAt(index)
                }
                if (loadingMore) {
                    dialogAdapter.addItems(profiles)
                } else {
                    showProfileDialog(profiles)
                }
                profileList.addAll(profiles)
                isLoading = false
                dialogBinding?.loader?.visibility = View.INVISIBLE
            } else if (state is ProfileState.Failure) {
                showError(state.throwable)
            }
        }
    }

    /**
     * Loading shows the progress loader, and it stays up until the post succeeds or something
     * fails. A success flags its item. The final post starts only when every item is flagged and
     * isPostStarted is still false. Positions outside the list are ignored.
     */
    private fun handleFileUploadState(state: FileUploadState) {
        if (state is FileUploadState.Loading) {
            activity?.let { ProgressLoader.show(it) }
        } else if (state is FileUploadState.Success) {
            if (PostContentDataHolder.contentList.size > state.response.position) {
                PostContentDataHolder.contentList[state.response.position].isSuccessFullyUploaded = true
                val allUploaded = PostContentDataHolder.contentList.all { it.isSuccessFullyUploaded }
                if (allUploaded && !isPostStarted) {
                    lifecycleScope.launch {
                        getUploadPostFlow().collect { handlePostUploadState(it) }
                    }
                    isPostStarted = true
                }
                return
            }
        } else if (state is FileUploadState.Failure) {
            ProgressLoader.hide()
            showError(state.throwable)
        }
    }

    /**
     * After a successful post, the shared state is cleared and the draft, if any, is removed
     * before sharing. Facebook shares the local video and navigates whatever the share outcome.
     * When the share dialog cannot be shown, only a toast appears. With nothing selected, the app
     * navigates at once.
     */
    private fun handlePostUploadState(state: PostUploadState) {
        if (state is PostUploadState.Success) {
            ProgressLoader.hide()
            (activity as? PostFlowListener)?.onPostUploaded()
            lifecycleScope.launch {
                analyticsManager.trackPostUploaded(analyticsCallback)
            }
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_post_uploaded), Toast.LENGTH_LONG).show()
            PostContentDataHolder.clear()
            if (arguments?.containsKey("draft_data") == true) {
                val draft = arguments?.get("draft_data") as DraftVideo
                lifecycleScope.launch { removeVideoTask(draft) }
            }
            if (binding?.facebookShareIcon?.tag == 1) {
                val shareDialog = ShareDialog(activity!!)
                shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        navigateAfterPost()
                    }

                    override fun onCancel() {
                        navigateAfterPost()
                    }

                    override fun onError(error: FacebookException) {
                        navigateAfterPost()
                    }
                })
                val file = File(videoPath)
                val video = ShareVideo.Builder().setLocalUrl(Uri.fromFile(file)).build()
                val content = ShareVideoContent.Builder().setVideo(video).build()
                if (shareDialog.canShow(content)) {
                    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
                } else {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.miriria_creator_facebook_share_unavailable), Toast.LENGTH_SHORT).show()
                }
            } else if (binding?.instagramShareIcon?.tag == 1) {
                // For Instagram, the video is copied into MediaStore and sent to Instagram with
                // ACTION_SEND. The activity is captured before navigateAfterPost finishes it, so
                // the share intent can still be started from it.
                val title = videoPath
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setPackage("com.instagram.android")
                    val values = ContentValues()
                    values.put("title", title)
                    values.put("mime_type", "video/mp4")
                    values.put("_data", videoPath)
                    intent.putExtra(Intent.EXTRA_STREAM, saveVideoToMediaStore(File(videoPath)))
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_TEXT, "video/*")
                    val hostActivity = activity
                    navigateAfterPost()
                    if (hostActivity?.packageManager?.resolveActivity(intent, 0) != null) {
                        hostActivity.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            } else {
                navigateAfterPost()
            }
        } else if (state is PostUploadState.Failure) {
            ProgressLoader.hide()
            showError(state.throwable)
        }
    }

    /* ===========================================================
       DRAFTS
       =========================================================== */

    private fun deleteDraft(draft: DraftVideo, saveAfter: Boolean) {
        lifecycleScope.launch { removeVideoTask(draft) }
        if (saveAfter) {
            saveDraft()
        }
    }

    /**
     * Gathers the draft fields. Tagged users become JSON, hashtags are matched with "#(\S+)" (so
     * "go #fun #a1b" gives ["#fun", "#a1b"]), and the media list is serialised. The three JSON
     * strings go to the private saveDraft in that order.
     */
    fun saveDraft() {
        val gson = Gson()
        val taggedUsersJson = gson.toJson(taggedUsers)
        val hashtags = ArrayList<String>()
        val pattern = Pattern.compile("#(\\S+)")
        val matcher = pattern.matcher(binding?.descriptionEditText?.text.toString())
        while (matcher.find()) {
            hashtags.add("#" + matcher.group(1))
        }
        val hashtagsJson = gson.toJson(hashtags)
        val contentJson = gson.toJson(PostContentDataHolder.contentList)
        val categoryName = binding?.categoryChipGroup?.let { group ->
            val checkedChipId = group.checkedChipId
            binding?.categoryChipGroup?.findViewById<Chip>(checkedChipId)?.text.toString()
        }
        selectedCategoryName = categoryName.toString()
        updateSelectedCategory()
        lifecycleScope.launch {
            saveDraft(contentJson, taggedUsersJson, hashtagsJson)
        }
    }

    /* ===========================================================
       SHARING DIALOGS
       =========================================================== */

    fun showDisableShareDialog(platform: String) {
        val title = if (platform == SocialPlatform.INSTAGRAM.value) {
            requireActivity().getString(R.string.miriria_creator_disable_instagram_sharing)
        } else {
            requireActivity().getString(R.string.miriria_creator_disable_facebook_sharing)
        }
        val message = if (platform == SocialPlatform.INSTAGRAM.value) {
            requireActivity().getString(R.string.miriria_creator_disable_instagram_message)
        } else {
            requireActivity().getString(R.string.miriria_creator_disable_facebook_message)
        }
        val confirmationDialog = ConfirmationDialog(
            title, message, true, true, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_creator_not_now))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_common_continue))
        confirmationDialog.isCancelable = false
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                if (platform == SocialPlatform.FACEBOOK.value) {
                    uncheckFacebook()
                } else {
                    uncheckInstagram()
                }
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /**
     * After confirmation, if a Facebook token exists the chosen platform is selected and the other
     * one unselected, so at most one stays on. Without a token, loginWithFacebook runs and selects
     * the platform on success.
     */
    fun shareToSocial(platform: String) {
        val title = if (SocialPlatform.INSTAGRAM.value == platform) {
            requireActivity().getString(R.string.miriria_creator_enable_instagram_sharing)
        } else {
            requireActivity().getString(R.string.miriria_creator_enable_facebook_sharing)
        }
        val message = if (SocialPlatform.INSTAGRAM.value == platform) {
            requireActivity().getString(R.string.miriria_creator_enable_instagram_sharing_message)
        } else {
            requireActivity().getString(R.string.miriria_creator_enable_facebook_sharing_message)
        }
        val confirmationDialog = ConfirmationDialog(
            title, message, true, true, "CreatorCamera", "NA", "confirmation popup"
        )
        confirmationDialog.setNegativeText(resources.getString(R.string.miriria_creator_not_now))
        confirmationDialog.setPositiveText(resources.getString(R.string.miriria_common_continue))
        confirmationDialog.isCancelable = false
        confirmationDialog.setConfirmListener(object : ConfirmationDialog.ConfirmListener {
            override fun onClick() {
                confirmationDialog.dismiss()
                if (isFacebookLoggedIn()) {
                    if (platform == SocialPlatform.FACEBOOK.value) {
                        if (binding?.instagramShareIcon?.tag == 1) {
                            uncheckInstagram()
                        }
                        selectFacebook()
                    } else {
                        if (binding?.facebookShareIcon?.tag == 1) {
                            uncheckFacebook()
                        }
                        selectInstagram()
                    }
                } else {
                    loginWithFacebook(platform)
                }
            }
        })
        confirmationDialog.setCancelListener(object : ConfirmationDialog.CancelListener {
            override fun onClick() {
                confirmationDialog.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "TAG") }
    }

    /* ===========================================================
       NAVIGATION
       =========================================================== */

    fun navigateAfterPost() {
        if (configLazy.value.configModel.launchType == LaunchType.SDK) {
            activity?.finish()
        } else {
            activity?.finish()
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val deepLink = context?.getString(R.string.miriria_creator_feed_deeplink)
                ?.let { it.prefixWithPackageName(configLazy.value.configModel.appContext) }
            val feedIntent = intent.setData(Uri.parse(deepLink)).putExtra("post_to_feed", true)
            context?.startActivity(feedIntent)
        }
    }

    /* ===========================================================
       COVER
       =========================================================== */

    private fun launchEditCover() {
        editCoverLauncher?.let { launcher ->
            val intent = Intent(context, EditCoverActivity::class.java)
            if (PostContentDataHolder.thumbnailUri.isNotEmpty()) {
                intent.putExtra("bitmapCover", PostContentDataHolder.thumbnailUri)
            }
            intent.putExtra(
                "filePath",
                PostContentDataHolder.contentList[PostContentDataHolder.selectedIndex].urls[0]
            )
            intent.putExtra(
                "fileType",
                PostContentDataHolder.contentList[PostContentDataHolder.selectedIndex].type
            )
            launcher.launch(intent)
        }
    }

    /**
     * The editor returns the cover as a URI string under "bitmapCover"; a missing extra parses to
     * an empty Uri, which handleSelectedImage then checks.
     */
    private fun onCoverEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = Uri.parse(result.data?.getStringExtra("bitmapCover") ?: "")
            handleSelectedImage(imageUri)
        }
    }

    /**
     * For a video, an existing custom cover is reapplied; otherwise the frame at time 0 is shown
     * and the edit button appears. An image is shown directly with the edit button hidden. An
     * index past the end, for example on an empty list, changes nothing.
     */
    fun selectMedia(index: Int) {
        if (PostContentDataHolder.contentList.size > index) {
            val content = PostContentDataHolder.contentList[index]
            if (content.type == ContentType.VIDEO.value) {
                if (PostContentDataHolder.thumbnailUri.isNotEmpty()) {
                    handleSelectedImage(Uri.parse(PostContentDataHolder.thumbnailUri))
                } else {
                    binding?.coverImage?.let { coverView ->
                        if (content.urls.isNotEmpty()) {
                            val path = content.urls[0]
                            Timber.d(path)
                            showVideoFrame(path, 0, coverView)
                        }
                    }
                    binding?.editCoverButton?.visibility = View.VISIBLE
                }
            } else if (content.urls.isNotEmpty()) {
                binding?.coverImage?.setImageURI(Uri.parse(content.urls[0]))
                binding?.editCoverButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Accepts png, jpg and jpeg up to 5000 KB (bytes / 1024). For example, 4,800,000 bytes is
     * 4687.5 KB and is accepted, while 6,000,000 bytes is about 5859 KB and is rejected. A null
     * size is ignored silently. The bitmap is decoded on the IO dispatcher and stored as a data
     * URL.
     */
    fun handleSelectedImage(uri: Uri) {
        val extension = getFileExtension(uri, requireActivity())
        val size = getFileSize(uri, requireActivity())
        if (!extension.endsWith("png") && !extension.endsWith("jpg") && !extension.endsWith("jpeg")) {
            Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_invalid_image_format), Toast.LENGTH_LONG).show()
        } else if (size != null) {
            if (size / 1024.0f <= 5000.0f) {
                binding?.coverImage?.setImageURI(uri)
                PostContentDataHolder.thumbnailUri = uri.toString()
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }
                    thumbnail = bitmapToDataUrl(bitmap)
                }
            } else {
                Toast.makeText(requireContext(), resources.getString(R.string.miriria_creator_image_size_exceeded), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reads the frame on the IO dispatcher and always releases the retriever in finally; any
     * failure gives a null frame, which leaves the view unchanged.
     */
    private fun showVideoFrame(path: String, timeUs: Long, imageView: ImageView) {
        lifecycleScope.launch {
            val frame = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    retriever.getFrameAtTime(timeUs)
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            }
            frame?.let { imageView.setImageBitmap(it) }
            // The frame shown as the cover is the post's thumbnail while no cover image is picked.
            if (imageView === binding?.coverImage && PostContentDataHolder.thumbnailUri.isEmpty()) {
                thumbnail = bitmapToDataUrl(frame)
            }
        }
    }

    /* ===========================================================
       UTILS
       =========================================================== */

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
        val contentResolver = requireContext().contentResolver
        val uri = contentResolver.insert(collection, values)
        uri?.let {
            contentResolver.openOutputStream(it)?.use { stream ->
                try {
                    stream.write(file.readBytes())
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    contentResolver.delete(it, null, null)
                    return null
                }
            }
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put("is_pending", 0)
                contentResolver.update(it, values, null, null)
            }
        } ?: throw RuntimeException("Unable to write file to MediaStore")
        return uri
    }

    /**
     * Compresses to JPEG at quality 25 and Base64-encodes with DEFAULT flags, which insert line
     * breaks, behind a "data:image/jpeg;base64," prefix. A null bitmap gives "".
     */
    private fun bitmapToDataUrl(bitmap: Bitmap?): String {
        var encodedStr = ""
        bitmap?.let {
            val byteArrayBitmapStream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayBitmapStream)
            val b: ByteArray = byteArrayBitmapStream.toByteArray()
            val res = Base64.encodeToString(b, Base64.DEFAULT)
            encodedStr = "data:image/jpeg;base64,$res"
        }
        return encodedStr
    }

    /**
     * Login is judged only by whether the SDK holds a current access token; its expiry is not
     * checked here.
     */
    private fun isFacebookLoggedIn(): Boolean {
        return AccessToken.getCurrentAccessToken() != null
    }

    private fun isSharingDisabled(): Boolean {
        return false
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics? {
        return null
    }

    private val userSession: UserSession by inject()
    private val creatorSettings: CreatorSettings by inject()
    private val creatorRepository: CreatorRepository by viewModel()

    /**
     * Fallback category id for drafts when selectedCategoryId is null.
     */
    private var categoryId: CharSequence = ""



    /**
     * Stores the draft with id 0 and the literal "hashtag", then hides the loader and shows the
     * post-complete dialog. Both buttons of that dialog leave the screen through
     * navigateAfterPost.
     */
    private fun saveDraft(contentList: String, mediaPath: String, thumbnailPath: String) {
        lifecycleScope.launch {
            val titleText = binding?.titleEditText?.text.toString()
            val pageCreation = binding?.descriptionEditText?.text.toString()
            val postRequest = PostRequest(
                0,
                contentList,
                titleText,
                pageCreation,
                "hashtag",
                selectedCategoryId ?: categoryId.toString(),
                mediaPath,
                thumbnailPath,
                null,
                selectedCategoryName
            )
            creatorRepository.insertDraftVideo(postRequest)
            LoaderUtils.hide()
            showPostCompleteDialog()
        }
    }

    private fun gatImageFromUri(uri: Uri) {
        lifecycleScope.launch {
            // Give the picked file time to become readable before decoding it
            delay(1000L)
            val path = uri.path
            val file = if (path != null) File(path) else null
            val contentResolver = context?.contentResolver
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, file?.toUri())
            thumbnail = encodeBitmap(bitmap).toString()
        }
    }

    private fun encodeBitmap(bitmap: Bitmap?): CharSequence? {
        if (bitmap == null) return null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Dismisses the popup it was built with when the user confirms.
     */
    class ReleaseCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.OnConfirmListener {
        override fun onConfirm() {
            popup.dismiss()
        }

    }

    class ReleaseCallbackAlt(private val popup: ConfirmationPopup) : ConfirmationPopup.OnConfirmListener {

        override fun onConfirm() {

            popup.dismiss()
        }

    }

}
