/*
 * Shows the reward definitions from the injected provider's app settings as a tappable list and
 * passes each tap to the host activity as a reward action. onCreateView inflates the binding and
 * sets up the toolbar, then onViewCreated sets the title, fills the list or shows the empty view,
 * and wires the toolbar buttons. The binding exists only from onCreateView until onDestroyView, so
 * every access to it is null-safe.
 */
package com.miriria.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import app.config.RewardDefinition
import core.RewardActionListener
import com.telvora.R
import app.feed.ActivityListAdapter as RewardsAdapter
import databinding.FragmentEarnPointsBinding
import app.date.EventType as RewardActionType
import session.AccountProvider
import org.koin.android.ext.android.inject

class EarnPointsFragment : BaseFragment() {

    private val rewardsViewModel: AccountProvider by inject()

    var binding: FragmentEarnPointsBinding? = null

    /**
     * The adapter is created once with the fragment and keeps clickOnItem as its tap callback, so
     * it outlives each view and is reattached in onViewCreated.
     */
    private val rewardsAdapter: RewardsAdapter = RewardsAdapter(::clickOnItem)

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    // Forwards the tapped reward's action to the hosting activity, if it handles reward actions.
    private fun clickOnItem(reward: RewardDefinition) {
        // Only the first branch whose action type value equals the reward's event runs; an event
        // matching none of the seven values is ignored.
        when {
            reward.event == RewardActionType.LIKE_VIEWER.value -> (activity as? RewardActionListener)?.onLikeViewer()
            reward.event == RewardActionType.LIKE_POST.value -> (activity as? RewardActionListener)?.onLikePost()
            reward.event == RewardActionType.COMMENT_VIEWER.value -> (activity as? RewardActionListener)?.onCommentViewer()
            reward.event == RewardActionType.SHARE_VIEWER.value -> (activity as? RewardActionListener)?.onShareViewer()
            reward.event == RewardActionType.CREATE_CONTENT.value -> (activity as? RewardActionListener)?.onCreateContent()
            reward.event == RewardActionType.JOIN_CHALLENGE.value -> (activity as? RewardActionListener)?.onJoinChallenge()
            reward.event == RewardActionType.FOLLOW_CREATOR.value -> (activity as? RewardActionListener)?.onFollowCreator()
        }
    }

    private fun onToolbarBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEarnPointsBinding.inflate(inflater, container, false)
        // The toolbar is set up only when the binding exposes a layout.
        binding?.layout?.also {
            setupToolbar(it)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.miriria_rewards_earn_points)
        getTitleView()?.text = title

        val rewardItems = rewardsViewModel.appSettings.rewardDefinition

        // With no definitions, only the empty view is shown and the list is never given the
        // adapter.
        if (rewardItems.isEmpty()) {
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.emptyView?.visibility = View.GONE

            with(binding?.rewardsList) {
                this?.adapter = rewardsAdapter
            }
            rewardsAdapter.submitList(rewardItems)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {

        getBackButton()?.setOnClickListener(::onBackClicked)
        // The close button behaves exactly like the back button.
        getCloseButton()?.setOnClickListener(::onToolbarBackClicked)
    }
}
