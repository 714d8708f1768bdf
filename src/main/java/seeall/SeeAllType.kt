package seeall

/** The tabs a "see all" of discover search's first tab turns to, by their place in the pager (DiscoverTabsFragment). */
enum class SeeAllType(val value: Int) {
    PROFILE(1),
    SEARCHED_VIDEO(2),
    HASHTAG(3),
    CHALLENGE(4)
}
