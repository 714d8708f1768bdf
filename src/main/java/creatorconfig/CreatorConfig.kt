package creatorconfig

import flags.FeatureFlags

/** The creator's settings the post screens read: which creator (vertical or square) the module runs. */
object CreatorConfig {
    /** The vertical creator goes with the vertical feed, as the permission step decides it. */
    fun isVerticalCreator(): Boolean = FeatureFlags.isVerticalFeed()
}
