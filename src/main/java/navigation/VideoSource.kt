package navigation

/** Where the player was opened from (the extra "from"): a profile's video list. */
enum class VideoSource {
    PROFILE_VIDEO
}
