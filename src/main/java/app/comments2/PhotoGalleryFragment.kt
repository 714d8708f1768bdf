/*
 * Shows a photo gallery as a grid with a comments list in a bottom sheet, with a shared
 * CommentsViewModel doing the loading. onViewCreated runs in a set order: it observes UiEvents,
 * builds the grid, requests the gallery for the titleAlias argument, and then observes the gallery
 * list and the button-visibility flag. A PhotoGalleryLoadedEvent leads to observeViewModel, which
 * loads comments and attaches the comment observers only once. page and loadingMore are shared by
 * the scroll listener, onCommentsLoaded, c3 and onReportDismissed, which advance or reset them
 * together with the view model's page state.
 */
package app.comments2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentsAdapter
import app.analytics3.BcTracker
import app.analytics3.CommentMapper
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.CommentClickListener
import app.base.UiEvent
import app.comments3.CommentActionListener
import app.databinding3.PhotoGalleryListingBinding
import app.di.providers.LandingPageNavigator
import app.report.ReportDismissListener
import app.report.ReportDialogFragment
import b5.g_2
import c3.a_2
import c3.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.PhotoGallery
import com.telvora.repository.models.mapped.ToolbarProperty
import app.viewmodel.ViewModelFactory
import i3.c_2
import javax.inject.Inject
import photos.PhotoGalleryAdapter

