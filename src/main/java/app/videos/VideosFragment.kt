/*
 * Shows a paged, pull-to-refresh list of videos and passes the list's actions (reactions,
 * comments, reports, sharing, opening a video) to NewsViewModel or LandingPageNavigator. onCreate
 * registers callbacks on the view model, onViewCreated builds the list, and a scroll listener
 * requests further pages. page and loadingMore are shared by the scroll listener, onRefresh and
 * the videosLoaded callback: a result arriving while page is 1 replaces the list, and any later
 * one is appended.
 */
package app.videos

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.Analytics
import app.analytics3.BcTracker
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.ActionListener
import app.base.TitleListener
import app.base.UiEvent
import analytics.Analytics as AnalyticsLogger
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import app.comments3.CommentActionListener
import app.databinding3.FragmentVideosBinding
import app.di.providers.LandingPageNavigator
import app.report.ReportDialogFragment
import app.report.ReportDismissListener
import app.ui.videos.VideosAdapter
import app.viewmodel.ViewModelFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.repository.models.mapped.Videos
import javax.inject.Inject

class VideosFragment : BaseToolbarFragment<FragmentVideosBinding, NewsViewModel>(),
    ActionListener, CommentActionListener, SwipeRefreshLayout.OnRefreshListener,
    ReportDismissListener {

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    /**
     * Built in onViewCreated before setupViews and setupScrollListener, which both read it.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the null-checked reads in the setup
     * methods only act between those two.
     */
    private var binding: FragmentVideosBinding? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var videosViewModel: NewsViewModel
    /**
     * Last requested page, read when results arrive, so a value of 1 makes them replace the list
     * instead of appending.
     */
    var page = 1

    val visibleThreshold = 3
    /**
     * Set after a share intent is sent, so later title callbacks are ignored until onResume clears
     * it.
     */
    var sharing = false
    /**
     * Raised when the scroll listener requests a page and lowered by the videosLoaded callback.
     */
    var loadingMore = false
    private var analytics: AnalyticsLogger? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NewsViewModel>

    @Inject
    lateinit var videosAdapter: VideosAdapter

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var screenTrackingHelper: BcTracker


    companion object {
        fun newInstance(): VideosFragment {
            val args = Bundle()
            val fragment = VideosFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportDialogFragment.setDismissListener(this)
        analytics = AnalyticsLoggerFactory.getLogger(K3())
        val analyticsData = HashMap<String, String>()
        analytics?.logEvent("Home-MITV", analyticsData)


        // The page value at arrival decides: with page 1 the videos replace the list, otherwise
        // they are appended; loadingMore is cleared either way so the scroll listener may ask
        // again.
        videosViewModel.videosLoaded().h(this) { videos ->
            when {
                page == 1 -> videosViewModel.setVideos(videos)
                else -> videosViewModel.addVideos(videos)
            }
            loadingMore = false
        }
        videosViewModel.updatedVideos().h(this) { videos ->
            videosViewModel.replaceVideos(videos)
            videosAdapter.v()
        }

        // The count is ignored, so any value, including the 1 sent by onReportDismissed, leads to
        // the same refresh().
        videosViewModel.refreshRequest().h(this) { count -> videosViewModel.refresh() }
        videosViewModel.adapterChanged().h(this) { loading ->
            if (loading == true) {
                videosAdapter.v()
                videosViewModel.adapterChanged().n(false)
            }
        }
        videosViewModel.newScreen().h(this) { newScreen -> if (newScreen == true) {} }
        observeEvents()

    }

    private fun observeEvents() {
        videosViewModel.uiEvents().h(this) { event -> handleEvent(event) }

    }

    /**
     * Only two event kinds act: a loading event forwards its flag to setLoading, and a
     * guest-dialog event shows the guest dialog; any other UiEvent is dropped.
     */
    private fun handleEvent(event: UiEvent) {
        if (event is UiEvent.LoadingEvent) {
            videosViewModel.setLoading(event.loading)
        } else if (event is UiEvent.GuestDialogEvent) {
            DeepLinkHelper.showGuestDialog(C1(), null, landingPageNavigator)
        }
    }

    override fun getNavigator(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    override fun onDestroy() {
        super.onDestroy()
        videosAdapter.clearListener()
    }

    /**
     * The indicator is stopped by the two-second timer, not by data arriving, so it can hide
     * before or after refresh() completes.
     */
    override fun onRefresh() {
        swipeRefreshLayout?.setRefreshing(true)
        // the refresh indicator is hidden again after two seconds
        Handler().postDelayed({ stopRefreshing() }, 2000)
        // the refreshed list starts again at page 1, which replaces the list on arrival
        page = 1
        videosViewModel.refresh()

    }

    private fun stopRefreshing() {
        swipeRefreshLayout?.setRefreshing(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Analytics.setScreenTag("")
        swipeRefreshLayout = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        sharing = false
        // Passes isLoggedIn() to loginState(); the reaction, comment and report handlers later
        // read loginState().g() to decide whether to act.
        videosViewModel.loginState().h(videosViewModel.isLoggedIn())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = viewDataBinding
        layoutManager = LinearLayoutManager(v1())
        setupViews()
        setupScrollListener()
        // page is a fragment field, so if the view is recreated this loads the last page reached,
        // and that result is appended rather than replacing the list.
        videosViewModel.loadVideos(page)
    }

    private fun setupViews() {
        swipeRefreshLayout = binding?.swipeRefreshLayout
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.colorAccent,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
        layoutManager.z2(LinearLayoutManager.VERTICAL)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = videosAdapter
        videosAdapter.setPresenter(this)
        videosAdapter.setCommentsCallback(this)
        videosAdapter.setListener2(object : TitleListener {
            // Builds the link by putting value into the {{title_alias}} slot of the remote-config
            // string videos_sharing_url; with a template of x/{{title_alias}} and value abc, the
            // link is x/abc.
            override fun onTitle(value: String) {
                if (!sharing) {
                    val link: String = firebaseRemoteConfig
                        .getString("videos_sharing_url")
                        .replace("{{title_alias}}", value)
                    shareText(link)
                    sharing = true
                }
            }
        })
    }


    private fun setupScrollListener() {
        binding?.recyclerView?.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager
                    .Y()
                val lastVisibleItem = layoutManager
                    .b2()
                // load the next page once the end of the list comes within visibleThreshold items
                if (!loadingMore && (totalItemCount <= lastVisibleItem + visibleThreshold)) {
                    // page is raised before the request so the videosLoaded callback sees a value
                    // above 1 and appends.
                    page++
                    videosViewModel.loadVideos(page)
                    loadingMore = true
                }
            }
        })
    }


    /**
     * Sends the link as a plain-text ACTION_SEND through a chooser titled by news_share_heading;
     * when v1() yields null, the ?. calls start nothing.
     */
    private fun shareText(link: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        v1()?.startActivity(
            Intent.createChooser(
                intent,
                v1()?.resources?.getText(R.string.news_share_heading)
            )
        )
    }

    /**
     * Missing fields fall back to 0 or an empty string, so a comment without parentComments
     * reports a parent id of 0.
     */
    override fun onReportClicked(comments: Comments?) {
        if (videosViewModel.loginState().g() == true)
            landingPageNavigator.openReportComment(
                comments?.assetId ?: 0,
                comments?.assetTypeId ?: 0,
                4,
                comments?.commentText ?: "",
                comments?.parentComments?.commentId ?: 0,
                comments?.commentId ?: 0
            )
        else videosViewModel.showLoginRequired()
    }

    override fun onAction(any: Any) {

        if (videosViewModel.loginState().g() == true) {
            var pos = videosViewModel.videoList().indexOf(any)

            val item = videosViewModel.videoList()[pos]
            videosViewModel.videoList()[pos] = item
            // userReaction takes the getReactionValue code as text, for example "3" for a liked
            // item, while the value posted is reactionInt, read after this assignment.
            item.userReaction = getReactionValue(item).toString()
            val assetId = item.assetId ?: 0
            val reaction = item.reactionInt
            videosViewModel.postReaction(assetId, 4, reaction, item)
        } else {
            videosViewModel.showLoginRequired()
        }
    }


    /**
     * pos is a string index into videoList(). When that item's contentResourceId is "5", the title
     * aliases of all such items go to Analytics in list order with the clicked item's index among
     * them; otherwise an empty list and -1 are passed. Example: if items 0, 2 and 5 match and item
     * 5 is clicked, the index is 2.
     */
    override fun onUrlClick(pos: String) {
        val videosList2: ArrayList<String> = arrayListOf()

        val newsTitle = videosViewModel.videoList()[pos.toInt()]

        var clickedPosition: Int = -1
        if (newsTitle.contentResourceId.equals("5")) {
            for (data in videosViewModel.videoList()) {
                if (data.contentResourceId.equals("5"))
                    videosList2.add(data.titleAlias)
            }

            if (videosList2.isNotEmpty()) {
                clickedPosition = videosList2.indexOfFirst {

                    it == videosViewModel.videoList().get(pos.toInt()).titleAlias
                }
            }
        }
        Analytics.setVideoTitleAliases(videosList2)
        Analytics.setSelectedVideoIndex(clickedPosition)
        landingPageNavigator.openVideoDetail(
            true, R.id.main_fragment_container,
            videosViewModel.videoList()[pos.toInt()].titleAlias,
            videosViewModel.videoList()[pos.toInt()].title, videosViewModel.videoList()[pos.toInt()].articleDate,
            videosViewModel.videoList()[pos.toInt()].subtitle, videosViewModel.videoList()[pos.toInt()].imageUrl
        )
    }


    override fun onItemSelected(commentText: String, i: Int) {
        if (videosViewModel.loginState().g() == true) {
            videosViewModel.postComment(commentText, i)
        } else {
            videosViewModel.showLoginRequired()
        }
    }

    /**
     * Checks the flags in the order liked, disliked, loved and returns 3, 2 or 1 for the first
     * true one, or 0 when none is set; if several are true, the earlier one wins.
     */
    private fun getReactionValue(item: Videos): Int {
        var reaction = 0
        when {
            item.isLiked -> reaction = 3
            item.isDisLiked -> reaction = 2
            item.isLoved -> reaction = 1
        }
        return reaction
    }

    override fun onDeleteClicked(comments: Comments?) {
        landingPageNavigator.openComments(
            false,
            comments?.assetId ?: 0,
            comments?.assetTypeId ?: 0, 0
        )
    }

    override fun onReportDismissed() {
        videosViewModel.refreshRequest().n(1)
    }

    /**
     * value is a string index into videoList(); the reaction code is computed before
     * updateReaction(pos) runs, so the posted value reflects the flags as they stood before that
     * call.
     */
    override fun onTagClick(value: String) {
        if (videosViewModel.loginState().g() == true) {
            val pos = value.toInt()

            var source = videosViewModel.videoList()[pos]

            val assetId = source.assetId ?: 0
            val reaction = getReactionValue(source)
            videosViewModel.postReaction(assetId, 4, reaction, source)
            videosViewModel.updateReaction(pos)
            videosAdapter.v()
        } else {
            videosViewModel.showLoginRequired()
        }
    }

    override fun getToolbarProperty(): ToolbarProperty =
        ToolbarProperty("Videos", true, false)

    // data binding variable id
    override fun getBindingVariable(): Int =
        50

    override fun getLayoutId(): Int = R.layout.videos_listing

    override fun getAnalyticsTag(): String = ""


    /**
     * Reassigns videosViewModel to the fragment-scoped instance from ViewModelProvider, so code
     * reading the field after this call uses that instance, not the injected one.
     */
    override fun createViewModel(): NewsViewModel {

        videosViewModel = ViewModelProvider(this, viewModelFactory)
            .get(NewsViewModel::class.java)

        return videosViewModel

    }


}
