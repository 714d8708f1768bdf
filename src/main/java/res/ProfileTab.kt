package res

/**
 * The private profile's tabs: the activity-timeline event each one lists (the "event" filter of
 * v1/activity-timeline/lists) and whose count its tab shows.
 */
enum class ProfileTab(val value: String) {
    LIKE("like"), COMMENT("comment"), SHARE("share")
}
