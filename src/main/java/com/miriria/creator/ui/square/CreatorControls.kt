package com.miriria.creator.ui.square

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PlayerControlsBinding
import app.binding4.SectionItemBinding
import com.miriria.creator.utils.TimeDownView

/*
 * The square camera screen's views under the names CreatorFragment reads them by: the camera
 * controls are PlayerControlsBinding's slots of creator_camera_controls (CreatorCountDownTimer
 * reads the same slots: buttonPlay records, textCounter counts, progressLoading fills), the
 * timer / filter sheet is SectionItemBinding's (its four texts are the four timer lengths).
 */
internal val PlayerControlsBinding.recordButton: ImageButton get() = buttonPlay
internal val PlayerControlsBinding.closeButton: ImageButton get() = buttonClose
internal val PlayerControlsBinding.flashToggle: ToggleButton get() = toggleLike
internal val PlayerControlsBinding.countdownView: TimeDownView get() = timeDown
internal val PlayerControlsBinding.previewContainer: android.widget.FrameLayout get() = frameContainer
internal val PlayerControlsBinding.recordProgress: ProgressBar get() = progressLoading
internal val PlayerControlsBinding.recordTimeText: TextView get() = textCounter
internal val PlayerControlsBinding.musicTitle: TextView get() = textTitle
internal val PlayerControlsBinding.captureImageButton: ImageView get() = imagePreview
internal val PlayerControlsBinding.galleryButton: ImageView get() = imageThumb
internal val PlayerControlsBinding.switchCameraButton: ImageView get() = imageOverlay
internal val PlayerControlsBinding.filterButton: ImageView get() = imageCover
internal val PlayerControlsBinding.timerButton: ImageView get() = imageAvatar
internal val PlayerControlsBinding.videoModeButton: TextView get() = textLabel
internal val PlayerControlsBinding.imageModeButton: TextView get() = textSubtitle
internal val PlayerControlsBinding.videoModeIndicator: View get() = imageBadge
internal val PlayerControlsBinding.imageModeIndicator: View get() = textBadge
internal val PlayerControlsBinding.toolsLayout: ConstraintLayout get() = layoutRight
internal val PlayerControlsBinding.bottomControls: ConstraintLayout get() = layoutBottom
internal val PlayerControlsBinding.optionsBar: ConstraintLayout get() = layoutTop

internal val SectionItemBinding.closeButton: View get() = iconStart
internal val SectionItemBinding.doneButton: View get() = iconEnd
internal val SectionItemBinding.filterRecycler: RecyclerView get() = recyclerList
internal val SectionItemBinding.timerOptions: View get() = contentLayout
internal val SectionItemBinding.timerOffButton: TextView get() = captionText
internal val SectionItemBinding.shortTimerButton: TextView get() = detailText
internal val SectionItemBinding.mediumTimerButton: TextView get() = statusText
internal val SectionItemBinding.longTimerButton: TextView get() = subtitleText
