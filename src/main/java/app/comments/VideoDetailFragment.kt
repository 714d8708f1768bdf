/*
 * Shows one video's detail screen with its comment thread. The title alias passed in the arguments
 * goes to CommentsViewModel, and the detail it returns either leaves playback to an embedded
 * WebView page or binds a thumbnail and starts the embedded YouTube player. The page reports Vimeo
 * endings back through a JavaScript bridge, which steps through a saved playlist and asks the view
 * model for the next detail. Comments load page by page: a scroll listener raises currentPage, and
 * a single observer replaces the list for page 1 and appends later pages. Both players go
 * fullscreen by adding a view to the activity's decor view and saving its system UI flags and
 * orientation, which the exit paths and the back key restore.
 */
package app.comments

import app.adapter.CommentsAdapter
import analytics.Analytics as AnalyticsLogger
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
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

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.CommentClickListener
import app.base.UiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.repository.models.mapped.VideosDetail
import com.telvora.ui.login.LoginActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.comments3.CommentActionListener
import app.databinding3.VideoDetailBinding
import app.viewmodel.ViewModelFactory
import events.EventTracker
import app.di.providers.LandingPageNavigator
import app.report.ReportDialogFragment
import app.report.ReportDismissListener
import utils.Analytics
import app.analytics3.BcTracker
import app.analytics3.CommentMapper
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker

import javax.inject.Inject

import org.json.JSONObject

/**
 * Registers itself with the comments adapter (setUpCommentList) for its three listener roles, and
 * with ReportDialogFragment (onViewCreated).
 */
