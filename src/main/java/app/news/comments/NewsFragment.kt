/*
 * Shows a paged news list with pull-to-refresh and passes row actions (reactions, comments,
 * reports, links) on to CommentsViewModel and LandingPageNavigator. onViewCreated builds the list
 * and asks for page 1, and a scroll listener asks for later pages. Pages arriving on lovedNews
 * replace or extend the list depending on currentPage, while relatedNews replaces it outright.
 * currentPage and isLoading are shared by the scroll listener, submitNewsPage and onRefresh. Most
 * user actions check loggedInState, which onResume refreshes, and send guests to showProgress
 * instead.
 */
package app.news.comments

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.analytics3.BcTracker
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.comments3.CommentActionListener
import app.databinding3.NewsListingBinding
import app.di.providers.LandingPageNavigator
import app.news.NewsAdapter
import app.report.ReportDialogFragment
import app.report.ReportDismissListener
import app.viewmodel.ViewModelFactory

import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.News
import com.telvora.repository.models.mapped.ToolbarProperty

import javax.inject.Inject

class NewsFragment : BaseToolbarFragment<NewsListingBinding, CommentsViewModel>(),
    ActionListener, CommentActionListener, SwipeRefreshLayout.OnRefreshListener,
    ReportDismissListener {
    lateinit var newsViewModel: CommentsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommentsViewModel>

    @Inject
    lateinit var newsAdapter: NewsAdapter

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var bcTracker: BcTracker

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var listingBinding: NewsListingBinding? = null

    override val bindingVariable: Int
        get() = 27

    override val layoutId: Int
        get() = R.layout.news_listing

    override val navigator: ScreenTrackable
        get() = screenTracker

    override val analyticsTag: String
        get() = ""

    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator


    /**
     * Flags are checked in a fixed order, so the first true one wins: a news item that is both
     * liked and loved gives 3, a disliked and loved one gives 2, and one with no flag set gives 0.
     */
    private fun getReactionCode(news: News): Int {
        return when {
            news.isLiked -> 3
            news.isDisLiked -> 2
            news.isLoved -> 1
            else -> 0
        }
    }

    private fun observeNavigationEvents() {
        newsViewModel.messageEvent.observe(this) { handleNavigationEvent(this, it) }
    }


    /**
     * Only three UiEvent types are handled. Any other event, or null, falls through the when and
     * does nothing.
     */
    private fun handleNavigationEvent(fragment: NewsFragment, event: UiEvent?) {

        when (event) {
            is UiEvent.LoadingEvent -> fragment.newsViewModel.setLoading(event.isLoading)
            is UiEvent.GuestDialogEvent -> {
                DeepLinkHelper.showGuestDialog(fragment.requireActivity(), null, fragment.landingPageNavigator)
            }

            is UiEvent.Dismiss -> {
                fragment.newsViewModel.fetchLovedNews()
            }
        }
    }


    /**
     * Page 1 replaces the whole list and later pages are appended. For example, after a refresh
     * resets currentPage to 1, the next delivery drops the old rows. Clearing isLoading here is
     * what lets the scroll listener ask for another page.
     */
    private fun submitNewsPage(fragment: NewsFragment, list: List<News>) {
        if (fragment.currentPage == 1)
            fragment.newsViewModel.setNewsList(list)
        else
            fragment.newsViewModel.appendNews(list)
        fragment.isLoading = false
    }

    private fun showNewsList(fragment: NewsFragment, list: List<News>) {
        fragment.newsViewModel.replaceNewsList(list)
        fragment.newsAdapter.notifyDataSetChanged()
    }

    /**
     * The emitted value is ignored, so any pageIndex update, including onReportDismissed setting
     * it to 1, reloads the loved news.
     */
    private fun onRetryRequested(fragment: NewsFragment, integer: Int?) {
        fragment.newsViewModel.fetchLovedNews()
    }

    /**
     * Setting commentPosted back to false fires this observer again with false, which takes no
     * action, so each posted comment causes one full redraw.
     */
    private fun onRefreshingChanged(fragment: NewsFragment, b: Boolean?) {
        if (b == true) {
            fragment.newsAdapter.notifyDataSetChanged()
            fragment.newsViewModel.commentPosted.value = false
        }
    }

    private fun onLoadingChanged(b: Boolean?) {
        if (b == true) {

        } else {

        }
    }

    private fun stopRefreshing(fragment: NewsFragment) {
        fragment.swipeRefreshLayout?.isRefreshing = false
    }

    private fun addPaginationScrollListener() {
        // onScrolled fires many times during one gesture, and the isLoading check stops it from
        // asking for the same next page more than once.
        listingBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.Y()
                val firstVisibleItemPosition = layoutManager.b2()
                // Request the next page once the list end comes within the threshold
                if (!isLoading && visibleItemCount <= firstVisibleItemPosition + prefetchThreshold) {
                    // Example: with prefetchThreshold 3, visibleItemCount 10 and
                    // firstVisibleItemPosition 7, the check 10 <= 10 holds, so currentPage goes
                    // from 1 to 2 and later scrolls are ignored until submitNewsPage clears
                    // isLoading.
                    currentPage++
                    newsViewModel.fetchNews(currentPage)
                    isLoading = true
                }
            }
        })
    }

    /**
     * Needs listingBinding and layoutManager to be set first. With a null binding the safe calls
     * skip silently and no adapter is attached. Both adapter listeners are set to this fragment so
     * row callbacks reach its overrides.
     */
    private fun setupRecyclerView() {
        swipeRefreshLayout = listingBinding?.swipeRefresh
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.colorAccent,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
        layoutManager.z2(LinearLayoutManager.VERTICAL)
        listingBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        listingBinding?.recyclerView?.layoutManager = layoutManager
        listingBinding?.recyclerView?.adapter = newsAdapter
        newsAdapter.newsListener = this
        newsAdapter.commentsListener = this
    }

    /**
     * Missing comment fields become 0 or an empty text before the report screen opens. Guests get
     * showProgress instead.
     */
    override fun onReportClicked(comments: Comments?) {
        if (newsViewModel.loggedInState.value == true)
            landingPageNavigator.openReportComment(
                comments?.assetId ?: 0,
                comments?.assetTypeId ?: 0,
                4,
                comments?.commentText ?: "",
                comments?.parentComments?.commentId ?: 0,
                comments?.commentId ?: 0
            )
        else
            newsViewModel.showProgress()
    }

    /**
     * Unlike the other actions, this one has no login check, and null ids are sent as 0.
     */
    override fun onDeleteClicked(comments: Comments?) {
        landingPageNavigator.showRatingDialog(
            false,
            comments?.assetId ?: 0,
            comments?.assetTypeId ?: 0,
            0
        )
    }

    /**
     * v is found in newsItems by equality. The reaction code derived from the item's current flags
     * is stored as text in userReaction, while the request itself sends news.reactionInt.
     */
    override fun onAction(v: Any) {
        if (newsViewModel.loggedInState.value == true) {
            val position = newsViewModel.newsItems.indexOf(v)
            val news = newsViewModel.newsItems[position]
            newsViewModel.newsItems.set(position, news).userReaction = getReactionCode(news).toString()
            val assetId = news.assetId ?: 0
            newsViewModel.reactToNews(
                assetId,
                1,
                news.reactionInt,
                news
            )
        } else
            newsViewModel.showProgress()
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay registered across view
     * recreation until the fragment is destroyed. The static dismiss listener routes report-dialog
     * dismissals to onReportDismissed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportDialogFragment.setDismissListener(this)
        newsViewModel.lovedNews.observe(this) { submitNewsPage(this, it) }
        newsViewModel.relatedNews.observe(this) { showNewsList(this, it) }
        newsViewModel.pageIndex.observe(this) { onRetryRequested(this, it) }
        newsViewModel.commentPosted.observe(this) { onRefreshingChanged(this, it) }
        newsViewModel.commentsLoaded.observe(this) { onLoadingChanged(it) }
        observeNavigationEvents()
    }

    /**
     * onCreate reads newsViewModel right after super.onCreate, so this method must have run by
     * then or the lateinit access throws.
     */
    override fun createViewModel(): CommentsViewModel {
        newsViewModel = ViewModelProvider(this, viewModelFactory)[CommentsViewModel::class.java]
        return newsViewModel
    }

    /**
     * Starts at 1, goes up by one for each scroll-triggered request and is reset to 1 by
     * onRefresh. submitNewsPage uses it to choose between replacing and appending.
     */
    var currentPage = 1

    /**
     * The order matters: the binding and layout manager must exist before setupRecyclerView and
     * the scroll listener use them, and only then is page 1 requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listingBinding = binding
        layoutManager = LinearLayoutManager(context)
        setupRecyclerView()
        addPaginationScrollListener()
        newsViewModel.fetchNews(currentPage)
    }

    /**
     * value must be a decimal index into newsItems, because toInt throws NumberFormatException on
     * anything else. An empty list opens nothing.
     */
    override fun onUrlClick(value: String) {
        if (!newsViewModel.newsItems.isNullOrEmpty())
            landingPageNavigator.openNewsDetail(
                true,
                R.id.main_fragment_container,
                newsViewModel.newsItems[value.toInt()].titleAlias
            )
    }

    override fun onItemSelected(commentText: String, id: Int) {
        if (newsViewModel.loggedInState.value == true)
            newsViewModel.submitComment(commentText, id)
        else {
            newsViewModel.showProgress()
        }
    }

    /**
     * Logged-in checks elsewhere read this cached value, so it reflects the login state as of the
     * most recent resume.
     */
    override fun onResume() {
        super.onResume()
        newsViewModel.loggedInState.value = newsViewModel.isUserLoggedIn
    }

    /**
     * The reaction code is computed before markLoved changes the item, so the request carries the
     * flags as they stood at the click. The full redraw afterwards shows the change.
     */
    override fun onTagClick(value: String) {
        if (newsViewModel.loggedInState.value == true) {
            val news = newsViewModel.newsItems[value.toInt()]
            val assetId = news.assetId ?: 0
            val reaction = getReactionCode(news)
            newsViewModel.reactToNews(assetId, 1, reaction, news)
            newsViewModel.markLoved(value.toInt())
            newsAdapter.notifyDataSetChanged()
        } else {
            newsViewModel.showProgress()
        }
    }

    /**
     * Writing pageIndex triggers onRetryRequested, which reloads the loved news.
     */
    override fun onReportDismissed() {
        newsViewModel.pageIndex.value = 1
    }

    val prefetchThreshold = 3

    /**
     * Set true by the scroll listener when it requests a page and cleared only in submitNewsPage.
     */
    var isLoading = false

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("News", true, false)
    }

    /**
     * The spinner is hidden by a two-second timer on the current thread's looper, not when data
     * arrives. Resetting currentPage to 1 makes the next lovedNews delivery replace the list.
     */
    override fun onRefresh() {
        swipeRefreshLayout?.isRefreshing = true
        Handler().postDelayed({ stopRefreshing(this) }, 2000)
        currentPage = 1
        newsViewModel.fetchLovedNews()
    }

    companion object {
        /**
         * Arguments are attached as an empty Bundle.
         */
        fun newInstance(): NewsFragment {
            val args = Bundle()
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
