/*
 * Shows a profile header and tab pager filled from user-detail states that a view model emits
 * while the fragment is resumed. onViewCreated sets up the fixed chrome and shows a shimmer with
 * the app bar hidden. onResume starts collecting states and sets refreshTrigger, which is shared
 * with the tabs adapter; onPause stops collecting. The first Success loads the images and builds
 * the pager once, and later ones only rewrite the tab counts. Both Success and Error end the
 * shimmer.
 */
package com.miriria.profile.fragment

import app.profile.ui.ProfileTabsAdapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.permission.AppState

import profilebinding.PlusSawProfilePrivateProfileBinding as ProfileFragmentBinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

import app.profile.PrivateProfileAppBarListener as AppBarStateListener

import app.miriria.sdk.SdkInitializer as DecentralizationManager

import app.dto.TimelineUserData as ProfileSummary

import com.telvora.R

import app.miriria.sdk.SdkInitializer

import uistate.UserDetailsState as UiState

import app.analytics2.getBottomBarSelectedColor
import helper.getHeaderBackground

import profile.viewmodel.TimelineProfileInteractionViewModel as ProfileViewModel

class PrivateProfileFragment : Fragment() {

    lateinit var binding: ProfileFragmentBinding
    /**
     * Resolved on first access through PrivateProfileViewModelLoader with this fragment as owner,
     * so it lives in the fragment's own ViewModelStore; NONE skips locking, so first access must
     * come from a single thread.
     */
    private val viewModel: ProfileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PrivateProfileViewModelLoader(this, null, null, OwnerProvider(this), null)
    )

    private var pagerAdapter: ProfileTabsAdapter? = null
    private lateinit var mAppBarStateChangeListener: AppBarStateListener
    /**
     * Guards the one-time pager setup in handleState; onCreateView resets it so that a recreated
     * view builds its pager again.
     */
    private var tabsLoaded = false
    private var stateJob: Job? = null
    /**
     * Shared with ProfileTabsAdapter and set to true on every resume.
     */
    private var refreshTrigger = MutableLiveData<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.application?.let { application ->
            if (!DecentralizationManager.isInitialized()) {
                SdkInitializer.initialize(application)
            }
        }
    }

    override fun
            onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        tabsLoaded = false
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Cancelling first keeps a single collector even if onResume runs again before onPause has
        // cleared the job.
        stateJob?.cancel()
        // Each resume starts a new collection whose states go to handleState; lifecycleScope
        // follows the fragment rather than its view, so onPause must cancel it before the binding
        // goes away.
        stateJob = lifecycleScope.launch {
            viewModel.getUserDetails().collect { state ->
                handleState(state)
            }
        }
        refreshTrigger.value = true
    }

    override fun onPause() {
        // Nothing is applied while paused, and the next onResume starts a new collection.
        stateJob?.cancel()
        stateJob = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While AppState.isSyncing is set, both back buttons get ic_back at full opacity;
        // otherwise the layout's own icons and alpha stay.
        if (AppState.isSyncing) {
            binding.backButton.setImageResource(R.drawable.ic_back)
            binding.toolbarBackButton.setImageResource(R.drawable.ic_back)
            binding.backButton.alpha = 1f
            binding.toolbarBackButton.alpha = 1f
        }

        binding.appBarLayout.setBackgroundDrawable(getHeaderBackground(requireContext()))
        binding.toolbarLayout.setBackgroundDrawable(getHeaderBackground(requireContext()))

        // Assumes the TabLayout's first child is its LinearLayout tab strip; any other child type
        // makes this cast throw ClassCastException.
        val tabs = binding.tabLayout.getChildAt(0) as LinearLayout
        tabs.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable().apply {
            this.setColor(Color.parseColor("#80F4F2F2")) // Can be parsed from String
            this.setSize(3, 1) // This assumes a horizontal orientation
        }
        tabs.dividerPadding = 60
        tabs.dividerDrawable = drawable

        // The placeholder shows and the app bar stays hidden until hideShimmer runs on the first
        // Success or Error.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.appBarLayout.visibility = View.GONE
        binding.shimmerLayout.startShimmer()

        // Listen to AppBar changes on scroll
        mAppBarStateChangeListener = AppBarStateListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener)
        binding.toolbarBackButton.setOnClickListener(this@PrivateProfileFragment::onBackClicked)
        binding.backButton.setOnClickListener(this@PrivateProfileFragment::onHomeClicked)
    }

    private fun hideShimmer() {
        binding.shimmerLayout.visibility = View.INVISIBLE

        // Only a running shimmer reveals the app bar: the first call stops it and shows the bar,
        // and later calls only keep the shimmer invisible.
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.stopShimmer()
            binding.appBarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Setup ViewPager with ViewPager2.
     */
    private fun setupViewPager(profileSummary: ProfileSummary) {
        // The adapter keeps the profile from the first Success only; later count changes are
        // written straight into the tab views by handleState.
        pagerAdapter = ProfileTabsAdapter(requireContext(), childFragmentManager, lifecycle, profileSummary, refreshTrigger)
        binding.viewPager.adapter = pagerAdapter

        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = pagerAdapter?.createTabView(position)
        }

        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(requireContext().getBottomBarSelectedColor()))
        // Attaching creates one tab per adapter page, each with its createTabView view, so it must
        // follow setting the adapter.
        tabLayoutMediator.attach()

        // The selected tab's title and count go to alpha 1 and the tab being left drops to 0.5; a
        // missing label is skipped through the safe calls.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelectedPosition(binding.tabLayout.selectedTabPosition)
                val tabTitle = tab?.customView?.findViewById<View>(R.id.tab_title) as TextView?
                val tabCount = tab?.customView?.findViewById<View>(R.id.tab_count) as TextView?
                tabTitle?.alpha = 1f
                tabCount?.alpha = 1f
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTitle = tab?.customView?.findViewById<View>(R.id.tab_title) as TextView?
                val tabCount = tab?.customView?.findViewById<View>(R.id.tab_count) as TextView?
                tabTitle?.alpha = 0.5f
                tabCount?.alpha = 0.5f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })



    }

    private fun onTabSelectedPosition(positionTab: Int) {
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onHomeClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Handle UI state changes from ViewModel
     */
    private fun handleState(state: UiState) {
        // Only Success and Error change the view; any other state is ignored.
        when (state) {
            is UiState.Success -> {
                val profile = state.userDetails.timelineUserDataDto
                val userProfileName = profile.userName
                binding.userNameText.text = userProfileName
                binding.toolbarUserNameText.text = userProfileName
                // Images and the pager are set only on the first Success after the view is
                // created, and tabsLoaded blocks a rebuild on later emissions.
                if (!tabsLoaded) {
                    binding.profileImage.setImageURI(profile.profileImageUrl)
                    binding.toolbarProfileImage.setImageURI(profile.profileImageUrl)
                    tabsLoaded = true
                    setupViewPager(profile)
                } else {
                    // Tab 0 shows likeCount, tab 1 commentCount and tab 2 shareCount, and any
                    // further tab is left alone; a count of zero or below shows "0", so -3 becomes
                    // "0" and 12 becomes "12".
                    for (tabPos in 0 until binding.tabLayout.tabCount) {
                        val tab = binding.tabLayout.getTabAt(tabPos)
                        val tabCount = tab?.customView?.findViewById<View>(R.id.tab_count) as TextView?
                        when (tabPos) {
                            0 -> {
                                tabCount?.text = if (profile.likeCount > 0) profile.likeCount
                                    .toString() else "0"
                            }

                            1 -> {
                                tabCount?.text =
                                    if (profile.commentCount > 0) profile.commentCount.toString() else "0"
                            }

                            2 -> {
                                tabCount?.text = if (profile.shareCount > 0) profile.shareCount
                                    .toString() else "0"
                            }
                        }
                    }
                }
                hideShimmer()
            }
            is UiState.Error -> {
                // An Error also ends the shimmer and shows the app bar, but if no Success came
                // before, no pager exists yet.
                hideShimmer()
            }
            else -> Unit
        }
    }
}
