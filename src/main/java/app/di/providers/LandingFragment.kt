/*
 * Shows the home screen: a horizontal, snapping list of match fixtures above a tab pager of menu
 * pages, both driven by LandingViewModel. onViewCreated sets up the views and starts fetching the
 * menu, and onActivityCreated then wires LiveData observers that carry matches, banners, positions
 * and tab changes between the view model and the views. When the fixture list is laid out or stops
 * scrolling, the shown fixture is reported through onPageChanged. Selecting a pager page tracks
 * that page and moves the banner index. The view model observes this fragment's lifecycle only
 * while the fragment is resumed.
 */
package app.di.providers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager.widget.ViewPager
import analytics.CommentSession
import app.analytics3.BcTracker
import app.analytics3.FirebaseAnalyticsTracker
import app.base.BaseToolbarFragment
import app.base.UiEvent
import app.comment.di.VideoDetailFragment
import app.concurrent.dispatchers.Dispatchers
import app.databinding3.LandingBinding
import app.dialog.TalriViaDialog
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.ToolbarProperty
import com.telvora.ui.landing.LandingViewModel
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.main.MainActivity
import com.telvora.ui.predictor.PredictorActivity
import home.HomeAdapter
import home.MenuPagerAdapter
import javax.inject.Inject

class LandingFragment : BaseToolbarFragment<LandingBinding, LandingViewModel>(), HomeAdapter.BannerListener {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var bcTracking: BcTracker

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var snapHelper: PagerSnapHelper

    @Inject
    lateinit var landingViewModel: LandingViewModel
    private var disposable: io.reactivex.disposables.Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LandingViewModel>

    @Inject
    lateinit var remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig

    @Inject
    lateinit var schedulerProvider: Dispatchers

    @Inject
    lateinit var landingFactoryImpl: LandingFragmentFactory

    @Inject
    lateinit var fixturesAdapter: HomeAdapter

    @Inject
    lateinit var landingPageAdapter: MenuPagerAdapter

    override fun getToolbarProperty(): ToolbarProperty = ToolbarProperty("", false, false)

    override fun getBindingVariable(): Int = 19

    override fun getLayoutId(): Int = R.layout.landing_page

    override fun getAnalyticsTag(): String = "Home Page"

    override fun getNavigator(): FirebaseAnalyticsTracker = screenTracker

    override fun createViewModel(): LandingViewModel {
        // Replaces the injected view model with the instance the ViewModelProvider keeps for this
        // fragment, so every observer and call below uses that one.
        landingViewModel = ViewModelProvider(this, viewModelFactory).get(LandingViewModel::class.java)
        return landingViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        landingViewModel.homeMatchesLiveData.observe(viewLifecycleOwner, { fixtureItems ->
            landingViewModel.updateHomeMatches(fixtureItems)
            // Once the matches are in the view model, the current fixture position is reported
            // again with false, using 0 when no position is set yet; the banners observer below
            // does the same.
            landingViewModel.onPageChanged(landingViewModel.positionLiveData.value ?: 0, false)
        })

        landingViewModel.bannersLiveData.observe(viewLifecycleOwner, { sponsorItems ->
            landingViewModel.updateBanners(sponsorItems)
            landingViewModel.onPageChanged(landingViewModel.positionLiveData.value ?: 0, false)
        })

        // Opens a pending video once
        if (!CommentSession.getTitle().isBlank()) {
            // Marked as opened before the detail screen is shown, and the pending title taken, so
            // a later creation does not open it again.
            CommentSession.setUserGuid("true")
            val bundle = Bundle()
            bundle.putString("videoUrl", CommentSession.getTitle())
            CommentSession.setTitle("")
            val videoDetailFragment = VideoDetailFragment()
            videoDetailFragment.arguments = bundle

            // The detail screen replaces the activity's fragmentContainer and goes on the back
            // stack, so Back returns to this page.
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack("videoDetail")
                    .replace(R.id.fragmentContainer, videoDetailFragment)
                    .commit()
        }

        observeViewModel()

        landingViewModel.positionLiveData.observe(viewLifecycleOwner, { index ->
            if (index != null) {
                // Jumps without animation to the fixture the view model points at; a null position
                // leaves the list as it is.
                binding?.fixturesList?.layoutManager?.scrollToPosition(index)
            }
        })

        landingViewModel.menuLoaded.observe(viewLifecycleOwner, {
            // The tab the page was opened for (a menu id, -1 for none), once the pager has the
            // menu's pages; taken once, so a tab the user picks later stays.
            val menuId = arguments?.getInt("position", -1) ?: -1
            arguments?.remove("position")
            if (menuId != -1) {
                binding?.executePendingBindings()
                selectMenuItem(menuId)
            }
        })

        landingViewModel.selectedIndexLiveData.observe(viewLifecycleOwner, { pagerPosition ->
            if (pagerPosition < 0) {
                return@observe
            }
            // The selected pager position is mapped to its menu item, and that item's title is
            // logged as the screen name, or an empty name when there is no title.
            val menuItem = landingViewModel.menuItemAt(pagerPosition)
            val screenName = MenuPagerAdapter.getTitle(menuItem)
            parentActivity?.let { screenTracker.logScreen(it, if (screenName == null) "" else screenName) }
        })
    }

    // Menu id of the page at the given position, or -1
    private fun findMenuIdAt(position: Int):Int = landingViewModel.menuItems.mapIndexed { index, item ->
        if (index == position) item.menuId else -1
    }.firstOrNull { it != -1 } ?: -1

