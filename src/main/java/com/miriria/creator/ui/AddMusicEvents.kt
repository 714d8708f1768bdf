package com.miriria.creator.ui

import analytics.AnalyticsEvents
import analytics.events.CompositeEventListener
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import music.MusicParams
import session.UserSession
import usecase.MusicListUseCase

/*
 * What the add-music screen reports and looks up: the screen shown, for the signed-in user (to the
 * host's Firebase Analytics when it gave one and to the host's analytics callback), and the picked
 * sound's entry in the sound library once it is downloaded.
 */
internal suspend fun UserSession.logScreenView(callback: CompositeEventListener?, firebaseAnalytics: FirebaseAnalytics?) {
    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, MUSIC_SCREEN)
    })
    val user = getUser()
    callback?.report(
        AnalyticsEvents(
            MUSIC_SCREEN,
            mutableMapOf("page_name" to MUSIC_SCREEN, "user_id" to (user?.userId ?: ""), "user_email" to (user?.email ?: ""))
        ).addDefaultEvents()
    )
}

internal suspend fun MusicListUseCase.searchMusic(title: String) =
    execute(MusicParams(title, 1, 0)).first()

private const val MUSIC_SCREEN = "SelectSound"
