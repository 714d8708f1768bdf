/*
 * Shows a paged, pull-to-refresh, one-column list of photos and turns taps on it into reactions,
 * comments, reports, deletions and gallery navigation. onCreate subscribes to the view model's
 * LiveData streams with the fragment as owner. onViewCreated wires the list and the scroll paging,
 * then asks for the current page. pageNumber and isLoading are shared between the scroll listener
 * and onPhotosRequested. The listener advances the page and sets isLoading, and the primaryPhotos
 * result replaces or extends the list and clears it. Actions that need a signed-in user check
 * loggedIn, which onResume refreshes, and call showProgress otherwise.
 */
package app.di.bindings

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics3.BcTracker
import analytics.LoginPromptDialog as DeepLinkHelper
import app.analytics3.FirebaseAnalyticsTracker
import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.comments3.CommentActionListener
import app.databinding3.PhotosListingBinding
import app.di.providers.LandingPageNavigator
import app.report.ReportDialogFragment
import app.report.ReportDismissListener
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.Photos
import com.telvora.repository.models.mapped.ToolbarProperty
import javax.inject.Inject
import photos2.PhotosAdapter
import app.viewmodel.ViewModelFactory

class PhotosFragment : BaseToolbarFragment<PhotosListingBinding, PhotoReactionViewModel>(),
        ActionListener, CommentActionListener, SwipeRefreshLayout.OnRefreshListener,
    ReportDismissListener {

    companion object Factory {
        /**
         * The arguments bundle is set but left empty.
         */
        fun newInstance() = PhotosFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var binding: PhotosListingBinding? = null

    @Inject
    lateinit var photosViewModel: PhotoReactionViewModel

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    @Inject
    lateinit var viewModelFactory : ViewModelFactory<PhotoReactionViewModel>

    @Inject
    lateinit var analyticsHelper: BcTracker

    @Inject
    lateinit var photosAdapter: PhotosAdapter

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Created anew in each onViewCreated before setupRecyclerView and setpaging read it; reading
     * it before the first view is created throws.
     */
    lateinit var layoutManager: GridLayoutManager

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    override fun getBindingVariable() = 34

    override fun getAnalyticsTag() = ""

    override fun getLayoutId() = R.layout.photos_listing

    /**
     * Replaces the injected photosViewModel with the instance held in this fragment's
     * ViewModelStore, which viewModelFactory builds on the first request. Later requests from the
     * same store return that same instance.
     */
    override fun createViewModel(): PhotoReactionViewModel {
        photosViewModel =
                ViewModelProvider(
                    this,
                    viewModelFactory
                ).get(PhotoReactionViewModel::class.java)

        return photosViewModel
    }

    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("photos", facilitesVisible = true, showToolbar = false)
    }

    override fun onAction(photos: Any) {
        if (photosViewModel.loggedIn.get() == true) {
            // The tapped object is located by equality in the view model's list. Its reaction code
            // comes from the liked, disliked and loved flags via code().
            val indexOfData = photosViewModel.photos.indexOf(photos)
            val photosObj = photosViewModel.photos[indexOfData]
            photosViewModel.photos.set(indexOfData, photosObj)
            // The code is stored on the item as text; for example, a liked photo gets userReaction
            // "3".
            photosViewModel.photos[indexOfData].userReaction = code(photosObj).toString()

            val assetId = photosObj.assetId ?: 0 // checking the null
            // A missing assetId is sent as 0. The asset type is fixed at 2, and the same code that
            // was stored on the item is sent.
            photosViewModel.submitReaction(assetId, 2, code(photosObj), photos = photosObj)
        } else {
            // A user who is not logged in gets showProgress instead of the reaction.
            photosViewModel.showProgress()
        }

    }

    override fun onReportClicked(data: Comments?) {
        if (photosViewModel.loggedIn.get() == true) {
            var assetId: Int = 0
            var assetTypeId: Int = 0
            var comment = ""
            var parentCategoryId: Int = 0
            var parentCommentId: Int = 0
            val commmentDetails: Comments? = data
            // With a null comment, every field keeps its default of 0 or "", and the report dialog
            // still opens.
            if (commmentDetails != null) {
                assetId = commmentDetails.assetId ?: 0 // checking the null value
                assetTypeId = commmentDetails.assetTypeId ?: 0
                comment = commmentDetails.commentText ?: ""
                // parentCategoryId receives the parent comment's commentId, not a category.
                parentCategoryId = commmentDetails.parentComments?.commentId ?: 0
                parentCommentId = commmentDetails.commentId ?: 0
            }
            // Classification id 4 is fixed for reports raised from this screen.
            landingPageNavigator.openReportComment(assetId, assetTypeId, 4, comment,
                    parentCategoryId, parentCommentId)
        } else {
            photosViewModel.showProgress()
        }
    }

    /**
     * Unlike the other actions, this one does not check loggedIn; the rating dialog opens with
     * position false and rating 0.
     */
    override fun onDeleteClicked(data: Comments?) {
        val assetId = data?.assetId ?: 0
        val assetTypeId = data?.assetTypeId ?: 0
        landingPageNavigator.showRatingDialog(false, assetId, assetTypeId, 0)
    }

    private fun setupRecyclerView() {
        swipeRefreshLayout = binding?.swipeRefreshLayout
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.colorAccent,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )

        // Keeps a single column, the same count given to the constructor.
        layoutManager.spanCount = 1
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = photosAdapter
        photosAdapter?.setListener3(this)
        photosAdapter.setCommentsListener(this)
    }

    /**
     * Order matters: the binding must be fetched before setupRecyclerView reads it, and
     * layoutManager must exist before the adapter and scroll listener use it. pageNumber is a
     * fragment field, so a recreated view reloads the page it last reached rather than page 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        layoutManager = GridLayoutManager(context, 1)
        setupRecyclerView()
        setpaging()
        photosViewModel.loadPage(pageNumber)
    }

    var pageNumber = 1
    /**
     * Number of items from the end at which the next page is requested.
     */
    val threshold = 3
    /**
     * True from a page request until its primaryPhotos result arrives; it blocks further page
     * requests.
     */
    var isLoading = false

    private fun setpaging() {

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalItemCount = layoutManager.itemCount
                val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // With 20 items loaded, a last visible position of 17 gives 20 <= 20 and requests
                // the next page. A position of 16 gives 20 <= 19 and waits.
                if (!isLoading && totalItemCount <= findLastVisibleItemPosition + threshold) {
                    pageNumber+=1
                    photosViewModel.loadPage(pageNumber)
                    // Nothing but onPhotosRequested clears this flag, so scrolling requests no
                    // further page until primaryPhotos emits.
                    isLoading = true
                }
            }
        })
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment so that dismissing a report dialog calls onReportDismissed,
        // which refreshes the list.
        ReportDialogFragment.attachListener(this)
        // These observers use the fragment, not its view, as owner, so they stay active across
        // view recreation until the fragment is destroyed.
        photosViewModel.primaryPhotos.observe(this, Observer {

            onPhotosRequested(it)

        })

        photosViewModel.secondaryPhotos.observe(this, Observer {
            onFilterChanged(it)

        })



        // The emitted value is passed on, but onPageRequested ignores it and calls loadPhotosPage.
        photosViewModel.assetId.observe(this, Observer { pageNumber ->

            onPageRequested(pageNumber)
        })
        photosViewModel.commentPosted.observe(this, Observer { commentPosted ->
            onCommentPosted(commentPosted)
        })

        photosViewModel.reactionSuccess.observe(this, Observer { reactionSuccess->
            onReactionSuccess(reactionSuccess)
        })

        observeEvents()

    }

    private fun observeEvents() {
        photosViewModel.messageEvent.observe(this, Observer(this::handleEvent))
    }

    private fun handleEvent(event: UiEvent) {
        // LoadingEvent forwards its flag to the view model. GuestDialogEvent shows the guest
        // dialog on the host activity, using this fragment's navigator.
        when (event) {
            is UiEvent.LoadingEvent ->
                photosViewModel.setLoading(event.isLoading)
            is UiEvent.GuestDialogEvent -> {
                val activity = requireActivity()
                DeepLinkHelper.showGuestDialog(
                    activity,
                    null,
                    landingPageNavigator
                )
            }
        }
    }

    private fun onPhotosRequested(photos: MutableList<Photos>) {
        // Page 1 replaces the list, and any later page is appended. For example, after the scroll
        // listener moves pageNumber to 2, the result is added to the end.
        if (pageNumber == 1) {
            photosViewModel.resetPhotos(photos)
        } else {
            photosViewModel.appendPhotos(photos)
        }
        isLoading = false
    }

    private fun onFilterChanged(photos: MutableList<Photos>) {

        // Filter results replace the list and force a full redraw, and pageNumber is left
        // unchanged.
        photosViewModel.replacePhotos(photos)
        photosAdapter.notifyDataSetChanged()
    }


    private fun onPageRequested(pageNumber: Int?) {
        photosViewModel.loadPhotosPage()

    }

    private fun onCommentPosted(commentPosted: Boolean?) {
        if (commentPosted == true) {
            photosAdapter.notifyDataSetChanged()
            // Resetting to false stops the same true value from redrawing again when LiveData
            // redelivers its last value to an observer.
            photosViewModel.commentPosted.value = false
        }
    }

    private fun onReactionSuccess(reactionSuccess: Boolean?){
    }


    /**
     * Maps the item's flags to a reaction code, checked in this order: liked 3, disliked 2, loved
     * 1, none 0. A photo flagged both liked and loved yields 3.
     */
    private fun code(photosItem: Photos): Int {
        var statusCode = 0
        if (photosItem.isLiked) {
            statusCode = 3
        } else if (photosItem.isDisLiked) {
            statusCode = 2
        } else if (photosItem.isLoved) {
            statusCode = 1
        }
        return statusCode
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references when the view is destroyed; layoutManager and the injected adapter
        // stay on the fragment.
        swipeRefreshLayout = null
        binding = null

    }

    /**
     * pos is a list index passed as text. toInt throws NumberFormatException for non-numeric text,
     * and an index outside the list throws on access.
     */
    override fun onUrlClick(pos: String) {

        // Opens the gallery with clearStack true in the main container, passing the tapped photo's
        // titleAlias and title.
        landingPageNavigator.openPhotoGallery(true,
                R.id.main_fragment_container,
                photosViewModel.photos[pos.toInt()].titleAlias,
                photosViewModel.photos[pos.toInt()].title)
    }

    override fun onItemSelected(commentText: String, parentCommentId: Int) {
        if (photosViewModel.loggedIn.get() == true) {
            photosViewModel.submitComment(commentText, parentCommentId)
        } else {
            photosViewModel.showProgress()
        }


    }

    override fun onTagClick(value: String) {

        if (photosViewModel.loggedIn.get() == true) {
            // The reaction code is computed before markPhotoLoved changes the item, so the
            // submitted code reflects the flags as they were before this tap.
            val photosObj = photosViewModel.photos[value.toInt()]
            val assetId = photosObj.assetId ?: 0
            val code = code(photosObj)
            photosViewModel.submitReaction(assetId, 2, code, photos = photosObj)
            photosViewModel.markPhotoLoved(value.toInt())
            // The whole list is redrawn so the loved state shows at once.
            photosAdapter.notifyDataSetChanged()
        } else {
            photosViewModel.showProgress()
        }
    }

    override fun onRefresh() {
        swipeRefreshLayout?.isRefreshing = true
        // The spinner stops after a fixed 2000 ms, whether or not loading has finished. The
        // no-argument Handler posts to the calling thread's looper, and stopRefreshing does
        // nothing once the view is gone.
        Handler().postDelayed(
            {
                stopRefreshing()
            }, 2000
        )
        // pageNumber is not reset here.
        photosViewModel.loadPhotosPage()

    }

    private fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onReportDismissed() {
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so a login completed on another screen takes effect when the
        // user returns.
        photosViewModel.loggedIn.set(photosViewModel.isUserLoggedIn())
    }

}
