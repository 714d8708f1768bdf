package com.miriria.creator.utils

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView

/**
 * The creator camera's self-timer: shows the seconds left before recording starts, one a second,
 * each with a short zoom, and reports every tick and the end to its listener.
 */
class TimeDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnTimeDownListener {
        /** A second passed; remainingSeconds are left (it reaches 0 last). */
        fun onTick(remainingSeconds: Int) {}

        /** The count reached its end; time is the number of seconds it ran from. */
        fun onNearEnd(time: Int) {}

        /** The count is over; previousSeconds is the number of seconds it ran from. */
        fun onFinish(previousSeconds: Int) {}
    }

    private var listener: OnTimeDownListener? = null
    private var timer: CountDownTimer? = null

    /** Seconds left of the running count; 0 when none runs. */
    var remainingSeconds = 0
        private set

    fun setOnTimeDownListener(listener: OnTimeDownListener?) {
        this.listener = listener
    }

    /** Starts counting down from seconds (a running count is dropped first). */
    fun startCountDown(seconds: Int) {
        stopTimer()
        remainingSeconds = seconds
        showSecond(seconds)
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The first tick comes at once, with the full time left: it is already shown.
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                if (left < remainingSeconds) {
                    remainingSeconds = left
                    showSecond(left)
                    listener?.onTick(left)
                }
            }

            override fun onFinish() {
                remainingSeconds = 0
                timer = null
                listener?.onTick(0)
                listener?.onNearEnd(seconds)
                listener?.onFinish(seconds)
            }
        }.start()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        remainingSeconds = 0
    }

    fun stopAnimation() {
        clearAnimation()
    }

    private fun showSecond(second: Int) {
        text = second.toString()
        clearAnimation()
        startAnimation(ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300L
        })
    }
}
