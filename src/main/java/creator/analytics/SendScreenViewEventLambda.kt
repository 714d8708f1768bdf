/*
 * Sends a screen-view analytics event for the "SelectSound" screen with the user's email and ID,
 * each empty when user data is missing, and forwards the events to any receiver.
 */
package creator.analytics

import com.miriria.creator.ui.AddMusicFragment

public suspend fun AddMusicFragment.sendScreenViewEvent(): Unit {
  val creatorAnalytics = creatorAnalyticsInteractor
  val analytics = firebaseAnalytics
  val email = userViewModel.getUserData()?.email ?: ""
  val userId = userViewModel.getUserData()?.userId ?: ""
  creatorAnalytics.sendScreenViewEvent(
    analytics,
    "link",
    "user",
    email,
    userId,
    "SelectSound",
  ) { analyticsEvents ->
    eventReceiver?.onScreenViewEvent(analyticsEvents)
  }
}