    // Position of the last page with the given menu id, or 0
    private fun findPositionForMenuId(menuId: Int): Int {
        // For menu ids [1, 2, 2] and menuId 2 the map gives [-1, 1, 2] and the result is 2; for
        // menuId 9 every entry is -1, so the result falls back to 0.
        return landingViewModel.menuItems.mapIndexed { index, item ->
            if (item.menuId == menuId) index else -1
        }.lastOrNull { it != -1 } ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixturesAdapter.setListeners(this, screenTracker)
        landingViewModel.fetchMenu()
        // A fresh layout manager replaces the injected one before setupRecyclerView configures it,
        // and the scroll listener there reads this same field, so this line must come first.
        layoutManager = LinearLayoutManager(activity)
        setupRecyclerView()
        setupViewPager()
        // the host is MainActivity, on app.base2's base, not app.base's: its own callbacks take these
        (activity as? MainActivity)?.onScreenTagSet("landing_page")
        (activity as? MainActivity)?.applyToolbarProperty(getToolbarProperty())

        binding?.fixturesList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waits until the fixture list has laid out a child, then removes itself and
                // reports the current position once; with no binding the count defaults to 1, so
                // it also stops at once.
                val count = binding?.fixturesList?.childCount ?: 1

                if (count > 0) {
                    binding?.fixturesList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    landingViewModel.onPageChanged(landingViewModel.positionLiveData.value ?: 0, false)
                }
            }
        })
    }

    private fun setupViewPager() {
        binding?.pager?.setAdapter(landingPageAdapter)
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // The pager position is turned into a menu id; ids 1 to 5 each send their own
                // tracking event, and any other id sends none.
                val menuId = findMenuIdAt(position)
                when (menuId) {
                    1 -> {
                        bcTracking.track("Home-Updates")
                    }
                    2 -> {
                        bcTracking.track("Home-Gallery")
                    }
                    3 -> {
                        bcTracking.track("Home-MITV")
                    }
                    4 -> {
                        bcTracking.track("Home-Standings")
                    }
                    5 -> {
                        bcTracking.track("Home-Statistics")
                    }
                }
                // The banner index follows the pager position, but the activity is told about the
                // change only for a real menu id, not -1.
                landingViewModel.updateBannerIndex(position)
                if (menuId != -1)
                    (activity as? MainActivity)?.onIntChanged(menuId)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the page the pager currently shows, if there is one.
        val fragment = landingPageAdapter.getCurrentFragment()
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupRecyclerView() {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        snapHelper.attachToRecyclerView(binding?.fixturesList)
        binding?.fixturesList?.itemAnimator = DefaultItemAnimator()
        binding?.fixturesList?.setLayoutManager(layoutManager)
        binding?.fixturesList?.setAdapter(fixturesAdapter)
        binding?.fixturesList?.itemAnimator = DefaultItemAnimator()
        binding?.fixturesList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only when the list comes to rest: the view the snap helper centred gives
                // the shown fixture, which is reported with true, unlike the false used for data
                // and layout updates.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = snapHelper.findSnapView(layoutManager)
                    val position = centerView?.let { layoutManager.getPosition(it) }
                    position?.let { landingViewModel.onPageChanged(it, true) }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Only loading events are handled here, and they set the view model's loading state; this
        // observer ignores every other event.
        landingViewModel.messageEvent.observe(viewLifecycleOwner, { uiEvent ->
            if (uiEvent is UiEvent.LoadingEvent) {
                landingViewModel.setLoading(uiEvent.isLoading)
            }
        })

        // Each value from liveMatchFlag shows the predictor dialog, and closing the dialog opens
        // the predictor flow.
        landingViewModel.liveMatchFlag.observe(viewLifecycleOwner, { showPredictorPopup ->
            val dialog = TalriViaDialog.newInstance()
            dialog.setCallback(object : TalriViaDialog.DismissListener {
                override fun onDismiss() {
                    openPredictor()
                }
            })
            val ft = fragmentManager
            // With no fragment manager the dialog is not shown.
            ft?.let { dialog.show(it, "") }
        })
    }

    private fun openPredictor() {
        // A signed-in user goes straight to the predictor; otherwise the login screen opens with a
        // flag asking it to open the predictor page afterwards. Both intents are tagged with
        // source popup.
        val intent = if (landingViewModel.isLoggedIn()) {
            Intent(activity, PredictorActivity::class.java).apply { putExtra("source", "popup") }
        } else {
            Intent(activity, LoginActivity::class.java).apply {
                putExtra("open_predictor_page", true)
                putExtra("source", "popup")
            }
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the view model observes this lifecycle only from resume to
        // pause.
        lifecycle.removeObserver(landingViewModel)
    }

    override fun onResume() {
        super.onResume()
        lifecycle.addObserver(landingViewModel)
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.showBottomBar()
        }
    }

    fun selectMenuItem(menuId: Int) {
        // Looks up the last pager page with this menu id, or page 0 if no page has it, and scrolls
        // the pager there with animation.
        val pos = findPositionForMenuId(menuId)
        if (pos != -1) {
            binding?.pager?.setCurrentItem(pos, true)
        }
    }

    override fun onBannerClick(url: String?) {
        // The banner URL is opened by whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun onMenuPositionChanged(position: Int) {
        // The argument is treated as a menu id, and the pager position found for it sets both the
        // selected index and the banner index.
        landingViewModel.setSelectedIndex(findPositionForMenuId(position))
        landingViewModel.updateBannerIndex(findPositionForMenuId(position))
    }

    companion object {

        @JvmOverloads
        fun newInstance(position: Int = -1): LandingFragment {
            // position: the menu id of the tab to open, or -1 for the default page.
            val bundle = Bundle()
            // Read once under "position" by the menuLoaded observer, which removes it afterwards.
            bundle.putInt("position", position)
            val fragment = LandingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