class PhotoGalleryFragment : BaseToolbarFragment<PhotoGalleryListingBinding, CommentsViewModel>(), ActionListener, CommentClickListener,
    CommentActionListener, ReportDismissListener {

    /**
     * Adapter for the comments list, not the photo grid; the fragment registers itself on it as
     * three kinds of listener in setupBottomSheet.
     */
    @Inject lateinit var adapter: CommentsAdapter
    @Inject lateinit var screenTracker: FirebaseAnalyticsTracker
    @Inject lateinit var bcTracking: BcTracker
    @Inject lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject lateinit var landingPageNavigator: LandingPageNavigator
    @Inject lateinit var photosAdapter: PhotoGalleryAdapter
    /**
     * Two-column grid for the photos; it is created in onViewCreated before setupRecyclerViews
     * reads it.
     */
    lateinit var layoutManager: GridLayoutManager
    /**
     * Set in onViewCreated and cleared in onDestroyView, so callbacks that arrive later find null
     * and their ?. calls do nothing.
     */
    private var binding: PhotoGalleryListingBinding? = null
    /**
     * Read almost everywhere, so createViewModel must have run before onViewCreated or any
     * observer uses it.
     */
    lateinit var photosViewModel: CommentsViewModel
    private var analyticsLogger: a_2? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommentsViewModel>

    private var bottomSheetLayout: LinearLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Limits the share chooser to one opening per LoginRequiredEvent cycle; c3 clears it again.
     */
    private var shareShown: Boolean = false
    /**
     * Stops observeViewModel from adding duplicate observers when it runs again after later
     * gallery events or report dismissals.
     */
    private var commentsObserved = false

    /**
     * True between requesting a further comment page and receiving it, which blocks the scroll
     * listener from skipping ahead.
     */
    var loadingMore = false
    var page = 1
    /**
     * Used only as the scroll listener's position margin; the grid itself has 2 columns.
     */
    val spanCount = 3

    override fun createViewModel(): CommentsViewModel {
        // Scoped to this fragment through the injected factory; the instance is also kept in
        // photosViewModel for the rest of the class.
        photosViewModel = ViewModelProvider(this, viewModelFactory).get(CommentsViewModel::class.java)
        return photosViewModel
    }

    override val navigator: FirebaseAnalyticsTracker
        get() = screenTracker

    override val toolbarProperty: ToolbarProperty
        get() = ToolbarProperty("Photos", false, true)

    override val layoutId: Int
        get() = R.layout.photo_gallery_listing

    override fun getBindingVariable(): Int {
        return 33
    }

    override fun getAnalyticsTag(): String? {
        val title = arguments?.getString("asset_title")
        // For example, asset_title "Sunset" gives "Photos - Sunset"; with no asset_title the tag
        // is an empty string.
        return if (title != null) "Photos - {{title}}".replace("{{title}}", title) else ""
    }

    /**
     * Each time this runs, paging goes back to page 1 with no load in progress, and the share flag
     * is cleared, so the screen starts fresh.
     */
    override fun c3() {
        super.c3()
        bcTracking.trackScreen("Gallery-Details")
        page = 1
        loadingMore = false
        photosViewModel.pageNumber.value = 1
        shareShown = false
        // postValue delivers the current login state to observers asynchronously, and the report
        // and reply actions read it.
        photosViewModel.loggedIn.postValue(photosViewModel.isLoggedIn())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
        ReportDialogFragment.registerDismissListener(this)
        binding = getViewDataBinding()
        layoutManager = GridLayoutManager(v1(), 2)
        setupRecyclerViews()
        // If there is no titleAlias argument, no gallery is requested and the grid stays empty.
        val titleAlias = arguments?.getString("titleAlias")
        if (titleAlias != null) {
            photosViewModel.loadPhotoGallery(titleAlias)
        }

        // Logs a view_content event for the gallery; an unset imageId2 becomes the text "null"
        // through toString().
        val eventLogger = g_2.c.f(requireActivity())
        val eventParams = Bundle()
        eventParams.putString("content_id", photosViewModel.imageId2.value.toString())
        eventParams.putString("content_type", "Gallery")
        eventLogger.c("view_content", eventParams)
        analyticsLogger = b_2.a(requireActivity())
        analyticsLogger?.a("assetid", photosViewModel.imageId2.value.toString())
        analyticsLogger?.a("type", "Gallery")

        // The scroll listener is attached before page 1 is requested, so later pages can follow
        // from scrolling.
        setupPagination()
        photosViewModel.setReactionSelection(page)
        photosViewModel.photoGalleries.observe(this, Observer { this.onPhotosLoaded(it) })
        photosViewModel.hasMoreComments.observe(this, Observer { this.updateShareVisibility(it) })
        binding?.bottomButton?.setOnClickListener { this.onBottomButtonClick(it) }
        // Runs last because it needs the binding fetched above.
        setupBottomSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeActions() {
        photosViewModel.messageEvent.observe(this, Observer { handleAction(it) })
    }

    private fun handleAction(action: UiEvent) {
        // LoginRequiredEvent opens the share chooser instead of a login prompt, and
        // PhotoGalleryLoadedEvent starts the comment flow.
        when (action) {
            is UiEvent.LoadingEvent -> photosViewModel.setLoading(action.value)
            is UiEvent.GuestDialogEvent -> DeepLinkHelper.showGuestDialog(C1(), null, landingPageNavigator)
            is UiEvent.LoginRequiredEvent -> if (!shareShown) {
                // The remote-config template's {{title_alias}} placeholder is replaced with the
                // titleAlias argument, or with "null" when that argument is missing.
                val shareUrl = firebaseRemoteConfig.getString("photos_sharing_url")
                shareText(shareUrl.replace("{{title_alias}}", arguments?.getString("titleAlias").toString()))
                shareShown = true
            }
            is UiEvent.PhotoGalleryLoadedEvent -> observeViewModel()

        }
    }

    /**
     * Passes the list back into the view model and binds the header image's click to open the
     * details for the same list.
     */
    private fun onPhotosLoaded(photos: List<PhotoGallery?>?) {
        photosViewModel.setPhotoGalleries(photos)
        // Loads an image only when the list is non-empty and its first item has an imageUrl.
        photos?.firstOrNull()?.imageUrl?.let { loadImage(it) }
        binding?.galleryImage?.setOnClickListener { v -> onShareClick(photos, v) }
    }

    private fun onShareClick(photos: List<PhotoGallery?>?, v: View) {
        // Opens photo details at index 0 in main_fragment_container, passing both gallery
        // arguments and the loaded list.
        landingPageNavigator.openPhotoDetails(
            true, R.id.main_fragment_container, 0, arguments?.getString("titleAlias").toString(),
            arguments?.getString("asset_title").toString(), photos as ArrayList<PhotoGallery>
        )
    }

    private fun updateShareVisibility(show: Boolean?) {
        // Only true shows the button; false or null hides it and frees its space with GONE.
        if (show == true) binding?.bottomButton?.visibility = View.VISIBLE else binding?.bottomButton?.visibility = View.GONE
    }

    /**
     * The button loads comments directly and does not go through observeViewModel.
     */
    private fun onBottomButtonClick(v: View) {
        photosViewModel.loadComments()
    }

    private fun setupBottomSheet() {
        bottomSheetLayout = binding?.bottomSheetLayout
        bottomSheetBehavior = bottomSheetLayout?.let { BottomSheetBehavior.from(it) }
        // The !! requires the binding to hold a bottomSheetLayout at this point and throws if it
        // does not.
        bottomSheetBehavior!!.v0(BottomSheetCallback())
        binding?.commentEditText?.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
        binding?.commentsRecycler?.layoutManager = LinearLayoutManager(v1())
        binding?.commentsRecycler?.itemAnimator = DefaultItemAnimator()
        binding?.commentsRecycler?.adapter = adapter
        adapter.setCommentsListener(this)
        adapter.setReactionClickListener(this)
        adapter.setCommentActionListener(this)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {

    }

    /**
     * loadComments runs on every call; only the observer registration below is skipped on repeat
     * calls.
     */
    private fun observeViewModel() {
        photosViewModel.loadComments()
        if (commentsObserved) return
        commentsObserved = true
        photosViewModel.commentSubmitted.observe(this, Observer { onReloadRequested(it) })
        photosViewModel.commentsLiveData.observe(this, Observer { onCommentsLoaded(it) })
        photosViewModel.scrollRequest.observe(this, Observer { onNavigateRequested(it) })
    }

    private fun onReloadRequested(value: Boolean?) {
        hideKeyboard()
    }

    /**
     * Page 1 replaces the list, and later pages append to it and allow the next scroll load. A
     * null list changes nothing, so loadingMore stays as it was.
     */
    private fun onCommentsLoaded(list: List<Comments>?) {
        if (list != null) {
            if (page == 1) {
                photosViewModel.setComments(list)
            } else {
                photosViewModel.appendComments(list)
                loadingMore = false
            }
        }
    }

    private fun onNavigateRequested(value: Boolean?) {
        // Only true opens the rating dialog, passing the current image id and page size.
        if (value == true) {
            landingPageNavigator.showRatingDialog(
                false, photosViewModel.imageId2.value, photosViewModel.pageSize.value, 0
            )
        }
    }

    private fun loadImage(url: String) {
        C1()?.let { c_2.t(it).s(url).y0(binding?.galleryImage!!) }
        // The background colour is set whether or not the image loads.
        binding?.galleryImage?.setBackgroundColor(resources.getColor(R.color.browser_actions_divider_color))
    }

    private fun setupPagination() {
        binding?.commentsRecycler?.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The comments list's own layout manager, not the photos grid's.
                val commentsLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // For example, with first visible 10 and last 12, the test 12 <= 10 + 3 holds, so
                // page goes from 1 to 2 and that page is requested.
                val lastVisiblePosition = commentsLayoutManager.Y()
                val firstVisiblePosition = commentsLayoutManager.b2()
                if (!loadingMore && lastVisiblePosition <= firstVisiblePosition + spanCount) {
                    page = page + 1
                    photosViewModel.setReactionSelection(page)
                    // Stays true until onCommentsLoaded appends a later page, so further scrolling
                    // cannot move the page again in the meantime.
                    loadingMore = true
                }
            }
        })
    }


    private fun setupRecyclerViews() {
        layoutManager.z2(1)
        binding?.photosRecycler?.layoutManager = layoutManager
        binding?.photosRecycler?.itemAnimator = DefaultItemAnimator()
        // The photo adapter gets the same two argument strings, with "null" used for a missing
        // one.
        photosAdapter.setGalleryTitle(arguments?.getString("titleAlias").toString())
        photosAdapter.setGalleryDescription(arguments?.getString("asset_title").toString())
        ViewCompat.G0(binding?.photosRecycler!!, false)
        binding?.photosRecycler?.adapter = photosAdapter
    }

    private fun shareText(text: String) {
        // Sends plain text through the system chooser, titled with share_heading.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        v1()?.startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.share_heading)))
    }

    /**
     * Reporting needs a logged-in user; otherwise the view model shows its login dialog.
     */
    override fun onReportClicked(comments: Comments?) {
        if (photosViewModel.loggedIn.value == true) {
            val assetId = comments?.assetId ?: 0
            val assetTypeId = comments?.assetTypeId ?: 0
            val commentText = comments?.commentText ?: ""
            // The parent comment's id is sent next to the comment's own id, and 0 stands in for
            // any missing field.
            val commentId = comments?.parentComments?.commentId ?: 0
            val selfCommentId = comments?.commentId ?: 0
            landingPageNavigator.openReportComment(
                assetId, assetTypeId, 4, commentText, commentId, selfCommentId
            )
        } else {
            photosViewModel.showLoginDialog()
        }
    }

    override fun onUrlClick(value: String) {

    }

    override fun onItemSelected(commentText: String, userId: Int) {

    }
    /**
     * Replying uses the view model's own copy of the comment, found by its position in the
     * comments list, and passes its emotion and id.
     */
    override fun onAction(comments: Any) {
        if (photosViewModel.loggedIn.value == true) {
            try {
                val position = photosViewModel.comments.indexOf(comments)
                val selectedComment = photosViewModel.comments[position]
                photosViewModel.postReply(
                    photosViewModel.imageId2.value ?: 0,
                    2,
                    selectedComment.userEmotionInt,
                    selectedComment.commentId.toString(),
                    selectedComment
                )
            } catch (e: Exception) {
            }
        } else {
            photosViewModel.showLoginDialog()
        }

    }

    override fun onTagClick(value: String) {

    }

    override fun onCommentClick(comments: Comments?, view: View?) {
        // The menu listener is attached only when a popup menu was created.
        val popupMenu = CommentMapper.createPopupMenu(C1(), view)
        popupMenu?.setOnMenuItemClickListener { item -> onCommentMenuItemClick(comments, item) }
    }

    /**
     * Returns true for the two handled items and false for any other, which leaves the click
     * unconsumed.
     */
    private fun onCommentMenuItemClick(comments: Comments?, item: MenuItem): Boolean {
        when (item.itemId) {
            // Edit fills the input with the comment text, gives it focus, shows the keyboard and
            // puts the view model into edit mode for this comment.
            R.id.edit_comment -> {
                binding?.commentEditText?.setText(comments?.commentText)
                binding?.commentEditText?.isFocusable = true
                binding?.commentEditText?.isEnabled = true
                binding?.commentEditText?.requestFocus()
                val imm = C1()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY)
                photosViewModel.setEditing(true)
                photosViewModel.setSelectedComment(comments)
                return true
            }
            R.id.delete_comment -> {
                photosViewModel.deleteComment(comments)
                return true
            }
        }
        return false
    }

    /**
     * Clears the comment list and returns to page 1. observeViewModel then reloads the comments,
     * and the flag stops it from adding the observers again.
     */
    override fun onReportDismissed() {
        page = 1
        loadingMore = false
        photosViewModel.pageNumber.value = page
        photosViewModel.commentsLiveData.value = null
        observeViewModel()
    }

    override fun onDeleteClicked(comments: Comments?) {

    }


    /**
     * Both callbacks do nothing; the bottom sheet state is not tracked.
     */
    class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    companion object {

        /**
         * Stores the two arguments under the same keys that the fragment reads back.
         */
        fun newInstance(titleAlias: String, title: String): PhotoGalleryFragment {
            val fragment = PhotoGalleryFragment()
            val args = Bundle()
            args.putString("titleAlias", titleAlias)
            args.putString("asset_title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
