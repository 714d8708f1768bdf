package tasks

import app.render.CreatorFilterType
import com.miriria.creator.ui.square.contentUploadCameraEvent
import com.miriria.creator.ui.square.contentUploadCameraSuccessEvent
import com.miriria.creator.ui.square.creatorScreenViewEvent
import com.miriria.creator.ui.square.filterAppliedEvent
import com.miriria.creator.ui.vertical.VerticalCreatorFragment
import media.MediaType

/*
 * The vertical camera screen's background work, as the square camera screen does the same: on
 * opening it loads the capture settings and the signed-in user and reports the screen shown; it
 * reports a filter applied, a recording started and a recording done to the host's analytics
 * callback (CreatorCameraEvents).
 */

/** The capture settings the project keeps (the recording limits). */
suspend fun observeContentUpdates(fragment: VerticalCreatorFragment) {
    fragment.cameraRepository.getConfig()
}

/** The signed-in user the reports name. */
suspend fun observeFlashState(fragment: VerticalCreatorFragment) {
    fragment.analyticsService.getUser()
}

suspend fun observeRecordingStatus(fragment: VerticalCreatorFragment) {
    fragment.analyticsCallback?.creatorScreenViewEvent(fragment.firebaseAnalytics)
}

suspend fun applyFilterAsync(fragment: VerticalCreatorFragment, filter: CreatorFilterType) {
    fragment.analyticsCallback?.filterAppliedEvent(filter.name, fragment.activity)
}

/** A recording started from the camera (the record button records videos). */
suspend fun updateIconTask(fragment: VerticalCreatorFragment) {
    fragment.analyticsCallback?.contentUploadCameraEvent(MediaType.VIDEO.value, fragment.activity)
}

/** A recording done, as it goes to the trimmer. */
suspend fun refreshEditorState(fragment: VerticalCreatorFragment) {
    fragment.analyticsCallback?.contentUploadCameraSuccessEvent(MediaType.VIDEO.value, fragment.activity)
}
