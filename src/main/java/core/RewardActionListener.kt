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
}
