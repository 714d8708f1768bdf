/*
 * Shows one news article, found by the "titleAlias" argument, together with its comments, a share
 * action and per-comment edit, delete, reaction and report actions. Comment pages flow from the
 * view model's commentsList LiveData into an observer that replaces the list for page 1 and
 * appends for later pages. The page counter is shared by the scroll listener, the load-more button
 * and report dismissal, and loadingMore stops a second page request until the previous page has
 * been appended. newsDetailViewModel is lateinit and is assigned only in createViewModel, so any
 * code that reads it needs that call to have run first.
 */
package comments

import app.adapter.CommentsAdapter
import app.analytics3.BcTracker
import app.analytics3.CommentMapper
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.CommentClickListener
import app.base.UiEvent
import app.comments3.CommentActionListener
import databinding.NewsDetailPageBinding
import di.ViewModelFactory
import events.EventTracker
import javax.inject.Inject
import app.di.providers.LandingPageNavigator
import app.report.ReportDialogFragment
import app.report.ReportDismissListener
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty

/**
 * Implements the adapter, comment and report listener interfaces so that the adapter and the
 * report dialog call back into this fragment; several of these callbacks have empty bodies.
 */
class NewsDetailFragment : BaseToolbarFragment<NewsDetailPageBinding, CommentsViewModel>(), ActionListener,
    CommentClickListener, CommentActionListener, ReportDismissListener {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory<CommentsViewModel>
  @Inject
  lateinit var adpter: CommentsAdapter
  @Inject
  lateinit var landingPageNavigator: LandingPageNavigator
  @Inject
  lateinit var screenTracker: FirebaseAnalyticsTracker
  @Inject
  lateinit var bcTracking: BcTracker

  /**
   * Copied from the base class binding in onViewCreated; each use is null-safe, so views missing
   * from the layout are skipped.
   */
  private var binding2: NewsDetailPageBinding? = null
  private var analytics: Analytics? = null

  lateinit var layoutManager: LinearLayoutManager
  /**
   * Blocks a second share chooser until c3 resets it.
   */
  private var shareShown: Boolean = false
  private var bottomSheetLayout: LinearLayout? = null
  private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
  /**
   * True from a next-page request until the observer appends a non-null page; while it is true the
   * scroll listener requests nothing.
   */
  var loadingMore = false
  private var commentsObserved = false
  lateinit var newsDetailViewModel: CommentsViewModel
  /**
   * One-based comment page: 1 makes the observer replace the list, and any higher value makes it
   * append.
   */
  var page = 1
  /**
   * Added to b2() in the scroll check: if b2() returns 7, any Y() value up to 10 triggers the next
   * page.
   */
  val prefetchThreshold = 3

  override val bindingVariable: Int
    get() = 26

  override val layoutId: Int
    get() = R.layout.news_detail_page

  /**
   * A "titleAlias" of "budget-talks" gives "News - budget-talks"; with no argument the tag is an
   * empty string.
   */
  override fun getAnalyticsTag(): String =
      arguments?.getString("titleAlias")?.let { "News - {{title}}".replace("{{title}}", it) }.orEmpty()

  override fun getNavigator(): FirebaseAnalyticsTracker {
    return screenTracker
  }

  override fun getToolbarProperty(): ToolbarProperty {
    return ToolbarProperty("News", false, true)
  }

  /**
   * Assigns the lateinit field that every other member reads.
   */
  override fun createViewModel(): CommentsViewModel {
    newsDetailViewModel = ViewModelProvider(this, viewModelFactory)
        .get(CommentsViewModel::class.java)
    return newsDetailViewModel
  }

  /**
   * Registers this fragment as the report-dismiss listener and starts observing UI events, with
   * the fragment itself as the lifecycle owner.
   */
  override fun H2(savedInstanceState: Bundle?) {
    super.H2(savedInstanceState)
    ReportDialogFragment.register(this)
    observeEvents()
  }

  private fun observeComments() {
    newsDetailViewModel.loadComments()
    // Observed once, so a repeated call neither adds an observer nor gets the current value again.
    if (commentsObserved) return
    commentsObserved = true
    // With page 1 the list goes to setComments; with page 2 it goes to appendComments and
    // loadingMore is cleared, which re-enables scroll paging. A null value matches no branch and
    // changes nothing.
    newsDetailViewModel.commentsList.observe(this, Observer {
      when {
        it != null ->
          if (page == 1) {
            newsDetailViewModel.setComments(it)
          } else {
            newsDetailViewModel.appendComments(it)
            loadingMore = false
          }
      }
    })
  }

  private fun observeEvents() {
    newsDetailViewModel.messageEvent.observe(this, Observer {
      // The value is asserted non-null, so a null event throws NullPointerException here.
      handleEvent(it!!)
    })
  }

  /**
   * Loading events update the view model, guest events open the login deep link, and retry events
   * reload and observe comments.
   */
  private fun handleEvent(event: UiEvent) {
    when (event) {
      is UiEvent.LoadingEvent -> newsDetailViewModel.setLoading(event.isLoading)
      is UiEvent.GuestDialogEvent -> DeepLinkHelper.openDeepLink(context, null,
          landingPageNavigator)
      is UiEvent.RetryEvent -> observeComments()
    }
  }

  override fun c3() {
    super.c3()
    bcTracking.trackScreen("Article-Details")
    // Reset on every c3 call, so a returning screen can share again; the comment page is kept.
    shareShown = false

    // Refreshed on each c3 call; onAction and onReportClicked read this flag to decide between
    // acting and asking for login.
    newsDetailViewModel.loggedIn.set(newsDetailViewModel.checkLoggedIn())
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding2 = binding
    // Must be created before addScrollListener, whose callback reads it on every scroll.
    layoutManager = LinearLayoutManager(activity)
    bottomSheetLayout = binding2?.bottomSheet
    bottomSheetBehavior = bottomSheetLayout?.let { BottomSheetBehavior.from(it) }

    addScrollListener()

    // Reset on each view creation so that the first comments result replaces the list instead of
    // appending to it.
    page = 1
    newsDetailViewModel.setPageNumber(page)
    bottomSheetBehavior?.v0(BottomSheetStateCallback())
    arguments?.getString("titleAlias")?.let {
      newsDetailViewModel.loadNewsDetail(it)
    }

    binding2?.commentInput?.setOnFocusChangeListener { _, hasFocus ->
      onFocusChanged(hasFocus)
    }

    val recyclerViewNews = binding2?.commentsRecyclerView
    recyclerViewNews?.layoutManager = layoutManager
    recyclerViewNews?.itemAnimator = DefaultItemAnimator()
    recyclerViewNews?.adapter = adpter

    adpter.let {
      it.setCommentsListener(this)
      it.setReactionClickListener(this)
      it.setCommentActionListener(this)
    }

    binding2?.shareButton?.setOnClickListener { onShareClick(it) }
    // A value of true shows the load-more button; false or null hides it.
    newsDetailViewModel.hasMoreComments.observe(viewLifecycleOwner,
        Observer { onProgressVisibilityChanged(it) })
    newsDetailViewModel.focusInputEvent.observe(viewLifecycleOwner, Observer { onCommentsRequested(it) })

    binding2?.loadMoreButton?.setOnClickListener { onLoadMoreClick(it) }
    EventTracker.build(requireActivity())
        .logEvent("view_content",
            Bundle().apply {
              this.putString("content_id", newsDetailViewModel.articleId.get().toString())
              this.putString("content_type", "News")
            })

    analytics = AnalyticsLoggerFactory.create(requireActivity())
    analytics?.setProperty("assetid", newsDetailViewModel.articleId.get().toString())
    analytics?.setProperty("type", "News")

  }

  /**
   * Resets paging to page 1 and reloads, so the next list replaces the one currently shown.
   */
  override fun onReportDismissed() {
    page = 1
    newsDetailViewModel.pageNumber.set(1)
    // The observer ignores null, so this clears the held value without changing the displayed
    // list.
    newsDetailViewModel.commentsList.value = null
    observeComments()
  }

  private fun addScrollListener() {
    // Every scroll event runs the check, but the loadingMore guard allows only one page increment
    // until that page arrives.
    binding2?.commentsRecyclerView?.l(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val pastVisibleItems = layoutManager.Y()
        if (!loadingMore) {
          if (pastVisibleItems <= layoutManager.b2() + prefetchThreshold) {
            page++
            newsDetailViewModel.setPageNumber(page)
            loadingMore = true
            newsDetailViewModel.loadComments()
          }
        }
      }
    })
  }

  private fun onShareClick(ignoredView: View) {
    // The chooser opens once; the "{{title_alias}}" placeholder in shareUrl is replaced with the
    // argument.
    if (!shareShown) {
      val shareUrl = newsDetailViewModel.shareUrl
          ?.replace("{{title_alias}}", arguments?.getString("titleAlias").toString())
      shareUrl?.let { shareNews(it) }
      shareShown = true
    }
  }

  private fun onProgressVisibilityChanged(hasMore: Boolean?) {
    if (hasMore == true) {
      binding2?.loadMoreButton?.visibility = View.VISIBLE
    } else {
      binding2?.loadMoreButton?.visibility = View.GONE
    }
  }

  /**
   * Only true opens the rating dialog, passing the article id and asset type from the view model.
   */
  private fun onCommentsRequested(it: Boolean?) {
    if (it == true) {
      landingPageNavigator.showRatingDialog(
          false, newsDetailViewModel.articleId.get(),
          newsDetailViewModel.assetType.get(), 0)
    }
  }

  private fun onLoadMoreClick(ignoredView: View) {
    page++
    newsDetailViewModel.setPageNumber(page)
    loadingMore = true
    // Like the scroll path, this sets the page number and starts the load itself.
    newsDetailViewModel.loadComments()
  }

  private fun onFocusChanged(hasFocus: Boolean) {
  }

  private fun shareNews(url: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, url)
    sendIntent.type = "text/plain"
    activity?.startActivity(
        Intent.createChooser(sendIntent, resources.getText(R.string.news_share_heading)))
  }

  override fun onCommentClick(comment: Comments?, source: View) {
    CommentMapper.createMenu(context, source)?.setOnMenuItemClickListener {
      onCommentMenuItemClick(comment, it)
    }
  }

  /**
   * Returns true for edit and delete and false for any other item, so the menu treats those as
   * unhandled.
   */
  private fun onCommentMenuItemClick(comment: Comments?,
                                     it: MenuItem): Boolean {
    val commentBox = binding2?.commentInput
    when (it.itemId) {
      // Puts the comment text into the input, enables and focuses it, forces the keyboard open,
      // and records the comment as selectedComment with isEditing set.
      R.id.edit_comment -> {
        commentBox?.setText(comment?.commentText)
        commentBox?.isFocusable = true
        commentBox?.isEnabled = true
        commentBox?.requestFocus()
        commentBox?.isFocusableInTouchMode = true

        val manager = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        newsDetailViewModel.isEditing.set(true)
        newsDetailViewModel.selectedComment = comment
        return true
      }
      // Deletion is handed to the view model; this fragment does not refresh the list here.
      R.id.delete_comment -> {
        newsDetailViewModel.deleteComment(comment)
        return true
      }
      else -> {
      }
    }
    return false
  }

  override fun onItemSelected(commentText: String, i: Int) {

  }

  override fun onUrlClick(value: String) {

  }

  override fun onValueClick(value: String) {

  }

  override fun onDeleteClicked(comments: Comments?) {

  }

  /**
   * The comment is looked up by equality in the view model's own list and posted with the article
   * id (0 if unset), 1 and its current userEmotionInt. Logged-out users get the login prompt
   * instead.
   */
  override fun onAction(comments: Any) {
    if (newsDetailViewModel.loggedIn.get() == true) {
      val index = newsDetailViewModel.comments.indexOf(comments)
      val selectedComment = newsDetailViewModel.comments[index]
      newsDetailViewModel
          .postReaction(
              newsDetailViewModel.articleId.get() ?: 0, 1,
              selectedComment.userEmotionInt,
              selectedComment.commentId.toString(),
              selectedComment
          )
    } else {
      newsDetailViewModel.showLoginRequired()
    }
  }

  /**
   * Missing comment fields fall back to 0 or an empty text before the report screen opens.
   */
  override fun onReportClicked(comments: Comments?) {
    if (newsDetailViewModel.loggedIn.get() == true) {
      landingPageNavigator.openReportComment(
        comments?.assetId ?: 0, comments?.assetTypeId ?: 0, 4,
        comments?.commentText.orEmpty(), comments?.parentComments?.commentId ?: 0,
        comments?.commentId ?: 0)
    } else {
      newsDetailViewModel.showLoginRequired()
    }
  }

  /**
   * Attached to the bottom sheet in onViewCreated; both callbacks ignore their events.
   */
  class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
  }

  companion object {
    /**
     * Stores the alias under "titleAlias", the key read by getAnalyticsTag, onViewCreated and
     * onShareClick.
     */
    fun newInstance(titleAlias: String): NewsDetailFragment {
      val bundle = Bundle()
      bundle.putString("titleAlias", titleAlias)
      val newsDetailFragment = NewsDetailFragment()
      newsDetailFragment.T3(bundle)
      return newsDetailFragment
    }
  }
}
