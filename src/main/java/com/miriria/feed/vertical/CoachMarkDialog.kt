package com.miriria.feed.vertical

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telvora.R

/**
 * The feed's one-time hint (swipe up for the next video). Closing it runs onShown, which records
 * that the hint was seen.
 */
open class CoachMarkDialog(private val onShown: () -> Unit = {}) : DialogFragment() {

    protected open val message: Int = R.string.feed_coach_mark_swipe

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onShown() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onShown()
    }
}

/**
 * The one-time hint that shows where to create a video.
 */
class CreatorCoachMarkDialog(onShown: () -> Unit = {}) : CoachMarkDialog(onShown) {
    override val message: Int = R.string.feed_coach_mark_creator
}
