package com.miriria.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import gc.RewardDefinition
import hg.RewardActionListener
import hg.StringResources
import ig.RewardsAdapter
import jg.FragmentEarnPointsBinding
import lg.RewardActionType
import oa.AccountProvider
import org.koin.android.ext.android.inject

class EarnPointsFragment : BaseFragment() {

    private val rewardsViewModel: AccountProvider by inject()

    var binding: FragmentEarnPointsBinding? = null

    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    private val rewardsAdapter: RewardsAdapter = RewardsAdapter(::clickOnItem)

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    // Forwards the tapped reward's action to the hosting activity, if it handles reward actions.
    private fun clickOnItem(reward: RewardDefinition) {
        // A type matching none of these actions falls through with no effect, and so does every
        // tap when the activity is not a RewardActionListener.
        when {
            reward.type == RewardActionType.LIKE_VIEWER.value -> (activity as? RewardActionListener)?.onLikeViewer()
            reward.type == RewardActionType.LIKE_POST.value -> (activity as? RewardActionListener)?.onLikePost()
            reward.type == RewardActionType.COMMENT_VIEWER.value -> (activity as? RewardActionListener)?.onCommentViewer()
            reward.type == RewardActionType.SHARE_VIEWER.value -> (activity as? RewardActionListener)?.onShareViewer()
            reward.type == RewardActionType.CREATE_CONTENT.value -> (activity as? RewardActionListener)?.onCreateContent()
            reward.type == RewardActionType.JOIN_CHALLENGE.value -> (activity as? RewardActionListener)?.onJoinChallenge()
            reward.type == RewardActionType.FOLLOW_CREATOR.value -> (activity as? RewardActionListener)?.onFollowCreator()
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
        // False because the fragment manager adds the returned root to the container itself.
        binding = FragmentEarnPointsBinding.inflate(inflater, container, false)
        binding?.layout?.also {
            setupToolbar(it)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(StringResources.earnPoints)
        setToolbarTitle(title)

        val rewardItems = rewardsViewModel.account().rewards()

        // With no rewards the list never gets its adapter; only the empty view shows.
        if (rewardItems.isEmpty()) {
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.emptyView?.visibility = View.GONE

            with(binding?.rewardsList) {
                this?.adapter = rewardsAdapter
            }
            rewardsAdapter.setItems(rewardItems)
        }

        // Back buttons are wired whether or not there are rewards.
        bindClickListeners()
    }

    private fun bindClickListeners() {

        findBackButton()?.setOnClickListener(::onBackClicked)
        findToolbarBackButton()?.setOnClickListener(::onToolbarBackClicked)
    }
}
