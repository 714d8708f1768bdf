package com.miriria.profile.fragment

import adapter.TabAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import common.getAccentColor
import databinding.FragmentFollowerFollowingBinding
import feature.FeatureFlags
import fragments.FollowersFragment
import fragments.FollowingFragment
import model.FollowersFollowingInfo
import res.StringRes
import utils.getPrimaryTextColor

/**
 * Hosts two tabs, followers then following, for the user given in the "followers_following_info"
 * argument.
 */
class FollowerFollowingFragment : Fragment() {

    private lateinit var binding: FragmentFollowerFollowingBinding
    private lateinit var tabAdapter: TabAdapter
    lateinit var userId: String
    private var followersFollowingInfo: FollowersFollowingInfo? = null
    private var selectedTabIndex : Int?=null
    private var followersCount : Int?=null
    private var followingCount : Int?=null

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        // Without arguments userId is never set and onViewCreated throws on reading it, so this
        // fragment must be created with arguments.
        if (arguments != null) {
            followersFollowingInfo = arguments?.getParcelable("followers_following_info")
            userId =followersFollowingInfo?.userId.toString()
            selectedTabIndex = followersFollowingInfo?.selectedTab
            followersCount = followersFollowingInfo?.followersCount
            followingCount = followersFollowingInfo?.followingCount
            val isPublic = followersFollowingInfo?.isPublic

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowerFollowingBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getAccentColor(requireContext())))
        binding.tabLayout.K(Color.parseColor(getPrimaryTextColor(requireContext())), Color.parseColor(
            getAccentColor(requireContext())))

        tabAdapter = TabAdapter(childFragmentManager)
        // Both tab fragments get this same Bundle, so both receive USER_ID and, when known,
        // FOLLOWING_COUNT.
        val args  = bundleOf("USER_ID" to userId)
        followingCount?.let {
            args.putInt("FOLLOWING_COUNT",it)
        }

        val followersFragment = FollowersFragment().apply {
            arguments = args
        }
        val followingFragment = FollowingFragment().apply {
            arguments = args
        }
        val followers = resources.getString(StringRes.miriria_common_followers)
        val following = resources.getString(StringRes.miriria_common_following)
        // The title is the count followed by the label, e.g. a count of 12 gives "12  " plus the
        // followers label.
        tabAdapter.addFragment(followersFragment,"${followersCount} " +" $followers")
        tabAdapter.addFragment(followingFragment,"${followingCount}" +" $following")

        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Runs after setupWithViewPager, because the tabs exist only once the pager is attached.
        selectedTabIndex?.let { index ->
            binding.tabLayout.w(index)?.l()
        }

        setupListeners()
    }


    private fun setupListeners() {
        binding.ivBack.setOnClickListener {

            onBackClick(it)
        }

        binding.tabLayout.c(object : TabLayout.d_2 {
            override fun b(tab: TabLayout.Tab) {

                tab.g()

            }

            override fun a(tab: TabLayout.Tab?) {

            }

            override fun c(tab: TabLayout.Tab?) {

            }
        })

    }

    private fun setupBackButton() {

        // With the flag on, the toolbar back button replaces ivBack, and both end in
        // onBackPressed.
        if (FeatureFlags.isToolbarBackEnabled()) {
            binding.ivBack.visibility = View.GONE
            binding.ivToolbarBack.visibility = View.VISIBLE
            binding.ivToolbarBack.alpha =1f
            binding.ivToolbarBack.setOnClickListener {
                onToolbarBackClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

}
