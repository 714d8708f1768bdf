/*
 * Shows one video's detail screen: it loads the detail through ReplyViewModel, plays the video in
 * an embedded YouTube player or leaves it to a WebView, and lists paged comments with like, edit,
 * delete and report actions. onViewCreated wires every observer, and the order matters. The detail
 * emission starts the player. The VideosDetailLoaded event starts observeComments. The scroll
 * listener raises currentPage and requests the next page, and the comment observer replaces the
 * list for page 1 or appends otherwise. currentPage and isPaginating are shared between the scroll
 * listener and that observer. The fullscreen fields are shared between the player's fullscreen
 * listener and the back-key handler. videoDetailViewModel is lateinit and set only in
 * createViewModel, so every other method depends on that call having run first.
 */
package app.comment.di

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.CommentHelper
import analytics.CommentSession
import analytics.FirebaseAnalyticsTracker
import analytics.LoginPromptDialog
import app.base2.BaseBindingFragment
import base.CommentActionListener
import app.base2.ItemActionListener
import app.base2.ScreenEvent
import app.databinding.VideoDetailBinding
import app.di.providers.LandingPageNavigator
import app.report.ReportAlertDialogFragment
import app.report.ReportListener
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsProvider
import com.facebook.appevents.AppEventsLogger as AnalyticsCore
import app.viewmodel.ViewModelFactory
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.repository.models.mapped.VideosDetail
import com.telvora.ui.login.LoginActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import comments.listeners.CommentListener
import org.json.JSONObject
import ui.comments.CommentsAdapter
import javax.inject.Inject

/**
 * Serves as item, comment and report listener: setupViews registers it on the adapter, and
 * onViewCreated registers it with ReportAlertDialogFragment.
 */