class VideoDetailFragment : BaseToolbarFragment<VideoDetailBinding, CommentsViewModel>(), ActionListener, CommentClickListener,
    CommentActionListener,
    ReportDismissListener {
    /**
     * Created in onViewCreated before setupInfiniteScroll and setUpCommentList read it; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Playlist read from Analytics in onViewCreated and passed on to LoginActivity; when it is
     * null or empty, vimeoPlayerEnded does not advance.
     */
    private var vimeoVideos: ArrayList<String>? = null

    /**
     * -1 means no position yet; it is restored from Analytics.getVideoIndex() in onViewCreated and
     * stepped by vimeoPlayerEnded.
     */
    private var playlistIndex = -1
    /**
     * Stays null until the player's ready callback stores it, so Y3 skips the pause until playback
     * has started.
     */
    private var youTubePlayer: jt.e_2? = null
    /**
     * Non-null only while the YouTube fullscreen view is attached to the decor view; the back key
     * handler checks it to decide whether to tear fullscreen down first.
     */
    var fullscreenView: View? = null
    var savedSystemUiVisibility: Int = 0
    var savedOrientation: Int = 0

    companion object Factory {
        private const val USER_VIDEO_DETAIL_SCREEN_ANALYTICS_TAG =
            "Videos - {{title}}"
        private const val ANALYTICS_TITLE = "{{title}}"

        /**
         * Lives in the companion, so one value is shared by every instance; onViewCreated
         * overwrites it and the loginRequired observer saves it as the video alias.
         */
        private var currentVideoUrl: String = ""
        /**
         * The title alias is stored under the "videoUrl" key, and every later read of "videoUrl"
         * (analytics tag, share link, detail load) gets this alias.
         */
        fun newInstance(titleAlias: String, videTitle: String, videoDate: String, videoDesc: String, imgUrl:String): VideoDetailFragment {
            val args = Bundle().apply {
                putString("videoUrl", titleAlias)
                putString("videoTitle", videTitle)
                putString("videoDate", videoDate)
                putString("videoDesc", videoDesc)
                putString("imgUrl", imgUrl)
            }
            val fragment = VideoDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the scroll listener when it requests a page and cleared only when a non-null list for
     * a page after 1 arrives, so no further page is requested in between.
     */
    var loadingMore = false
    private var bottomSheetLayout: LinearLayout? = null
    var videoBinding: VideoDetailBinding? = null
        private set
    /**
     * Taken from the bound detail and passed to the player in its ready callback, which needs it
     * non-null.
     */
    var videoUrl: String? = null
        private set
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    @Inject
    lateinit var adapter: CommentsAdapter
    lateinit var videoDetailViewModel: CommentsViewModel
    override val bindingVariable: Int
        get() = 51

    /**
     * Puts the "videoUrl" argument into the template; for alias "abc" the tag is "Videos - abc",
     * and it is empty when the argument is missing.
     */
    override val analyticsTag: String
        get() =
            arguments?.getString("videoUrl")?.let { videoTitle ->
                USER_VIDEO_DETAIL_SCREEN_ANALYTICS_TAG.replace(ANALYTICS_TITLE, videoTitle)
            } ?: ""
    override fun onUrlClick(value: String) {

    }
    override fun onTagClick(value: String) {

    }
    override fun onItemSelected(commentText: String, position: Int) {

    }

    /**
     * Guests get the guest dialog instead of a reaction. If o is not in comments, indexOf returns
     * -1, the lookup throws and the catch ends the call without submitting.
     */
    override fun onAction(o: Any) {
        if (videoDetailViewModel.loggedIn.g() != true) {
            videoDetailViewModel.showGuestDialog()
            return
        }
        try {
            val index = videoDetailViewModel.comments.indexOf(o)
            val comments = videoDetailViewModel.comments[index]
            val id = videoDetailViewModel.videoId.g()
            // A missing video id is sent as 0.
            videoDetailViewModel.submitReaction(id ?: 0,
                4,
                comments.userEmotionInt,
                comments.commentId.toString(),
                comments)

        } catch (ignored: Exception) {
        }

    }
    override fun onDeleteClicked(comments: Comments?) {

    }

    /**
     * Logged-in users get the report screen with the comment's asset, type, text and
     * parent/comment ids; null fields fall back to 0 or empty text, and guests get the guest
     * dialog.
     */
    override fun onReportClicked(comments: Comments?) {
        if (videoDetailViewModel.loggedIn.g() == true) {
            landingPageNavigator.openReport(
                comments?.assetId ?: 0,
                comments?.assetTypeId ?: 0,
                4, comments?.commentText ?: ""
                , comments?.parentComments?.commentId ?: 0, comments?.commentId ?: 0)
        } else {
            videoDetailViewModel.showGuestDialog()
        }
    }

    override fun onCommentClick(comments: Comments?, view: View?) {
        // The popup is anchored to the tapped view, and a chosen menu item is handled by
        // onCommentMenuItemClick.
        CommentMapper.showPopupMenu(context, view)?.c { item ->
            onCommentMenuItemClick(comments, item)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        videoBinding?.webView?.let {
            it.settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                // Pages loaded over HTTPS may not pull in HTTP resources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        // Exposes vimeoPlayerEnded to the page's JavaScript
        videoBinding?.webView?.let { it.addJavascriptInterface(this, "mobileApp") }
        // Passing true clears the disk cache files too, not only memory.
        videoBinding?.webView?.clearCache(true)
        // For each URL this block receives, a new WebViewClient replaces the previous one before
        // the URL is loaded.
        videoDetailViewModel.webViewUrlEvent.h(this) { url ->
            videoBinding?.webView?.webViewClient = object : WebViewClient() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
                    val url = webResourceRequest.url.toString()
                    // Loading the link in the same view and returning true keeps navigation inside
                    // the WebView instead of handing it to another app.
                    view.loadUrl(url)
                    return true
                }
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Page start shows the loading state and page finish hides it, so the two
                    // callbacks must stay paired.
                    videoDetailViewModel.hideLoading()
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    videoDetailViewModel.showLoading()
                }
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    Log.d("Predictor Error", error.toString())
                    // WebView also reports failures of subresources here, so loading can be hidden
                    // before the main page finishes.
                    videoDetailViewModel.hideLoading()
                }
            }
            videoBinding?.webView?.loadUrl(url)
            videoBinding?.webView?.canGoForward()
        }

        // Keeps its own fullscreen state, separate from the YouTube player's fields, so the back
        // key handler does not see a web fullscreen view.
        videoBinding?.webView?.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            private var originalSystemUiVisibility: Int = 0
            private var originalOrientation: Int = 0
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // A second show request while a view is already up hides the current one and
                // ignores the new view.
                if (this.customView != null) {
                    onHideCustomView()
                    return
                }
                this.customView = view
                this.customViewCallback = callback
                this.originalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // Because UNSPECIFIED is set on the line before, originalOrientation records
                // UNSPECIFIED, not the orientation in use before fullscreen.
                this.originalOrientation = activity?.requestedOrientation ?: 0
                // Needs an attached activity: a null decor view makes this cast throw.
                val decor = activity?.window?.decorView as ViewGroup
                // -1 is MATCH_PARENT in both dimensions, so the custom view covers the whole
                // window.
                decor.addView(this.customView, ViewGroup.LayoutParams(-1, -1))
                // Dims and hides the status and navigation bars; the sticky immersive flag lets
                // bars show on a swipe and hide again.
                decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            override fun onHideCustomView() {
                (activity?.window?.decorView as ViewGroup).removeView(this.customView)
                this.customView = null
                // The WebView is told the custom view is gone so the page can leave its fullscreen
                // state.
                customViewCallback?.onCustomViewHidden()
                this.customViewCallback = null
                activity?.window?.decorView?.systemUiVisibility = this.originalSystemUiVisibility
                activity?.requestedOrientation = this.originalOrientation
                // This runs last, so after exit the screen is always locked to portrait whatever
                // originalOrientation held.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

    }

    /**
     * Shows the loading state, then builds the player; the !! requires the binding to still exist.
     */
    private fun onPlayClick(v: View) {
        videoDetailViewModel.messageEvent.n(UiEvent.LoadingEvent(true))
        setupYouTubePlayer(videoBinding?.youTubePlayerView!!)
    }

    // Called by the page's JavaScript when a Vimeo video ends; plays the next one in the list
    @JavascriptInterface
    fun vimeoPlayerEnded(data: String) {
        // Returns without advancing unless commentsEnabled holds true. Methods exposed through a
        // JavaScript bridge run on the WebView's JavaScript thread, not the main thread.
        if (videoDetailViewModel.commentsEnabled.g() != true) return
        try {
            val jsonObject = JSONObject(data)
            // Only the literal string "true" counts as an ending; a missing key or bad JSON is
            // logged by the catch below.
            val vimeoVideoEnded = jsonObject.getString("vimeoVideoEnded").equals("true")
            if (vimeoVideoEnded && vimeoVideos != null && vimeoVideos?.isNotEmpty()!!) {
                // From -1 the index becomes 0 and then 1, so the first advance loads entry 1; with
                // three videos, index 2 steps to 3 and wraps to 0.
                if (playlistIndex == -1) {
                    playlistIndex = 0
                }
                playlistIndex++
                if (playlistIndex >= vimeoVideos?.size!!) {
                    playlistIndex = 0
                }
                val url = vimeoVideos!![playlistIndex]
                // The next video goes through the same detail load as the first one, so its detail
                // is bound through the same observer.
                videoDetailViewModel.loadVideoDetail(url)
            }
        } catch (e: Exception) {
            Log.e("VideoDetailFragment", "Unable to play the next video", e)
        }

    }
    
    /**
     * Details marked isLoadInWebView are left to the WebView path. Otherwise the URL, thumbnail,
     * title and date are bound and the YouTube player is built straight away.
     */
    private fun bindVideoDetail(videosDetail: VideosDetail?) {
        if (videosDetail != null && videosDetail.isLoadInWebView) {
            return
        }
        videoUrl = videosDetail?.videoUrl
        i3.c_2.t(requireContext())
            .s(videosDetail?.imagePath)
            .T(R.drawable.article_placeholder)
            .y0(videoBinding?.thumbnailImage!!)
        videoDetailViewModel.titleText.h(videosDetail?.heading)
        videoDetailViewModel.subtitleText.h(videosDetail?.articleDate)
        // The play button is hidden because playback starts without a tap on this path.
        videoBinding?.playButton?.visibility = View.GONE
        videoDetailViewModel.messageEvent.n(UiEvent.LoadingEvent(true))
        setupYouTubePlayer(videoBinding?.youTubePlayerView!!)
    }

    private fun setupYouTubePlayer(youTubePlayerView: YouTubePlayerView) {
        // With automatic initialization off, the player starts only through the explicit
        // initialize call below, and it receives lifecycle events from the observer added next.
        youTubePlayerView.setEnableAutomaticInitialization(false)
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.c(object : kt.b_2 {
            // Enter fullscreen: saves the decor's UI flags and the orientation (UNSPECIFIED, as it
            // is set first), then overlays the player's view on the whole window with the bars
            // hidden.
            override fun a(view: View, exitFullscreen: () -> Unit) {
                fullscreenView = view
                savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0

                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                savedOrientation = activity?.requestedOrientation ?: 0
                val decor = activity?.window?.decorView as ViewGroup
                decor.addView(fullscreenView, ViewGroup.LayoutParams(-1, -1))
                decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            
            // Exit fullscreen: removes the overlay, restores the saved flags, then locks portrait,
            // which overrides the restored orientation.
            override fun b() {
                (activity?.window?.decorView as ViewGroup).removeView(fullscreenView)
                fullscreenView = null
                activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                activity?.requestedOrientation = savedOrientation
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })
        youTubePlayerView.e(object : kt.a_2() {
            // Ready callback: stores the player, hands it videoUrl from offset 0, hides the
            // thumbnail and play button and ends the loading state.
            override fun d(mYouTubePlayer: jt.e_2) {
                youTubePlayer = mYouTubePlayer
                youTubePlayer!!.d(videoUrl!!, 0f)
                videoBinding?.thumbnailImage?.visibility = View.GONE
                videoBinding?.playButton?.visibility = View.GONE
                videoDetailViewModel.messageEvent.n(UiEvent.LoadingEvent(false))
            }
            override fun h(youTubePlayer: jt.e_2, playbackRate: jt.b_2) {
            }
        }
            ,lt.a_2.a_3()
                .f(1)
                .c(1)
                .e(0)
                .h(0)
                .g(1)
                .d())
    }



    /**
     * Limits sharing to one chooser per ShareEvent cycle; X2 clears it again.
     */
    private var shareShown = false
    /**
     * Rows left below the last visible one when the next comment page is requested.
     */
    val prefetchDistance = 3
    /**
     * 1-based comment page; scrolling raises it, and onRefresh and c3 reset it to 1.
     */
    var currentPage = 1
 
    /**
     * Sends the link as plain text through a chooser; nothing happens if the fragment has no
     * activity.
     */
    private fun shareVideo(url: String) {
        val sendIntent = Intent()
        sendIntent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        activity?.let {
            it.startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.share_heading)))
        }
    }

    /**
     * Turns view model UI events into loading state, the guest login prompt, comment loading and
     * sharing, and starts LoginActivity when login is required.
     */
    private fun observeEvents() {
        videoDetailViewModel.messageEvent.h(this) { uiEvent ->
            when (uiEvent) {
                is UiEvent.LoadingEvent -> {
                    videoDetailViewModel.isLoading = uiEvent.loading
                }
                is UiEvent.GuestDialogEvent -> {
                    DeepLinkHelper.showGuestLogin(context,null,landingPageNavigator)
                }
                is UiEvent.ContentLoadedEvent -> {
                    loadComments()
                }
                is UiEvent.ShareEvent -> {
                    if(!shareShown) {
                        val videoUrl = arguments?.getString("videoUrl")
                        val shareLink = firebaseRemoteConfig.getString("photos_sharing_url")
                        // The remote config template gets its {{title_alias}} placeholder replaced
                        // by the alias; a missing argument is inserted as the text "null".
                        shareVideo(shareLink.replace("{{title_alias}}",videoUrl.toString()))
                        shareShown = true
                    }
 
                }
            }
        }
        videoDetailViewModel.loginRequired.h(this) { login ->
            if (login) {
                // The shared alias is saved before leaving so it can be picked up after login.
                Analytics.saveVideoAlias(currentVideoUrl)
                val fm = requireActivity().supportFragmentManager
                fm.X0()
                val intent = Intent(activity, LoginActivity::class.java)
                val bundle =Bundle()
                // need_to_go_back is set to true and the current playlist is passed to
                // LoginActivity in its extras.
                bundle.putStringArrayList("vimeo_videos",vimeoVideos)
                bundle.putBoolean("need_to_go_back",true)

                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
 
    /**
     * Binds the bottom sheet and then the comment list; the !! needs the bottom sheet in the
     * layout.
     */
    private fun setupBottomSheet() {
        bottomSheetLayout = videoBinding?.bottomSheet
        // BottomSheetBehavior.from throws unless the view is a child of a CoordinatorLayout with
        // this behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout!!)
        bottomSheetBehavior!!.v0(BottomSheetCallback())
        videoBinding?.commentInput?.setOnFocusChangeListener { _, _ ->
        }
        setUpCommentList()
    }

 
    /**
     * Makes sure the comment list observer is attached once, however often loadComments runs.
     */
    private var commentsObserved = false

    /**
     * Every call asks the view model to load comments; the observer is added only on the first
     * call.
     */
    private fun loadComments() {
        videoDetailViewModel.loadComments()
        if (commentsObserved) return
        commentsObserved = true
        videoDetailViewModel.commentListLiveData.h(this) { commentList ->
            if (commentList != null) {
                // Page 1 replaces the list (first load and refresh), later pages are appended, and
                // null lists are ignored.
                if (currentPage == 1) {
                    videoDetailViewModel.replaceComments(commentList)
                } else {
                    videoDetailViewModel.appendComments(commentList)
                    loadingMore = false
                }
            }
        }
    }
 
    /**
     * Needs layoutManager already created; registers this fragment for item actions, taps and
     * comment actions.
     */
    private fun setUpCommentList() {
        videoBinding?.commentsList?.itemAnimator = DefaultItemAnimator()
        videoBinding?.commentsList?.layoutManager = layoutManager
        videoBinding?.commentsList?.adapter = adapter
        adapter.setActionListener(this)
        adapter.setCommentClickListener(this)
        adapter.setCommentActionListener(this)
    }
 
    private class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
 
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
 

    /**
     * Returns true for edit and delete and false for any other item, so that click is left to
     * other handlers.
     */
    private fun onCommentMenuItemClick(comments: Comments?, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_comment -> {
                videoBinding?.commentInput?.setText(comments?.commentText)
                videoBinding?.commentInput?.isFocusable = true
                videoBinding?.commentInput?.isEnabled = true
                videoBinding?.commentInput?.requestFocus()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                videoDetailViewModel.setEditing(true)
                // The view model keeps the comment being edited alongside the editing flag.
                videoDetailViewModel.editedComment = comments
                return true
            }
            R.id.delete_comment -> {
                videoDetailViewModel.deleteComment(comments)
                return true
            }
        }
        return false
    }

    override val layoutId: Int
        get() = R.layout.video_detail
    override val toolbarProperty: ToolbarProperty
        get() = ToolbarProperty("ClubTV", false, true)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommentsViewModel>
    /**
     * Also sets the lateinit videoDetailViewModel field that the rest of the class reads; any use
     * before this runs throws.
     */
    override fun createViewModel(): CommentsViewModel {
        videoDetailViewModel = ViewModelProvider(this, viewModelFactory).get(CommentsViewModel::class.java)
        return videoDetailViewModel
    }
    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var bcTracking: BcTracker

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    override fun getTracker(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    /**
     * Starts over at page 1; the null list handed to commentListLiveData is skipped by the
     * observer's null check.
     */
    override fun onRefresh() {
        currentPage = 1
        videoDetailViewModel.commentsPage.n(1)
        videoDetailViewModel.commentListLiveData.n(null)
        loadComments()
    }

    override fun X2() {
        super.X2()
        // Lets the next ShareEvent open the chooser again.
        shareShown = false
    }

    override fun Y3(isVisible: Boolean) {
        super.Y3(isVisible)
        if (!isVisible) {
            // Playback pauses when the fragment becomes hidden; it is not resumed on showing
            // again.
            youTubePlayer?.pause()
        }
    }

    private var analyticsTracker : AnalyticsLogger? =null
    override fun c3() {
        super.c3()
        // Resets paging to page 1, tracks the screen and refreshes the logged-in value from the
        // view model.
        currentPage = 1

        bcTracking.trackScreen("ClubTV-Details")

        videoDetailViewModel.commentsPage.n(1)
        videoDetailViewModel.loggedIn.h(videoDetailViewModel.isUserLoggedIn())


    }
 
    /**
     * Order matters: the playlist and index come first, then layoutManager and videoBinding, which
     * later setups read, then the web view, the detail load and the observers.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        var videoUrl = arguments?.getString("videoUrl")
        vimeoVideos = Analytics.getVimeoVideos()
        playlistIndex= Analytics.getVideoIndex()
        // A missing argument is stored as the text "null".
        currentVideoUrl = arguments?.getString("videoUrl").toString()
        var videoDate = arguments?.getString("videoDate")

        // The report dialog's dismissal listener is registered statically on ReportDialogFragment.
        ReportDialogFragment.setReportListener(this)

        val assetId = arguments?.getString("assetId")
        layoutManager = LinearLayoutManager(activity)
        videoBinding = binding
        // initialize runs before the page number and detail load are requested.
        videoDetailViewModel.initialize()
        setupInfiniteScroll()
        videoDetailViewModel.setCommentsPage(currentPage)
 
        setupWebView()
        videoUrl?.let {
            videoDetailViewModel.loadVideoDetail(it)
        }
        if(videoDetailViewModel.isUserLoggedIn()){
            // Once logged in, the alias saved before login is overwritten with an empty one.
            Analytics.saveVideoAlias("")
        }

        videoBinding?.playButton?.setOnClickListener {
            onPlayClick(it)
        }
       videoDetailViewModel.videoDetailLiveData.h(this) { videosDetail ->
           bindVideoDetail(videosDetail)
        }
        // Without a saved playlist index, the share view is hidden.
        if (Analytics.getVideoIndex() == -1) {
            videoBinding?.shareView?.visibility = View.GONE
        }

        videoDetailViewModel.commentSent.h(this) { _ ->
            refreshView()
        }
        videoDetailViewModel.commentBoxOpen.h(this) {
            if(it == true){
                // The rating dialog gets the current video id and page size.
                landingPageNavigator.showRatingDialog(false, videoDetailViewModel.videoId.g(),videoDetailViewModel.pageSize.g(),0)
            }
        }
        videoDetailViewModel.progressVisibility.h(this) { visible ->
            videoBinding?.progressView?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        // Tapping the progress view retries the comment load.
        videoBinding?.progressView?.setOnClickListener { videoDetailViewModel.loadComments() }
        observeEvents()
        setupBottomSheet()
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Returns true only for the back key, so this view consumes every back key event and
        // passes all other keys on.
        view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // When the YouTube player is fullscreen, its overlay, UI flags and orientation are
                // undone and the thumbnail and play button shown before leaving.
                if (fullscreenView != null) {
                    val decor = activity?.window?.decorView as ViewGroup
                    decor.removeView(fullscreenView)
                    fullscreenView = null
                    activity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility
                    activity?.requestedOrientation = savedOrientation
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    videoBinding?.thumbnailImage?.visibility = View.VISIBLE
                    videoBinding?.playButton?.visibility = View.VISIBLE
                    // Both branches leave the screen, so back does not only exit fullscreen.
                    requireActivity().onBackPressed()
                } else {
                    requireActivity().onBackPressed()
                }
                true
            } else {
                false
            }
        }
        EventTracker.create(requireActivity()).logEvent("view_content", Bundle().apply{
            // videoId is read as the view finishes setting up, so it may not yet hold the loaded
            // video's id.
            putString("content_id", videoDetailViewModel.videoId.g().toString())
            putString("content_type", "Video")

        })
        // The logger keeps the asset id and type "Video" for later events.
        analyticsTracker= AnalyticsLoggerFactory.create(requireActivity())
        analyticsTracker?.setParam("assetid",videoDetailViewModel.videoId.g().toString())
        analyticsTracker?.setParam("type","Video")
    }
 
    /**
     * Requests the next page when the last visible row is within prefetchDistance of the end.
     */
    private fun setupInfiniteScroll() {
        videoBinding?.commentsList?.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val itemCount = layoutManager.Y()
                val lastVisibleItem = layoutManager.b2()
                // Example: with itemCount 20 and lastVisibleItem 17, 20 <= 20 holds, so page 2 is
                // set and loadingMore blocks further requests until that page arrives.
                if (!loadingMore && itemCount <= lastVisibleItem + prefetchDistance) {
                    currentPage++
                    videoDetailViewModel.setCommentsPage(currentPage)
                    loadingMore = true
                }
            }
        })
    }
}
