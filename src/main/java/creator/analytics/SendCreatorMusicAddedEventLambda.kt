/*
 * Sends a music-added analytics event for the given content with the user's email, ID and name,
 * then hands the resulting events to the event receiver if one is set.
 */
package creator.analytics

import com.miriria.creator.ui.AddMusicFragment

public suspend fun AddMusicFragment.sendCreatorMusicAddedEvent(contentId: String): Unit {
  val creatorAnalytics = creatorAnalyticsInteractor
  val analytics = firebaseAnalytics
  // Each field reads the user data again, and becomes an empty string when the data or the field
  // is null.
  val email = userViewModel.getUserData()?.email ?: ""
  val userId = userViewModel.getUserData()?.userId ?: ""
  val userId1 = userViewModel.getUserData()?.userId ?: ""
  val userName = userViewModel.getUserData()?.userName ?: ""
  creatorAnalytics.sendCreatorMusicAddedEvent(
    analytics,
    email,
    userId,
    "SelectSound",
    "NA",
    contentId,
    true,
    "NA",
    userId1,
    userName,
    "NA",
    "video",
  ) { analyticsEvents ->
    eventReceiver?.onCreatorMusicAddedEvent(analyticsEvents)
  }
}
