package block

import flags.FeatureFlags

/** The ids of the users the signed-in user must not see (those it blocked and those who blocked it), as the module keeps them. */
class BlockedUserStore {
    fun getBlockedUserIds(): List<String> = FeatureFlags.blockedUserIds.value.orEmpty()
}
