package app.common.util

import android.app.Activity
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment

/**
 * Screen and preview sizes for the creator's camera screen (CameraFragment): the display's full
 * size in pixels, and the height the recorded video takes in the screen that hosts it. AppUtilsKt's
 * Activity.getScreenWidth/getScreenHeight read Activity.getDisplay() on Android 11+, which the
 * camera's test host (Robolectric) does not give an activity, so the camera keeps these.
 */
fun getScreenHeight(activity: Activity): Int = realMetrics(activity).heightPixels

fun getScreenWidth(activity: Activity): Int = realMetrics(activity).widthPixels

/**
 * The height of the fragment's own view once it is laid out (the preview fills it); before that
 * the host screen's height.
 */
fun getFragmentVideoHeight(fragment: Fragment): Int {
    val height = fragment.view?.height ?: 0
    if (height > 0) return height
    return fragment.activity?.let { getScreenHeight(it) } ?: 0
}

private fun realMetrics(activity: Activity): DisplayMetrics {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}
