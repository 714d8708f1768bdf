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
import app.base2.CommentActionListener
import app.base2.ItemActionListener
import app.base2.ScreenEvent
import app.databinding.VideoDetailBinding
import app.landing.LandingPageNavigator
import app.report.ReportAlertDialogFragment
import app.report.ReportListener
import app.tracking.Analytics
import app.tracking.AnalyticsProvider
import app.tracking.core.Analytics as AnalyticsCore
import app.viewmodel.ViewModelFactory
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.repository.models.mapped.VideosDetail
import com.telvora.ui.login.LoginActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import comments.listeners.CommentListener
import org.json.JSONObject
import ui.comments.CommentsAdapter
import javax.inject.Inject

class VideoDetailFragment : BaseBindingFragment<VideoDetailBinding, VideoCommentsViewModel>(),
    ItemActionListener, CommentActionListener, CommentListener, ReportListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var adapter: CommentsAdapter
    var binding: VideoDetailBinding? = null
        private set
    private var youTubePlayer: V8.e_2? = null
    var videoUrl: String? = null
        private set
    private var vimeoVideoIds: ArrayList<String>? = null

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator
    private var videoTitle: String = ""

    // PAGINATION VARIABLES
    var isPaginating = false
    var currentPage = 1
    val paginationThreshold = 3

    //Fullscreen support
    var fullscreenView: View? = null
    var savedSystemUiVisibility = 0

    private var lastVimeoIndex = -1

    private var bottomSheetLayout: LinearLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var shareSent: Boolean = false

    var savedRequestedOrientation = 0

    companion object {
        private var argVideoUrl = ""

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

    lateinit var videoDetailViewModel: VideoCommentsViewModel
    lateinit var layoutManager: LinearLayoutManager
    private var eventTracker: Analytics? = null

    override fun getLayoutResId(): Int {
        return R.layout.video_detail
    }

    override fun getToolbarProperty(): ToolbarProperty? {
        return ToolbarProperty("MITV", false, true)
    }

    override fun getTracker(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    override fun createViewModel(): VideoCommentsViewModel {
        videoDetailViewModel = ViewModelProvider(this, viewModelFactory)[VideoCommentsViewModel::class.java]
        return videoDetailViewModel
    }

    override fun onResume() {
        super.onResume()
        currentPage = 1
        AnalyticsProvider.getInstance(activity)
            .trackEvent("PAGEVIEW", linkedMapOf("screenName" to "MITV-Details"), activity)
        videoDetailViewModel.pageNumber().n(1)
        videoDetailViewModel.loggedIn.h(videoDetailViewModel.isUserLoggedIn())
    }

    override fun onPause() {
        super.onPause()
        shareSent = false
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!menuVisible) youTubePlayer?.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun getNavigationId(): Int {
        return 48
    }

    override fun getTitle(): String {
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
        vimeoVideoIds = CommentSession.getVimeoVideoIds()
        lastVimeoIndex = CommentSession.getVimeoIndex()
        argVideoUrl = arguments?.getString("videoUrl").toString()
        val videoDate = arguments?.getString("videoDate")
        ReportAlertDialogFragment.setListener(this)
        val commentId = arguments?.getString("assetId")
        layoutManager = LinearLayoutManager(activity)

        binding = getViewDataBinding()

        videoDetailViewModel.initialize()

        setupScrollPagination()

        videoDetailViewModel.setCommentsPage(currentPage)

        setupWebView()

        if (titleAlias != null) videoDetailViewModel.loadVideo(titleAlias)
        if (videoDetailViewModel.isUserLoggedIn()) CommentSession.setTitle("")
        binding?.playButton?.setOnClickListener { v1: View -> onThumbnailClicked(v1) }
        videoDetailViewModel.videoDetail()
            .h(this) { videoDetail: VideosDetail? ->
                if (videoDetail != null) {

                    videoTitle = videoDetail.heading

                    screenTracker.trackMoEngageEvent(
                        requireContext(),
                        FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_VIEW.eventName,
                        mapOf(
                            FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle.toString(),
                            FirebaseAnalyticsTracker.EventParam.SLUG.paramName to buildSlug("videos", videoDetailViewModel.titleAlias ?: ""),
                            FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos",
                            FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                        )
                    )

                    if (videoDetail.isLoadInWebView) {
                        return@h
                    }
                    videoUrl = videoDetail.videoUrl
                    Glide.with(requireContext()).load(videoDetail.imagePath).placeholder(R.drawable.loading_image)
                        .into(
                            binding?.thumbnailImage!!
                        )

                    videoDetailViewModel.videoHeading().h(videoDetail.heading)
                    videoDetailViewModel.videoDate().h(videoDetail.articleDate)
                    binding?.playButton?.visibility = View.GONE
                    videoDetailViewModel.events().n(ScreenEvent.LoadingState(true))
                    initYouTubePlayer(binding?.youtubePlayerView!!)
                }
            }
        if (CommentSession.getVimeoIndex() == -1) {
            binding?.playlistView?.visibility = View.GONE
        }

        videoDetailViewModel.updateUiEvent()
            .h(this) { _: Boolean? -> updateUi() }
        videoDetailViewModel.openCommentsEvent().h(this) { value: Boolean? -> openComments(value) }
        videoDetailViewModel.retryVisible()
            .h(this) { value: Boolean? ->
                onRetryRequested(value)
            }
        binding?.retryButton?.setOnClickListener { v1: View -> onRetryClicked(v1) }

        //observe viewmodel to update the comments when any event in notified
        observeViewModel()

        setupViews()

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                return onBackKey(v, keyCode, event)
            }
        })

        AnalyticsCore.newInstance(requireActivity()).logEvent(
            "view_content",
            Bundle().apply {
                putString("content_id", videoDetailViewModel.assetId().g().toString())
                putString("content_type", "Video")
            }
        )

        eventTracker = AnalyticsProvider.getInstance(requireActivity())
        eventTracker?.setAttribute("assetid", videoDetailViewModel.assetId().g().toString())
        eventTracker?.setAttribute("type", "Video")

        videoDetailViewModel.likedEvent()
            .h(
                viewLifecycleOwner
            ) { success: Boolean? ->
                trackLikedEvent(
                    success
                )
            }
        videoDetailViewModel.commentedEvent()
            .h(
                viewLifecycleOwner
            ) { success: Boolean? ->
                trackCommentedEvent(
                    success
                )
            }
    }

    private fun trackLikedEvent(success: Boolean?) {
        if (success == true) {
            try {
                screenTracker.trackMoEngageEvent(
                    requireContext(),
                    FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_LIKED.eventName,
                    mapOf(
                        FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle,
                        FirebaseAnalyticsTracker.EventParam.SLUG.paramName to buildSlug("videos", videoDetailViewModel.titleAlias ?: ""),
                        FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos",
                        FirebaseAnalyticsTracker.EventParam.REACTION_ID.paramName to videoDetailViewModel.parentId,
                        FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun trackCommentedEvent(success: Boolean?) {
        if (success == true) {
            try {
                screenTracker.trackMoEngageEvent(
                    requireContext(),
                    FirebaseAnalyticsTracker.AnalyticsEvent.VIDEOS_COMMENTED.eventName,
                    mapOf(
                        FirebaseAnalyticsTracker.EventParam.TITLE.paramName to videoTitle, FirebaseAnalyticsTracker.EventParam.SLUG.paramName to buildSlug(
                            "videos",
                            videoDetailViewModel.titleAlias ?: ""
                        ), FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.paramName to "videos", FirebaseAnalyticsTracker.EventParam.PLATFORM.paramName to "Android"
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun openComments(isRequested: Boolean?) {
        if (isRequested == true) {
            landingPageNavigator.openComments(
                false,
                videoDetailViewModel.assetId().g(),
                videoDetailViewModel.assetTypeId().g(),
                0
            )
        }
    }

    private fun onBackKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (fullscreenView != null) {

                (activity?.window?.decorView as ViewGroup).removeView(fullscreenView)
                fullscreenView = null
                activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                activity?.requestedOrientation = savedRequestedOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding?.thumbnailImage?.visibility = View.VISIBLE
                binding?.playButton?.visibility = View.VISIBLE
                requireActivity().onBackPressed()
                return true
            }

            requireActivity().onBackPressed()
            return true
        }
        return false
    }

    private fun observeViewModel() {
        videoDetailViewModel.events().h(this) { event: ScreenEvent ->
            handleEvent(event)
        }
        videoDetailViewModel.loginRequired()
            .h(this) { value: Boolean ->
                navigateToLogin(value)
            }
    }

    private fun handleEvent(events: ScreenEvent) {
        when (events) {
            is ScreenEvent.LoadingState -> videoDetailViewModel.setLoading(events.isLoading)
            is ScreenEvent.ClickedOnUserProfile -> LoginPromptDialog.show(
                context,
                null,
                landingPageNavigator
            )

            is ScreenEvent.VideosDetailLoaded -> observeComments()
            is ScreenEvent.OnShareIconClicked -> {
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
            CommentSession.setTitle(argVideoUrl)
            val manager = requireActivity().supportFragmentManager
            manager.b1()
            val intent = Intent(activity, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("vimeo_videos", vimeoVideoIds)
            bundle.putBoolean("need_to_go_back", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    @JavascriptInterface
    fun vimeoPlayerEnded(vimeoVideoEnded: String) {
        if (videoDetailViewModel.vimeoAutoPlay().g() == true) {
            try {
                val data = JSONObject(vimeoVideoEnded)
                val finished = data.getString("vimeoVideoEnded")
                if (finished == "true") {
                    if (vimeoVideoIds == null || vimeoVideoIds.isNullOrEmpty()) return
                    if (lastVimeoIndex == -1) lastVimeoIndex = 0
                    lastVimeoIndex++
                    if (lastVimeoIndex >= vimeoVideoIds!!.size) {
                        lastVimeoIndex = 0
                    }
                    val nextVideoID = vimeoVideoIds!![lastVimeoIndex]
                    videoDetailViewModel.loadVideo(nextVideoID)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun onRetryClicked(view: View) {
        videoDetailViewModel.fetchComments()
    }

    private fun onRetryRequested(value: Boolean?) {
        if (value == true) {
            binding?.retryButton?.visibility = View.VISIBLE
        } else {
            binding?.retryButton?.visibility = View.GONE
        }
    }

    override fun onCommentSelected(comments: Comments?) {
        if (videoDetailViewModel.loggedIn.g() == true) {
            landingPageNavigator
                .openCommentReplies(
                    comments?.assetId ?: 0,
                    comments?.assetTypeId ?: 0,
                    4,
                    comments?.commentText ?: "",
                    comments?.parentComments?.commentId ?: 0,
                    comments?.commentId ?: 0
                )
        } else videoDetailViewModel.requireLogin()
    }

    override fun onCommentLiked(comment: Comments?) {
    }

    override fun onCommentReactionClicked(comments: Any) {
        if (videoDetailViewModel.loggedIn.g() == true) {
            try {
                val commentIndex: Int =
                    videoDetailViewModel.commentList().indexOf(comments)
                val comment: Comments =
                    videoDetailViewModel.commentList().get(commentIndex) as Comments
                videoDetailViewModel.reactToComment(
                    videoDetailViewModel.assetId().g() ?: 0, 4,
                    comment.userEmotionInt, comment.commentId.toString(), comment

                )
            } catch (e: java.lang.Exception) {
            }
        } else {
            videoDetailViewModel.requireLogin()
        }
    }

    override fun onCommentMenuClicked(comments: Comments?, view: View?) {
        val popup: PopupMenu =
            CommentHelper.createPopupMenu(context, view) ?: return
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
        when (menuItem.itemId) {
            R.id.report_comment -> {
                videoDetailViewModel.reportComment(comments)
                return true
            }

            R.id.edit_comment -> {
                binding?.commentInput?.setText(comments?.commentText)
                binding?.commentInput?.isFocusable = true
                binding?.commentInput?.isEnabled = true
                binding?.commentInput?.requestFocus()
                val imm = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                videoDetailViewModel.setEditMode(true)
                videoDetailViewModel.setEditingComment(comments)
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onCommentAction(commentText: String, position: Int, value: Any) {}

    override fun onLinkClicked(value: String) {}

    override fun onShareClicked(value: String) {}

    override fun reloadComments() {
        currentPage = 1
        videoDetailViewModel.pageNumber().n(1)
        videoDetailViewModel.comments().n(null)
        observeComments()
    }

    private fun setupViews() {
        bottomSheetLayout = binding?.bottomSheet
        bottomSheetBehavior = bottomSheetLayout?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior!!.M(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding?.commentInput?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onCommentFocusChanged(v, hasFocus)
        }
        val commentsList = binding?.commentsList
        commentsList?.itemAnimator = DefaultItemAnimator()
        commentsList?.layoutManager = layoutManager
        commentsList?.adapter = adapter
        adapter.setItemActionListener(this)
        adapter.setCommentActionListener(this)
        adapter.setCommentListener(this)
    }

    private fun onThumbnailClicked(v: View) {
        videoDetailViewModel.events().n(ScreenEvent.LoadingState(true))
        initYouTubePlayer(binding?.youtubePlayerView!!)
    }

    // Focus changes of the comment input need no handling here.
    private fun onCommentFocusChanged(view: View, gainFocus: Boolean) {
    }

    private fun observeComments() {
        videoDetailViewModel.fetchComments()
        videoDetailViewModel.comments()
            .h(this) { comments: List<Comments>? ->
                if (comments != null) {
                    if (currentPage == 1) {
                        videoDetailViewModel.setComments(
                            comments
                        )
                    } else {
                        videoDetailViewModel.appendComments(
                            comments
                        )
                        isPaginating = false
                    }
                }
            }
    }

    private fun setupScrollPagination() {
        // Requests the next page once the list is scrolled close to its end
        binding?.commentsList?.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int = layoutManager.Y()
                val lastVisibleItem: Int =
                    layoutManager.d2()

                if (!isPaginating && totalItemCount <= lastVisibleItem + paginationThreshold) {
                    currentPage += 1
                    videoDetailViewModel.setCommentsPage(currentPage)
                    isPaginating = true
                }
            }
        })
    }

    private fun setupWebView() {
        binding?.webView?.settings?.let { settings ->
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding?.webView?.addJavascriptInterface(this, "mobileApp")
        binding?.webView?.clearCache(true)
        videoDetailViewModel.webUrl()
            .h(this) { value: String -> loadWebUrl(value) }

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
                activity?.window?.decorView?.systemUiVisibility = originalSystemUiVisibility
                activity?.requestedOrientation = defaultOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                if (videoView != null) {
                    onHideCustomView()
                    return
                }
                videoView = view
                customView = callback
                originalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                defaultOrientation = activity?.requestedOrientation ?: 0
                val decorView = activity?.window?.decorView as ViewGroup
                decorView.addView(
                    videoView,
                    ViewGroup.LayoutParams(-1, -1)
                )
                // Immersive fullscreen: hide status and navigation bars
                decorView.systemUiVisibility = 4103
            }
        }

    }

    private fun loadWebUrl(it: String) {
        binding?.webView?.webViewClient = VideoWebViewClient(this)
        binding?.webView?.loadUrl(it)
        binding?.webView?.canGoForward()
    }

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

    class VideoWebViewClient(private val fragment: VideoDetailFragment) : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Log.d("Predictor Error", error.toString())
            fragment.videoDetailViewModel.hideLoading()
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            fragment.videoDetailViewModel.showLoading()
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
            fragment.videoDetailViewModel.hideLoading()
        }
    }

    private fun initYouTubePlayer(youTubePlayerView: YouTubePlayerView) {
        youTubePlayerView.enableAutomaticInitialization = false

        lifecycle.a(youTubePlayerView)

        youTubePlayerView.h(object : W8.b_2 {
            override fun b(fullscreenView: View, exitFullscreen: () -> Unit) {
                this@VideoDetailFragment.fullscreenView = fullscreenView
                savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                savedRequestedOrientation = activity?.requestedOrientation ?: 0
                val decorView = activity?.window?.decorView as ViewGroup
                decorView.addView(
                    this@VideoDetailFragment.fullscreenView,
                    ViewGroup.LayoutParams(-1, -1)
                )
                // Immersive fullscreen: hide status and navigation bars
                decorView.systemUiVisibility = 4103
            }

            override fun a() {
                (activity?.window?.decorView as ViewGroup).removeView(fullscreenView)
                fullscreenView = null
                activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                activity?.requestedOrientation = savedRequestedOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        })

        val listener = object : W8.a_2() {
            override fun c(youTubePlayer: V8.e_2) {
                this@VideoDetailFragment.youTubePlayer = youTubePlayer
                youTubePlayer.a(videoUrl!!, 0f)
                binding?.thumbnailImage?.visibility = View.GONE
                binding?.playButton?.visibility = View.GONE
                videoDetailViewModel.events().n(ScreenEvent.LoadingState(false))
            }

            override fun e(youTubePlayer: V8.e_2, playbackRate: V8.b_2) {}
        }
        val options = X8.a_2.a_3(requireContext())
            .f(1)
            .c(1)
            .e(0)
            .h(0)
            .g(1)
            .d()
        youTubePlayerView.i(listener, options)
    }
}
