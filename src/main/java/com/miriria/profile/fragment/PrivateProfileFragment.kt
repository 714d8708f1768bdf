package com.miriria.profile.fragment

import adapter.ProfileTabsAdapter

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

import config.FeatureFlags

import databinding.ProfileFragmentBinding

import kotlinx.coroutines.launch

import listener.AppBarStateListener

import manager.DecentralizationManager

import model.ProfileSummary

import resources.R

import app.miriria.sdk.SdkInitializer

import state.UiState

import utils.ShapeUtilsKt

import viewmodel.ProfileViewModel

/**
 * Profile screen. A shimmer shows until the first state arrives. The first Success builds the
 * tabs, and later ones only refresh the names and tab counts.
 */
class PrivateProfileFragment : Fragment() {

    private lateinit var binding: ProfileFragmentBinding
    /**
     * Created on first access with no locking, so it must only be read from the main thread.
     */
    private val viewModel: ProfileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PrivateProfileViewModelLoader(this, null, null, OwnerProvider(this), null)
    )

    private var pagerAdapter: ProfileTabsAdapter? = null
    private lateinit var mAppBarStateChangeListener: AppBarStateListener
    private var tabsLoaded = false
    private var refreshTrigger = MutableLiveData<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skipped when the fragment has no activity. Initialization runs only if
        // DecentralizationManager reports it is not yet initialized.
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
        return binding.root

    }

    override fun c3() {
        super.c3()
        // The collector is bound to the fragment's lifecycleScope, not the view lifecycle, and
        // handleState writes to binding.
        lifecycleScope.launch {
            viewModel.profileState.collect { state ->
                handleState(state)
            }
        }
        refreshTrigger.l(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the flag off, the default icon is set at full opacity. With it on, the layout's own
        // icons and alpha stay.
        if (!FeatureFlags.isBackIconCustomized()) {
            binding.backButton.setImageResource(R.drawable.ic_back)
            binding.toolbarBackButton.setImageResource(R.drawable.ic_back)
            binding.backButton.alpha = 1f
            binding.toolbarBackButton.alpha = 1f
        }

        binding.appBarLayout.setBackgroundDrawable(ShapeUtilsKt.getHeaderBackground(requireContext()))
        binding.toolbarLayout.setBackgroundDrawable(ShapeUtilsKt.getHeaderBackground(requireContext()))

        // The first child of a TabLayout is the LinearLayout strip holding the tab views. The cast
        // fails if that ever changes.
        val tabs = binding.tabLayout.getChildAt(0) as LinearLayout
        tabs.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable().apply {
            this.setColor(Color.parseColor("#80F4F2F2")) // Can be parsed from String
            // The divider is 3px wide. dividerPadding trims 60px from both its top and bottom.
            this.setSize(3, 1) // This assumes a horizontal orientation
        }
        tabs.dividerPadding = 60
        tabs.dividerDrawable = drawable

        // The app bar stays hidden until hideShimmer runs on the first Success or Error.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.appBarLayout.visibility = View.GONE
        binding.shimmerLayout.d()

        // Listen to AppBar changes on scroll
        mAppBarStateChangeListener = AppBarStateListener(this)
        binding.appBarLayout.d(mAppBarStateChangeListener)
        binding.toolbarBackButton.setOnClickListener(this@PrivateProfileFragment::onBackClicked)
        binding.backButton.setOnClickListener(this@PrivateProfileFragment::onHomeClicked)
    }

    /**
     * The shimmer is hidden on every call. If b() returns false, the app bar keeps its previous
     * visibility.
     */
    private fun hideShimmer() {
        binding.shimmerLayout.visibility = View.INVISIBLE

        if (binding.shimmerLayout.b()) {
            binding.shimmerLayout.e()
            binding.appBarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Setup ViewPager with ViewPager2.
     */
    private fun setupViewPager(profileSummary: ProfileSummary) {
        // The adapter only ever gets the profile from the first Success. Later counts are written
        // into the tab views directly.
        pagerAdapter = ProfileTabsAdapter(requireContext(), childFragmentManager, lifecycle, profileSummary, refreshTrigger)
        binding.viewPager.adapter = pagerAdapter

        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.o(pagerAdapter?.getTabView(position))
        }

        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ShapeUtilsKt.getAccentColor(requireContext())))
        tabLayoutMediator.a()

        binding.tabLayout.c(object : TabLayout.d_2 {
            override fun b(tab: TabLayout.Tab?) {
                onTabSelectedPosition(binding.tabLayout.selectedTabPosition)
                // The selected tab's title and count go to full opacity and the unselected tab's
                // to 0.5. Missing views are skipped.
                val tabTitle = tab?.e()?.findViewById<View>(R.id.tab_title) as TextView?
                val tabCount = tab?.e()?.findViewById<View>(R.id.tab_count) as TextView?
                tabTitle?.alpha = 1f
                tabCount?.alpha = 1f
            }

            override fun c(tab: TabLayout.Tab?) {
                val tabTitle = tab?.e()?.findViewById<View>(R.id.tab_title) as TextView?
                val tabCount = tab?.e()?.findViewById<View>(R.id.tab_count) as TextView?
                tabTitle?.alpha = 0.5f
                tabCount?.alpha = 0.5f
            }

            override fun a(tab: TabLayout.Tab?) {

            }
        })



    }

    private fun onTabSelectedPosition(positionTab: Int) {
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The home and back buttons both trigger the same back press.
     */
    private fun onHomeClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Handle UI state changes from ViewModel
     */
    private fun handleState(state: UiState) {
        // Any other state leaves the shimmer showing.
        when (state) {
            is UiState.Success -> {
                val profile = state.data.profile
                val userProfileName = profile.userName
                binding.userNameText.text = userProfileName
                binding.toolbarUserNameText.text = userProfileName
                // Images are set and tabs built only once. Later Successes do not change the
                // profile image.
                if (!tabsLoaded) {
                    binding.profileImage.setImageURI(profile.profileImageUrl)
                    binding.toolbarProfileImage.setImageURI(profile.profileImageUrl)
                    tabsLoaded = true
                    setupViewPager(profile)
                } else {
                    // Counts map to positions 0 to 2, and any further tabs are left untouched.
                    // Zero or negative counts show "0", so -3 shows "0".
                    for (tabPos in 0 until binding.tabLayout.tabCount) {
                        val tab = binding.tabLayout.w(tabPos)
                        val tabCount = tab?.e()?.findViewById<View>(R.id.tab_count) as TextView?
                        when (tabPos) {
                            0 -> {
                                tabCount?.text = if (profile.firstTabCount > 0) profile.firstTabCount
                                    .toString() else "0"
                            }

                            1 -> {
                                tabCount?.text =
                                    if (profile.secondTabCount > 0) profile.secondTabCount.toString() else "0"
                            }

                            2 -> {
                                tabCount?.text = if (profile.thirdTabCount > 0) profile.thirdTabCount
                                    .toString() else "0"
                            }
                        }
                    }
                }
                hideShimmer()
            }
            is UiState.Error -> {
                // tabsLoaded stays false here, so a later Success still builds the tabs.
                hideShimmer()
            }
        }
    }
}
