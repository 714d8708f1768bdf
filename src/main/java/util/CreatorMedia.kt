package util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import java.io.File

/*
 * The creator's sound file and record-button helpers: the sound picked on the add-music screen
 * is downloaded to one file in the app's own audio folder, which the camera screens play while
 * they record.
 */
private const val AUDIO_DIR = "creator_audio"
private const val AUDIO_FILE_NAME = "selected_sound.mp3"

fun getAudioDirPath(context: Context): String {
    val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, AUDIO_DIR)
    if (!dir.exists()) dir.mkdirs()
    return dir.absolutePath
}

fun getAudioFileName(): String = AUDIO_FILE_NAME

fun getAudioFilePath(context: Context): String = File(getAudioDirPath(context), getAudioFileName()).absolutePath

/** Pulses the record button (grows and shrinks by a tenth) for as long as it stays on screen. */
fun startRecordAnimation(view: View) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    ).apply {
        duration = 500L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
}
