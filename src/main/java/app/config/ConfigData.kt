/*
 * Gathers the app configuration: ads, share and download text, feature flags and reward data. The
 * var properties can be reassigned after construction, but ads, like and comment cannot.
 */
package app.config

data class ConfigData(
    val ads: Ads = Ads(),
    val download: String = "",
    val share: String = "",
    var inviteOnlyCreation: Boolean = false,
    var followingList: List<String> = emptyList(),
    var rewards: Rewards = Rewards(),
    var rewardDefinition: List<RewardDefinition> = emptyList(),
    var dmEnable: Boolean = false,
    var partialUgcEnabled: Boolean = false,
    var ugcEnabled: Boolean = false,
    val like:Boolean = false,
    val comment:Boolean = false,
)
