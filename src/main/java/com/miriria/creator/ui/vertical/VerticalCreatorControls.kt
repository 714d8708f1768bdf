/*
 * Each line gives a slot of one of two generated bindings a second, screen-specific name as a
 * read-only extension property. Every getter returns the binding's own view each time it is read,
 * so nothing is stored here. Renaming an alias changes only which slot callers reach, never the
 * layout. The declared type of each alias has to be the slot's own type or a supertype of it.
 */
package com.miriria.creator.ui.vertical

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PlayerControlsBinding2
import app.binding4.SectionItemBinding

/*
 * The vertical camera screen's views under the names VerticalCreatorFragment reads them by: the
 * camera controls are PlayerControlsBinding2's slots of creator_vertical_camera_controls
 * (VerticalCreatorTimer reads the same slots: backButton records, statusText counts, progressBar
 * fills), the timer / filter sheet is SectionItemBinding's, as on the square camera screen.
 */
internal val PlayerControlsBinding2.recordButton: ImageButton get() = backButton
/**
 * This is typed as TextView because statusText is one, so callers can set the countdown text
 * without a cast.
 */
internal val PlayerControlsBinding2.timerText: TextView get() = statusText
internal val PlayerControlsBinding2.previewContainer: FrameLayout get() = frameContainer
internal val PlayerControlsBinding2.closeButton: ImageView get() = previousButton
internal val PlayerControlsBinding2.timerButton: ImageView get() = nextButton
internal val PlayerControlsBinding2.overlayToggle: ImageView get() = playButton
internal val PlayerControlsBinding2.filterButton: ImageView get() = fullscreenButton
internal val PlayerControlsBinding2.flashButton: ImageView get() = muteButton
internal val PlayerControlsBinding2.musicButton: ImageView get() = shareButton
internal val PlayerControlsBinding2.switchCameraButton: ImageView get() = repeatButton
internal val PlayerControlsBinding2.galleryButton: ImageView get() = thumbnailView
/**
 * The two mode switches are the time-text slots, so they are TextViews: they take a label and a
 * click listener but have no image.
 */
internal val PlayerControlsBinding2.modeImageButton: TextView get() = currentTimeText
internal val PlayerControlsBinding2.modeVideoButton: TextView get() = totalTimeText
/**
 * Both overlays are the elapsed and remaining text slots exposed only as View, so callers can
 * toggle their visibility but cannot set text through these names.
 */
internal val PlayerControlsBinding2.imageOverlay: View get() = elapsedText
internal val PlayerControlsBinding2.videoOverlay: View get() = remainingText
/**
 * controls and overlayPanel both return the same controlsLayout, so hiding or showing one of them
 * hides or shows the other too.
 */
internal val PlayerControlsBinding2.controls: ConstraintLayout get() = controlsLayout
internal val PlayerControlsBinding2.overlayPanel: ConstraintLayout get() = controlsLayout
internal val PlayerControlsBinding2.leftControls: ConstraintLayout get() = seekLayout
internal val PlayerControlsBinding2.bottomOptions: ConstraintLayout get() = bottomLayout

/**
 * The sheet's start and end icons are exposed as plain View, which is all that attaching click
 * listeners needs.
 */
internal val SectionItemBinding.cancelButton: View get() = iconStart
internal val SectionItemBinding.doneButton: View get() = iconEnd
internal val SectionItemBinding.filterList: RecyclerView get() = recyclerList
internal val SectionItemBinding.timerLayout: View get() = contentLayout
/**
 * The four timer choices reuse the sheet's four text slots, one per option. The duration each one
 * stands for exists only in these names.
 */
internal val SectionItemBinding.timerOff: TextView get() = captionText
internal val SectionItemBinding.timerTwo: TextView get() = detailText
internal val SectionItemBinding.timerFour: TextView get() = statusText
internal val SectionItemBinding.timerNine: TextView get() = subtitleText
