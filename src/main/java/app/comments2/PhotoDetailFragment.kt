/*
 * Shows a horizontally paged gallery of photos passed in through fragment arguments, and opens a
 * share chooser when the view model posts a share event. newInstance packs the photo list, title
 * alias, asset title and start position into a Bundle. onViewCreated then builds the RecyclerView
 * with a snap helper, pushes the position and photos into the view model and starts observing its
 * message events. The sharingShown flag is cleared on every onResume, so a share event can open
 * the chooser again after the screen comes back.
 */
package app.comments2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.databinding3.PhotoDetailBinding
import app.di.providers.LandingPageNavigator
import app.viewmodel.ViewModelFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.PhotoGallery
import com.telvora.repository.models.mapped.ToolbarProperty
import photos.PhotoDetailAdapter
import javax.inject.Inject

class PhotoDetailFragment :
    BaseToolbarFragment<PhotoDetailBinding, PhotoDetailViewModel>() {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    /**
     * Created in onViewCreated just before setupRecyclerView uses it; reading it any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Non-null only between onViewCreated and onDestroyView; outside that window every binding?.
     * call here does nothing.
     */
    private var binding: PhotoDetailBinding? = null
    // Keeps the share chooser from opening more than once per resume
    private var sharingShown: Boolean = false
    override fun getAnalyticsTag(): String = ""
    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker

    /**
     * Assigned by createViewModel, which must run before onViewCreated because onViewCreated and
     * observeUiEvents read it directly.
     */
    lateinit var photoDetailViewModel: PhotoDetailViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhotoDetailViewModel>
    @Inject
    lateinit var photosAdapter: PhotoDetailAdapter
    @Inject
    lateinit var snapHelper: PagerSnapHelper
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var bcTracking: BcTracker
    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    private fun observeUiEvents() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        photoDetailViewModel.messageEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UiEvent.LoginRequiredEvent -> {
                    if (!sharingShown) {
                        // The link is the remote-config template with its title alias placeholder
                        // replaced by the titleAlias argument.
                        val link =
                            firebaseRemoteConfig.getString("photos_sharing_url").replace(
                                "{{title_alias}}",
                                arguments?.getString("titleAlias").toString()
                            )

                        shareLink(link)
                        // Set after sharing so repeated LoginRequiredEvents are ignored until the
                        // next onResume.
                        sharingShown = true
                    }
                }
                is UiEvent.LoginPromptEvent ->
                    landingPageNavigator.showLoginPrompt()
            }
        })
    }

    private fun setupRecyclerView() {
        // Horizontal layout combined with the PagerSnapHelper makes each swipe settle on a single
        // photo.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        snapHelper.attachToRecyclerView(binding?.recyclerView)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = photosAdapter

    }
    private fun shareLink(link: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, link)
        share.type = "text/plain"
        // Uses the fragment's context, so when the fragment is not attached the ?. call skips
        // starting the chooser.
        context?.startActivity(Intent.createChooser(share, resources.getText(R.string.news_share_heading)))
    }

    companion object {

        /**
         * The Bundle keys written here must match the keys onViewCreated reads back.
         */
        fun newInstance(
            currentPosition: Int,
            titleAlias: String,
            assetTitle: String,
            photoDetailList: ArrayList<PhotoGallery>
        ): PhotoDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList("photoDetailList", photoDetailList)
            args.putString("titleAlias", titleAlias)
            args.putString("asset_title", assetTitle)
            args.putInt("currentPosition", currentPosition)
            val fragment = PhotoDetailFragment()
            fragment.setArguments(args)

            return fragment
        }
    }

    override fun createViewModel(): PhotoDetailViewModel {
        photoDetailViewModel =
            ViewModelProvider(this, viewModelFactory).get(PhotoDetailViewModel::class.java)
        return photoDetailViewModel
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen records another screen view.
        bcTracking.trackScreen("Gallery-Details")

        sharingShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getViewDataBinding()

        layoutManager = LinearLayoutManager(context)

        setupRecyclerView()
        // The position is set before the photos, so the binding adapter can scroll to it once the
        // list is bound.
        arguments?.let {
            val position = it.getInt("currentPosition")
            photoDetailViewModel.currentPosition.set(position)
        }

        observeUiEvents();

        // Photos and the asset title reach the view model only when a list was passed; otherwise
        // both stay empty.
        arguments?.getParcelableArrayList<PhotoGallery>("photoDetailList").also {
            if (it != null) {
                photoDetailViewModel.setPhotoDetails(it)
                arguments?.getString("asset_title").also{ _ ->
                    photoDetailViewModel.assetTitle.set(arguments?.getString("asset_title"))
                }
            }
        }

    }

    override fun getToolbarProperty(): ToolbarProperty? {
        return ToolbarProperty("GALLERY", false, true)
    }

    override fun onDestroyView() {
        // The injected adapter can outlive the view, so detaching it stops the old RecyclerView
        // from being held after the view is gone.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()

    }

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int = 32

    override fun getLayoutId(): Int = R.layout.fragment_photo_detail

}
