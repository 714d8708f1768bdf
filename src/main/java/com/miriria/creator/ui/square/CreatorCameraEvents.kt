package com.miriria.creator.ui.square

import analytics.AnalyticsEvents
import analytics.events.CompositeEventListener
import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * What the square camera screen reports to the host's analytics callback (the SDK settings'
 * CompositeEventListener): the screen shown (also to the host's Firebase Analytics when it gave
 * one), a filter applied, a recording or capture started from the camera, and the clip made.
 */
internal suspend fun CompositeEventListener.creatorScreenViewEvent(firebaseAnalytics: FirebaseAnalytics?) {
    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, CAMERA_SCREEN)
    })
    report(AnalyticsEvents(CAMERA_SCREEN, mutableMapOf("page_name" to CAMERA_SCREEN)).addDefaultEvents())
}

internal suspend fun CompositeEventListener.filterAppliedEvent(filterName: String, activity: Activity?) {
    log(AnalyticsEvents("creator_filter_added", cameraParams(activity, "filter_name" to filterName)).addDefaultEvents())
}

internal suspend fun CompositeEventListener.contentUploadCameraEvent(contentType: String, activity: Activity?) {
    log(AnalyticsEvents("content_creation", cameraParams(activity, "source" to "camera", "content_type" to contentType)).addDefaultEvents())
}

internal suspend fun CompositeEventListener.contentUploadCameraSuccessEvent(contentType: String, activity: Activity?) {
    log(AnalyticsEvents("creator_recording_done", cameraParams(activity, "content_type" to contentType, "success" to true)).addDefaultEvents())
}

private fun cameraParams(activity: Activity?, vararg values: Pair<String, Any>): MutableMap<String, Any> =
    mutableMapOf<String, Any>("page_name" to CAMERA_SCREEN, "hashtag" to (activity?.intent?.getStringExtra("hashtag_title") ?: "")).apply {
        putAll(values)
    }

private const val CAMERA_SCREEN = "CreatorCamera"
