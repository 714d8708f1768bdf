/*
 * Shows a user's followers and following lists as two tabs of a ViewPager. onCreate copies the
 * fields of the FollowersFollowingInfo parcelable from the "followers_following_info" argument.
 * onViewCreated colors the tabs, gives UserListFragment and UserListFragment2 one shared argument
 * bundle, labels each tab with its count and selects the requested tab. FeatureFlags decides which
 * back button is shown.
 */
package com.miriria.profile.fragment

import app.profile.ui.FragmentTabsAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import app.analytics2.getBottomBarSelectedColor
import profilebinding.PlusSawProfileFollowerFollowingFragmentBinding
import flags.FeatureFlags
import app.profile.UserListFragment
import app.profile.UserListFragment2
import followers.FollowersFollowingInfo
import com.telvora.R
import app.common.util.getTextPrimaryColor

class FollowerFollowingFragment : Fragment() {

    private lateinit var binding: PlusSawProfileFollowerFollowingFragmentBinding
    private lateinit var tabAdapter: FragmentTabsAdapter
    /**
     * Set only in onCreate when arguments exist, and read in onViewCreated. A null info or userId
     * becomes the string "null".
     */
    lateinit var userId: String
    private var followersFollowingInfo: FollowersFollowingInfo? = null
    private var selectedTabIndex : Int?=null
    private var followersCount : Int?=null
    private var followingCount : Int?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = PlusSawProfileFollowerFollowingFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        // Both colors are parsed from strings; an invalid color string makes Color.parseColor
        // throw.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(requireContext().getBottomBarSelectedColor()))
        binding.tabLayout.setTabTextColors(Color.parseColor(requireContext().getTextPrimaryColor()), Color.parseColor(
            requireContext().getBottomBarSelectedColor()))

        tabAdapter = FragmentTabsAdapter(childFragmentManager)
        // Both child fragments receive this same Bundle instance. FOLLOWING_COUNT is added only
        // when the count is known.
        val args  = bundleOf("USER_ID" to userId)
        followingCount?.let {
            args.putInt("FOLLOWING_COUNT",it)
        }

        val followersFragment = UserListFragment().apply {
            arguments = args
        }
        val followingFragment = UserListFragment2().apply {
            arguments = args
        }
        val followers = resources.getString(R.string.miriria_common_followers)
        val following = resources.getString(R.string.miriria_common_following)
        // With followersCount 12, the label is "12  Followers", with two spaces from the template
        // and the literal. With followingCount 8, it is "8 Following". A null count shows as
        // "null".
        tabAdapter.addFragment(followersFragment,"${followersCount} " +" $followers")
        tabAdapter.addFragment(followingFragment,"${followingCount}" +" $following")

        binding.viewPager.adapter = tabAdapter
        // Tabs are created from the adapter's titles, so this must come after the adapter is set.
        // getTabAt returns null for an out-of-range index, and then no tab is selected.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        selectedTabIndex?.let { index ->
            binding.tabLayout.getTabAt(index)?.select()
        }

        setupListeners()
    }


    private fun setupListeners() {
        // This ivBack listener is set in every case, but ivBack is hidden when the new UI flag is
        // on.
        binding.ivBack.setOnClickListener {

            onBackClick(it)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                tab.position

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    private fun setupBackButton() {

        // With the new UI enabled, the toolbar back button replaces ivBack. Either way, back ends
        // in activity.onBackPressed().
        if (FeatureFlags.isNewUiEnabled()) {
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
