package app.leaderboard2

import com.miriria.leaderboard.ui.LeaderBoardFragment

/** Sends the leaderboard screen view event and forwards the resulting analytics events to the listener. */
internal suspend fun LeaderBoardFragment.sendScreenViewEventCoroutine() {
    // If there is no user data, the event is still sent with an empty email and user id rather
    // than being skipped.
    leaderBoardAnalyticsInteractor.sendScreenViewEvent(
        firebaseAnalytics,
        "link",
        "user",
        loginViewModel.getUserData()?.email ?: "",
        loginViewModel.getUserData()?.userId ?: "",
        "ViewChallengeLeaderboard"
    ) { event ->
        eventListener?.onScreenViewEvent(event)
    }
}