class VideoDetailFragment : BaseBindingFragment<VideoDetailBinding, ReplyViewModel>(),
    ItemActionListener, CommentActionListener, CommentListener, ReportListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReplyViewModel>
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var adapter: CommentsAdapter
    /**
     * Assigned once in onViewCreated from getBinding(). Until then every binding?. access in this
     * class does nothing.
     */
    var binding: VideoDetailBinding? = null
        private set
    /**
     * Set only in the player's onReady, and reset to null whenever initYouTubePlayer switches to a
     * new view. While it is null, setMenuVisibility's pause and the reuse branch of
     * initYouTubePlayer do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Copied from VideosDetail.videoUrl in the detail observer. initYouTubePlayer and onReady
     * dereference it with !!, so a detail must arrive before playback starts.
     */
    var videoUrl: String? = null
        private set
    /**
     * Ids read from CommentSession when the view is created. vimeoPlayerEnded uses them to pick
     * the next video, and navigateToLogin forwards them to the login screen.
     */
    private var vimeoVideoIds: ArrayList<String>? = null

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator
    /**
     * Heading of the latest detail, sent as the TITLE parameter of the liked and commented events.
     */
    private var videoTitle: String = ""

    // PAGINATION VARIABLES
    var isPaginating = false
    /**
     * Page counter starting at 1. onResume and onReported reset it to 1, and a result arriving
     * while it is 1 replaces the list instead of appending.
     */
    var currentPage = 1
    /**
     * Number of rows from the end at which the next page is requested. With 20 items, a last
     * visible index of 17 triggers it, because 20 <= 17 + 3.
     */
    val paginationThreshold = 3

    //Fullscreen support
    var fullscreenView: View? = null
    /**
     * Decor view flags saved on entering player fullscreen and restored by onExitFullscreen or the
     * back key.
     */
    var savedSystemUiVisibility = 0
    /**
     * Exit callback handed over by the player library. The back-key path invokes it so the player
     * also leaves its fullscreen state.
     */
    private var exitFullscreenAction: (() -> Unit)? = null
    /**
     * Compared by identity (===) so each player view is initialized only once. Later calls only
     * load a new video.
     */
    private var initializedPlayerView: YouTubePlayerView? = null

    /**
     * Index into vimeoVideoIds, taken from CommentSession, where -1 means no position.
     * vimeoPlayerEnded advances it and wraps it.
     */
    private var lastVimeoIndex = -1

    private var bottomSheetLayout: LinearLayout? = null
    /**
     * Built from layoutBottom in setupViews. Its callback methods are empty.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Blocks a second share chooser until onPause clears it.
     */
    private var shareSent: Boolean = false

    /**
     * Requested orientation saved on entering player fullscreen.
     */
    var savedRequestedOrientation = 0

    /**
     * The "videoUrl" argument converted with toString(), so a missing argument becomes the text
     * "null". navigateToLogin stores it in CommentSession.
     */
    private var argVideoUrl = ""

    companion object {

        /**
         * Packs the five strings into the fragment arguments. titleAlias is stored under the key
         * "videoUrl", which is the key onViewCreated, getScreenName and the share handler read
         * back as the alias.
         */
        fun newInstance(
            titleAlias: String,
            videTitle: String,
            videoDate: String,
            videoDesc: String,
            imgUrl: String
        ): VideoDetailFragment {
            val fragment = VideoDetailFragment()

            val bundle = Bundle()
            bundle.putString("videoUrl", titleAlias)
            bundle.putString("videoTitle", videTitle)
            bundle.putString("videoDate", videoDate)
            bundle.putString("videoDesc", videoDesc)
            bundle.putString("imgUrl", imgUrl)

            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var videoDetailViewModel: ReplyViewModel
    /**
     * Created in onViewCreated and shared by the comment list and the scroll listener, which reads
     * item counts from it.
     */
    lateinit var layoutManager: LinearLayoutManager
    private var eventTracker: Analytics? = null

    override fun getLayoutId(): Int {
        return R.layout.video_detail
    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("MITV", false, true)
    }

    override fun getAnalyticsHelper(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    override fun createViewModel(): ReplyViewModel {
        // The ViewModel is scoped to this fragment and built by the injected factory. The result
        // is kept in videoDetailViewModel for every other method to use.
        videoDetailViewModel = ViewModelProvider(this, viewModelFactory)[ReplyViewModel::class.java]
        return videoDetailViewModel
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen restarts paging at page 1, and sortOrder is set to 1 to match
        // that first page.
        currentPage = 1
        AnalyticsProvider.getInstance(activity)
            .trackEvent("PAGEVIEW", linkedMapOf("screenName" to "MITV-Details"), activity)
        videoDetailViewModel.sortOrder.value = 1
        // Recomputed on each resume, so a login completed elsewhere is seen here. loggedIn gates
        // onCommentSelected and onSelect.
        videoDetailViewModel.loggedIn.set(videoDetailViewModel.isLoggedIn())
    }

    override fun onPause() {
        super.onPause()
        // Allows a new share once the fragment has been paused, for example by the chooser it
        // opened.
        shareSent = false
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The player is paused whenever the menu is hidden. Before the player is ready nothing
        // happens.
        if (!menuVisible) youTubePlayer?.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun getBindingVariable(): Int {
        return 48
    }

    override fun getScreenName(): String {
        // Reads the alias stored under "videoUrl". For the alias "abc" the name is "Videos - abc".
        // With no argument it is the empty string.
        val videoTitle = arguments?.getString("videoUrl")
        if (videoTitle != null) {
            val title =
                "Videos - {{title}}".replace("{{title}}", videoTitle)

            return title
        }
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleAlias = arguments?.getString("videoUrl")
        // Unchecked cast of the shared session list. A null list stays null.
        vimeoVideoIds = CommentSession.getItems() as ArrayList<String>?
        lastVimeoIndex = CommentSession.getPosition()
        argVideoUrl = arguments?.getString("videoUrl").toString()
        val videoDate = arguments?.getString("videoDate")
        // Registers this fragment so onReported runs after a report is sent.
        ReportAlertDialogFragment.storeReportListener(this)
        val commentId = arguments?.getString("assetId")
        layoutManager = LinearLayoutManager(activity)

        // From here on the binding?. calls below reach real views.
        binding = getBinding() as VideoDetailBinding?

        videoDetailViewModel.refreshSessionState()

        // The listener reads layoutManager, so it must be created first (it is, above).
        setupScrollPagination()

        // Requests the page currentPage currently holds, which is 1 on a first creation.
        videoDetailViewModel.setSortOrder(currentPage)

        // Runs before the detail load so the webViewUrlEvent observer is already attached when a
        // URL is emitted.
        setupWebView()

        // Nothing is loaded when no alias was passed.
        if (titleAlias != null) videoDetailViewModel.loadVideoDetail(titleAlias)
        // A logged-in user clears the alias that navigateToLogin stored in CommentSession before
        // sending the user to log in.
        if (videoDetailViewModel.isLoggedIn()) CommentSession.setTitle("")
        binding?.imageIcon?.setOnClickListener { v1: View -> onThumbnailClicked(v1) }
        videoDetailViewModel.videoDetailLiveData
            .observe(viewLifecycleOwner) { value ->
                val videoDetail = value as VideosDetail?
                if (videoDetail != null) {

                    videoTitle = videoDetail.heading

                    // This event is sent for every non-null detail, including details shown in the
                    // WebView, because it runs before that check.
                    screenTracker.trackMoEngageEvent(
                        requireContext(),
                        FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_VIEW.eventName,
                        hashMapOf<String, Any>(
                            FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle.toString(),
                            FirebaseAnalyticsTracker.EventParam.SLUG.paramName to pickTitle("videos", videoDetailViewModel.getTitleAlias() ?: ""),
                            FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos",
                            FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                        )
                    )

                    // A detail meant for the WebView stops here, leaving the thumbnail, titles and
                    // player untouched.
                    if (videoDetail.isLoadInWebView) {
                        return@observe
                    }
                    videoUrl = videoDetail.videoUrl
                    // Loads the preview image with a placeholder. The !! assumes imageViewPreview
                    // exists in the layout.
                    Glide.with(requireContext()).load(videoDetail.imagePath).placeholder(R.drawable.loading_image)
                        .into(
                            binding?.imageViewPreview!!
                        )

                    videoDetailViewModel.titleText.set(videoDetail.heading)
                    videoDetailViewModel.subtitleText.set(videoDetail.articleDate)
                    binding?.imageIcon?.visibility = View.GONE
                    // Goes through liveEvent to handleEvent, which calls setLoading. The flag is
                    // cleared in onReady, or right away when an already-ready player is reused.
                    videoDetailViewModel.liveEvent.value = ScreenEvent.LoadingState(true)
                    // Playback starts as soon as the detail arrives. A thumbnail click takes the
                    // same path.
                    initYouTubePlayer(binding?.videoWeb!!)
                }
            }
        // A position of -1 in CommentSession hides the tag layout.
        if (CommentSession.getPosition() == -1) {
            binding?.videoTagLayout?.visibility = View.GONE
        }

        videoDetailViewModel.videoReadyEvent
            .observe(viewLifecycleOwner) { binding?.invalidateAll() }
        // A true value opens the rating dialog through openComments.
        videoDetailViewModel.closeReplyEvent.observe(viewLifecycleOwner) { value -> openComments(value as Boolean?) }
        // A true value shows failedErrorView and anything else hides it. See onRetryRequested.
        videoDetailViewModel.hasMoreComments
            .observe(viewLifecycleOwner) { value ->
                onRetryRequested(value as Boolean?)
            }
        binding?.failedErrorView?.setOnClickListener { v1: View -> onRetryClicked(v1) }

        //observe viewmodel to update the comments when any event in notified
        observeViewModel()

        setupViews()

        // The root must be focusable and focused to receive key events, or the back-key listener
        // below never fires.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return onBackKey(v, keyCode, event)
            }
        })

        // content_id is whatever videoIdField holds at this moment, converted to text. The detail
        // may not have loaded yet.
        AnalyticsCore.newLogger(requireActivity()).logEvent(
            "view_content",
            Bundle().apply {
                putString("content_id", videoDetailViewModel.videoIdField.get().toString())
                putString("content_type", "Video")
            }
        )

        // Both user attributes read videoIdField at view creation, like the event above.
        eventTracker = AnalyticsProvider.getInstance(requireActivity())
        eventTracker?.setUserAttribute("assetid", videoDetailViewModel.videoIdField.get().toString())
        eventTracker?.setUserAttribute("type", "Video")

        // A true value sends the liked event.
        videoDetailViewModel.replyLiveData
            .observe(
                viewLifecycleOwner
            ) { success ->
                trackLikedEvent(
                    success as Boolean?
                )
            }
        // A true value sends the commented event.
        videoDetailViewModel.commentPostedEvent
            .observe(
                viewLifecycleOwner
            ) { success ->
                trackCommentedEvent(
                    success as Boolean?
                )
            }
    }

    /**
     * Sends only on a true result. Any exception, including requireContext failing once the
     * fragment is detached, is swallowed so the failure does not reach the screen. REACTION_ID
     * carries the view model's parentId.
     */
    private fun trackLikedEvent(success: Boolean?) {
        if (success == true) {
            try {
                screenTracker.trackMoEngageEvent(
                    requireContext(),
                    FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_LIKED.eventName,
                    hashMapOf<String, Any>(
                        FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle,
                        FirebaseAnalyticsTracker.EventParam.SLUG.paramName to pickTitle("videos", videoDetailViewModel.getTitleAlias() ?: ""),
                        FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos",
                        FirebaseAnalyticsTracker.EventParam.REACTION_ID.paramName to videoDetailViewModel.parentId,
                        FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same pattern as trackLikedEvent, without a reaction id.
     */
    private fun trackCommentedEvent(success: Boolean?) {
        if (success == true) {
            try {
                screenTracker.trackMoEngageEvent(
                    requireContext(),
                    FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_COMMENTED.eventName,
                    hashMapOf<String, Any>(
                        FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle, FirebaseAnalyticsTracker.EventParam.SLUG.paramName to pickTitle(
                            "videos",
                            videoDetailViewModel.getTitleAlias() ?: ""
                        ), FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos", FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens the rating dialog only on true, passing false, the video id, the comment type id and
     * 0. Both fields are cast to Int?.
     */
    private fun openComments(isRequested: Boolean?) {
        if (isRequested == true) {
            landingPageNavigator.showRatingDialog(
                false,
                videoDetailViewModel.videoIdField.get() as Int?,
                videoDetailViewModel.commentTypeField.get() as Int?,
                0
            )
        }
    }

    /**
     * Any other key is left unconsumed so the system handles it.
     */
    private fun onBackKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In player fullscreen, back leaves fullscreen instead of leaving the screen.
            if (fullscreenView != null) {

                (activity?.window?.decorView as ViewGroup).removeView(fullscreenView)
                fullscreenView = null
                activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                // The saved orientation is restored first, but the next line forces portrait
                // anyway, so the screen always ends in portrait.
                activity?.requestedOrientation = savedRequestedOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding?.imageViewPreview?.visibility = View.VISIBLE
                binding?.imageIcon?.visibility = View.VISIBLE
                // Tells the player library that fullscreen has ended after the view has been
                // removed here.
                exitFullscreenAction?.invoke()
                return true
            }

            // Outside fullscreen, back goes to the activity. Returning true marks the key as
            // handled.
            requireActivity().onBackPressed()
            return true
        }
        return false
    }

    private fun observeViewModel() {
        // Every ScreenEvent posted to liveEvent, including LoadingState from this class, is routed
        // to handleEvent.
        videoDetailViewModel.liveEvent.observe(viewLifecycleOwner) { event ->
            handleEvent(event as ScreenEvent)
        }
        videoDetailViewModel.openUrlEvent
            .observe(viewLifecycleOwner) { value ->
                navigateToLogin(value == true)
            }
    }

    private fun handleEvent(events: ScreenEvent) {
        // Event types not listed below are ignored.
        when (events) {
            is ScreenEvent.LoadingState -> videoDetailViewModel.setLoading(events.state)
            is ScreenEvent.ClickedOnUserProfile -> LoginPromptDialog.show(
                context,
                null,
                landingPageNavigator
            )

            is ScreenEvent.VideosDetailLoaded -> observeComments()
            is ScreenEvent.OnShareIconClicked -> {
                // The share text is the remote-config template with {{title_alias}} replaced,
                // case-sensitive, by the alias argument. For "share/{{title_alias}}" and alias
                // "abc" it gives "share/abc". A missing alias inserts "null".
                if (!shareSent) {
                    val photosSharingUrl =
                        firebaseRemoteConfig.getString("photos_sharing_url")
                    shareVideoLink(
                        photosSharingUrl.replace(
                            "{{title_alias}}",
                            arguments?.getString("videoUrl").toString(),
                            false
                        )
                    )
                    shareSent = true
                }
            }

            else -> {}
        }
    }

    private fun navigateToLogin(isLoginRequired: Boolean) {
        if (isLoginRequired) {
            // Stores the alias so the screen can be found again after login. onViewCreated clears
            // it once the user is logged in.
            CommentSession.setTitle(argVideoUrl)
            val manager = requireActivity().supportFragmentManager
            // This fragment is popped at once, so it is no longer on the back stack when
            // LoginActivity starts.
            manager.popBackStackImmediate()
            val intent = Intent(activity, LoginActivity::class.java)
            val bundle = Bundle()
            // Forwards the video id list and need_to_go_back=true as extras to the login screen.
            bundle.putStringArrayList("vimeo_videos", vimeoVideoIds)
            bundle.putBoolean("need_to_go_back", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Exposed to page scripts under the name "mobileApp" (see setupWebView). Android calls such
     * methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun vimeoPlayerEnded(vimeoVideoEnded: String) {
        // Works only while sessionState is true. It expects JSON whose "vimeoVideoEnded" value is
        // "true". Malformed JSON or a missing key is swallowed by the catch.
        if (videoDetailViewModel.sessionState.get() == true) {
            try {
                val data = JSONObject(vimeoVideoEnded)
                val finished = data.getString("vimeoVideoEnded")
                if (finished == "true") {
                    if (vimeoVideoIds == null || vimeoVideoIds.isNullOrEmpty()) return
                    // Trace: -1 becomes 0 and then 1, so the first step lands on index 1. With 3
                    // ids, index 2 becomes 3, which wraps to 0.
                    if (lastVimeoIndex == -1) lastVimeoIndex = 0
                    lastVimeoIndex++
                    if (lastVimeoIndex >= vimeoVideoIds!!.size) {
                        lastVimeoIndex = 0
                    }
                    val nextVideoID = vimeoVideoIds!![lastVimeoIndex]
                    // Loads the next video's detail, which flows back through videoDetailLiveData.
                    videoDetailViewModel.loadVideoDetail(nextVideoID)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun onRetryClicked(view: View) {
        // Reloads comments when the error view is tapped.
        videoDetailViewModel.loadComments()
    }

    private fun onRetryRequested(value: Boolean?) {
        if (value == true) {
            binding?.failedErrorView?.visibility = View.VISIBLE
        } else {
            binding?.failedErrorView?.visibility = View.GONE
        }
    }

    /**
     * Logged-in users open the report screen. Missing comment fields become 0 or the empty string.
     * Otherwise showConnectionError is called.
     */
    override fun onCommentSelected(comments: Comments?) {
        if (videoDetailViewModel.loggedIn.get() == true) {
            landingPageNavigator
                .openReportComment(
                    comments?.assetId ?: 0,
                    comments?.assetTypeId ?: 0,
                    4,
                    comments?.commentText ?: "",
                    comments?.parentComments?.commentId ?: 0,
                    comments?.commentId ?: 0
                )
        } else videoDetailViewModel.showConnectionError()
    }

    override fun onCommentLiked(comment: Comments?) {
    }

    /**
     * Logged-in users send a reaction for the comment found by equality in the view model's list.
     * An unknown comment gives index -1, the get throws, and the catch drops it. A null video id
     * is sent as 0.
     */
    override fun onSelect(comments: Any) {
        if (videoDetailViewModel.loggedIn.get() == true) {
            try {
                val commentIndex: Int =
                    videoDetailViewModel.comments.indexOf(comments)
                val comment: Comments =
                    videoDetailViewModel.comments.get(commentIndex) as Comments
                videoDetailViewModel.postReaction(
                    videoDetailViewModel.videoIdField.get() as Int? ?: 0, 4,
                    comment.userEmotionInt, comment.commentId.toString(), comment

                )
            } catch (e: java.lang.Exception) {
            }
        } else {
            videoDetailViewModel.showConnectionError()
        }
    }

    override fun onCommentAction(comments: Comments?, view: View?) {
        // No popup is created when CommentHelper returns null, and the method returns.
        val popup: PopupMenu =
            CommentHelper.createPopupMenu(context, view) ?: return
        // Only attaches the click handler; the menu items are handled in onCommentMenuItemClicked.
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            onCommentMenuItemClicked(
                comments,
                menuItem
            )
        }
    }

    private fun onCommentMenuItemClicked(
        comments: Comments?,
        menuItem: MenuItem
    ): Boolean {
        // Returns true for the handled delete and edit items and false for any other item.
        when (menuItem.itemId) {
            R.id.action_delete -> {
                videoDetailViewModel.onDeleteClicked(comments)
                return true
            }

            R.id.action_edit -> {
                // Edit fills the input with the existing text and focuses it, forces the soft
                // keyboard, and marks the view model as editing that comment.
                binding?.editTextComment?.setText(comments?.commentText)
                binding?.editTextComment?.isFocusable = true
                binding?.editTextComment?.isEnabled = true
                binding?.editTextComment?.requestFocus()
                val imm = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                videoDetailViewModel.setEditing(true)
                videoDetailViewModel.setEditingComment(comments)
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onAction(commentText: String, position: Int, value: Any) {}

    override fun onOpen(value: String) {}

    override fun onShare(value: String) {}

    /**
     * After a report the list restarts at page 1. Setting commentListLiveData to null clears it
     * without the observer reacting, since null is ignored. observeComments then reloads and
     * observes again.
     */
    override fun onReported() {
        currentPage = 1
        videoDetailViewModel.sortOrder.value = 1
        videoDetailViewModel.commentListLiveData.value = null
        observeComments()
    }

    private fun setupViews() {
        bottomSheetLayout = binding?.layoutBottom
        bottomSheetBehavior = bottomSheetLayout?.let { BottomSheetBehavior.from(it) }
        // The !! requires layoutBottom in the layout, or this throws.
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding?.editTextComment?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onCommentFocusChanged(v, hasFocus)
        }
        val commentsList = binding?.listOne
        commentsList?.itemAnimator = DefaultItemAnimator()
        commentsList?.layoutManager = layoutManager
        // The injected adapter receives the shared layoutManager, and this fragment is registered
        // as its action, click and reply listener.
        commentsList?.adapter = adapter
        adapter.setActionListener(this)
        adapter.setClickListener(this)
        adapter.setReplyListener(this)
    }

    private fun onThumbnailClicked(v: View) {
        // Shows loading, then starts the player or reloads the video if the player already exists.
        videoDetailViewModel.liveEvent.value = ScreenEvent.LoadingState(true)
        initYouTubePlayer(binding?.videoWeb!!)
    }

    // Focus changes of the comment input need no handling here.
    private fun onCommentFocusChanged(view: View, gainFocus: Boolean) {
    }

    private fun observeComments() {
        // The load is requested before the observer is attached again.
        videoDetailViewModel.loadComments()
        // Earlier observers registered with this fragment are removed so repeated calls, from
        // VideosDetailLoaded and onReported, leave one observer.
        videoDetailViewModel.commentListLiveData.removeObservers(this)
        videoDetailViewModel.commentListLiveData
            .observe(this) { value ->
                val comments = value as List<Comments>?
                if (comments != null) {
                    if (currentPage == 1) {
                        videoDetailViewModel.setComments(
                            comments
                        )
                    } else {
                        videoDetailViewModel.appendComments(
                            comments
                        )
                        // The pending-page guard is cleared only here, on an appended page.
                        isPaginating = false
                    }
                }
            }
    }

    private fun setupScrollPagination() {
        // Requests the next page once the list is scrolled close to its end
        binding?.listOne?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView also calls onScrolled after a layout pass, so a short list can
                // request the next page without any user scroll.
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisibleItem: Int =
                    layoutManager.findLastVisibleItemPosition()

                if (!isPaginating && totalItemCount <= lastVisibleItem + paginationThreshold) {
                    // The page number and the guard are set together, so no further request is
                    // made until observeComments appends the result.
                    currentPage += 1
                    videoDetailViewModel.setSortOrder(currentPage)
                    isPaginating = true
                }
            }
        })
    }

    private fun setupWebView() {
        // JavaScript must be enabled for the "mobileApp" interface to reach vimeoPlayerEnded.
        binding?.webView?.settings?.let { settings ->
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding?.webView?.addJavascriptInterface(this, "mobileApp")
        // Clears the WebView cache, including files on disk, on every setup.
        binding?.webView?.clearCache(true)
        videoDetailViewModel.webViewUrlEvent
            .observe(viewLifecycleOwner) { value -> loadWebUrl(value as String) }

        // Handles HTML5 video fullscreen inside the WebView by placing the page's custom view over
        // the whole window.
        binding?.webView?.webChromeClient = object : WebChromeClient() {
            private var videoView: View? = null
            private var customView: CustomViewCallback? = null
            private var originalSystemUiVisibility: Int = 0
            private var defaultOrientation: Int = 0

            override fun onHideCustomView() {
                (activity?.window?.decorView as ViewGroup).removeView(
                    videoView
                )
                videoView = null
                customView?.onCustomViewHidden()
                customView = null
                // Restores the saved flags and orientation, then forces portrait, so hiding always
                // ends in portrait.
                activity?.window?.decorView?.systemUiVisibility = originalSystemUiVisibility
                activity?.requestedOrientation = defaultOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // A second show request while a view is up hides the current one instead of
                // showing the new view.
                if (videoView != null) {
                    onHideCustomView()
                    return
                }
                videoView = view
                customView = callback
                originalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // The orientation is set to unspecified before it is read, so defaultOrientation
                // records the unspecified value rather than the earlier one.
                defaultOrientation = activity?.requestedOrientation ?: 0
                val decorView = activity?.window?.decorView as ViewGroup
                decorView.addView(
                    videoView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // Immersive fullscreen: hide status and navigation bars
                decorView.systemUiVisibility = 4103
            }
        }

    }

    private fun loadWebUrl(it: String) {
        // A new VideoWebViewClient is installed before every load so progress tracking is hooked
        // to this fragment.
        binding?.webView?.webViewClient = VideoWebViewClient(this)
        binding?.webView?.loadUrl(it)
        binding?.webView?.canGoForward()
    }

    /**
     * Sends the link as plain text through the system chooser, titled with R.string.send_to. With
     * no activity, nothing happens.
     */
    private fun shareVideoLink(shareLink: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareLink)
        intent.type = "text/plain"
        val context: Context? = activity
        context?.startActivity(
            Intent.createChooser(
                intent, resources.getText(
                    R.string.send_to
                )
            )
        )
    }

    /**
     * Ties the progress indicator to page load, showing it on start and hiding it on finish or
     * error. Both URL-override overloads load the target in the same WebView and return true, so
     * links never leave the app.
     */
    class VideoWebViewClient(private val fragment: VideoDetailFragment) : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Log.d("Predictor Error", error.toString())
            // Errors also hide progress, so a failed load does not leave the indicator showing.
            fragment.videoDetailViewModel.hideProgress()
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            fragment.videoDetailViewModel.showProgress()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            webResourceRequest: WebResourceRequest
        ): Boolean {
            val url = webResourceRequest.url.toString()
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            fragment.videoDetailViewModel.hideProgress()
        }
    }

    private fun initYouTubePlayer(youTubePlayerView: YouTubePlayerView) {
        // For a view already set up, the existing player loads the video from 0 seconds. If
        // onReady has not run yet the player is null and nothing happens here, because onReady
        // loads videoUrl itself.
        if (initializedPlayerView === youTubePlayerView) {
            youTubePlayer?.let {
                it.loadVideo(videoUrl!!, 0f)
                videoDetailViewModel.liveEvent.value = ScreenEvent.LoadingState(false)
            }
            return
        }
        initializedPlayerView = youTubePlayerView
        youTubePlayer = null
        // Automatic initialization is disabled so initialize can be called below with custom
        // options.
        youTubePlayerView.enableAutomaticInitialization = false

        // The player view follows the fragment's lifecycle, not the view lifecycle.
        lifecycle.addObserver(youTubePlayerView)

        youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            // Saves the decor flags and orientation before changing them, then lays the library's
            // fullscreen view over the whole window.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                this@VideoDetailFragment.fullscreenView = fullscreenView
                exitFullscreenAction = exitFullscreen
                savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                savedRequestedOrientation = activity?.requestedOrientation ?: 0
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                val decorView = activity?.window?.decorView as ViewGroup
                decorView.addView(
                    this@VideoDetailFragment.fullscreenView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // Immersive fullscreen: hide status and navigation bars
                decorView.systemUiVisibility = 4103
            }

            // Restores the saved state and forces portrait. Unlike the back-key path, it does not
            // show the preview and icon again.
            override fun onExitFullscreen() {
                (activity?.window?.decorView as ViewGroup).removeView(fullscreenView)
                fullscreenView = null
                activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                activity?.requestedOrientation = savedRequestedOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        })

        val listener = object : AbstractYouTubePlayerListener() {
            // The first ready callback stores the player, starts videoUrl at 0 seconds, hides the
            // preview and icon, and ends loading.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@VideoDetailFragment.youTubePlayer = youTubePlayer
                youTubePlayer.loadVideo(videoUrl!!, 0f)
                binding?.imageViewPreview?.visibility = View.GONE
                binding?.imageIcon?.visibility = View.GONE
                videoDetailViewModel.liveEvent.value = ScreenEvent.LoadingState(false)
            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
        }
        // Player parameters: show controls and the fullscreen button, rel 0, not muted, and
        // autoplay.
        val options = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .rel(0)
            .mute(0)
            .autoplay(1)
            .build()
        youTubePlayerView.initialize(listener, options)
    }
}
