package core

/**
 * What the rewards screens ask of the activity hosting them: leaving for the module's home,
 * its rewards page or the plus screen, and the actions a reward is earned by.
 */
interface RewardActionListener {
    fun openPlus()
    fun onHomeRequested()
    fun navigateHome()
    fun onHomeClick()
    fun onRewardsRequested()
    fun openRewards()
    fun openHome()

    /**
     * A tapped earn-points rule (EarnPointsFragment): every one of these actions (liking,
     * commenting, sharing, creating, joining a challenge, following) is done in the module's
     * feed, so each leaves for the plus screen.
     */
    fun onLikeViewer() = openPlus()
    fun onLikePost() = openPlus()
    fun onCommentViewer() = openPlus()
    fun onShareViewer() = openPlus()
    fun onCreateContent() = openPlus()
    fun onJoinChallenge() = openPlus()
    fun onFollowCreator() = openPlus()
}
