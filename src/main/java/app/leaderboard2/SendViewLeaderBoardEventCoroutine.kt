package app.leaderboard2

import com.miriria.leaderboard.ui.LeaderBoardFragment

/** Sends the view leaderboard event and forwards the resulting analytics events to the listener. */
internal suspend fun LeaderBoardFragment.sendViewLeaderBoardEventCoroutine() {
    leaderBoardAnalyticsInteractor.sendViewViewLeaderBoardEvent(
        firebaseAnalytics,
        "link",
        "user",
        loginViewModel.getUserData()?.email ?: "",
        loginViewModel.getUserData()?.userId ?: "",
        "ViewChallengeLeaderboard"
    ) {
        // When no listener is set, the resulting events are dropped silently after the interactor
        // has sent them.
        eventListener?.onViewLeaderBoardEvent(it)
    }
}
