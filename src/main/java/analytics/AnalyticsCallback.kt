package analytics

/**
 * The profile events a host can hear: a follow, an unfollow and a video opened from a profile. The
 * profile screen takes the host's analytics callback (ConfigModel.getMiriRiaAnalyticsCallback) as
 * this when it implements it; otherwise it sends none.
 */
interface AnalyticsCallback {
    suspend fun onUserFollowed(userId: String)
    suspend fun onUserUnfollowed(userId: String)
    suspend fun onVideoClicked(screen: String, position: String, rank: String, contentType: String, mediaType: String)

    // The vertical timeline's screen and video events; a host that does not track them need not implement them
    suspend fun onScreenOpened() {}
    suspend fun onScreenClosed() {}
    suspend fun onFreshArrivalsViewed() {}
    suspend fun onRailViewed() {}
    suspend fun onSearchResultsViewed() {}
    suspend fun onUserVideosViewed() {}
    suspend fun onVideoSwiped() {}
    suspend fun onVideoLiked(video: app.client.model.VideoInfo) {}
    suspend fun onVideoShared() {}
}
