/*
 * Starts a scale animation that reverses forever and stops it when the view leaves the window.
 */
package util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Pulses the camera screen's record button (grows and shrinks by a tenth) while it records. */
fun startRecordAnimation(view: View) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    ).apply {
        // Each half cycle takes 500 ms, so one grow and shrink takes a second.
        duration = 500L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }.also { animator ->
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // The animator repeats without end, so it is cancelled here; the listener then removes
            // itself so the view no longer holds it.
            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
