/*
 * RecyclerView holder that turns gestures on its bound views into callbacks that carry the row
 * position. A GestureDetector on the touch image tells single taps from double taps. A single tap
 * reports the row through the ActionListener's onUrlClick. A double tap plays a heart pop
 * animation and reports onTagClick 400 ms later. A second detector on the touch layout reports
 * single taps only and swallows double taps, and a click on the action text is reported through
 * the TitleListener. Listeners are read when an event happens and may be set after construction;
 * each callback sends the position as a string and is skipped when the row has no position.
 */
package viewholder

import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionListener
import app.base.BindingViewHolder
import app.base.TitleListener
import app.setup.ViewIds

class HeartViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {
    /**
     * Read only when an event fires, so setting it after the init block still takes effect.
     */
    private var clickListener: TitleListener? = null
    private var tapListener: ActionListener? = null


    init {
        val gestureDetectorHeart =
            GestureDetector(binding.root.findViewById<ImageView>(ViewIds.touchImage)!!.context, object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The position is captured at the tap, before the delay, so the delayed
                    // callback reports the row that was tapped.
                    val position = selectedPosition
                    if (position != null) {
                        playHeartAnimation(binding.root.findViewById<ImageView>(ViewIds.heartImage)!!)
                        val handler = Handler()
                        // The 400 ms delay equals the duration set on the heart animation set.
                        handler.postDelayed({
                            if (tapListener != null) {
                                tapListener!!.onTagClick("" + position)
                            }
                        }, 400)
                    }
                    return true
                }

                // Called only after the detector has ruled out a double tap, so a double tap never
                // also sends onUrlClick.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val position = selectedPosition
                    if (position != null) {
                        if (tapListener != null) {
                            tapListener!!.onUrlClick("" + position)
                        }
                    }
                    return true
                }
            })
        binding.root.findViewById<ImageView>(ViewIds.touchImage)!!.setOnTouchListener { v, event ->
            gestureDetectorHeart.onTouchEvent(
                event
            )
        }

        val gestureDetectorLayout =
            GestureDetector(binding.root.findViewById<LinearLayout>(ViewIds.touchLayout)!!.context, object :
                GestureDetector.SimpleOnGestureListener() {
                // Returning true consumes the double tap, so the layout does nothing for it, while
                // single taps still reach onSingleTapConfirmed.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val position = selectedPosition
                    if (position != null) {
                        if (tapListener != null) {
                            tapListener!!.onUrlClick("" + position)
                        }
                    }
                    return true
                }
            })
        binding.root.findViewById<LinearLayout>(ViewIds.touchLayout)!!.setOnTouchListener { v, event ->
            gestureDetectorLayout.onTouchEvent(
                event
            )
        }

        binding.root.findViewById<TextView>(ViewIds.actionText)!!
            .setOnClickListener { v ->
                val position = selectedPosition
                if (position != null) {
                    if (clickListener != null) {
                        clickListener!!.onTitle("" + position)
                    }
                }
            }
    }

    /**
     * Passing null stops title callbacks, because the click handler checks for null each time.
     */
    fun setClickListener(clickListener: TitleListener?) {
        this.clickListener = clickListener
    }


    fun setTapListener(tapListener: ActionListener?) {
        this.tapListener = tapListener
    }


    /**
     * Repeat count 1 with REVERSE plays the animation forward and then backward once, so the heart
     * grows and fades in, then shrinks and fades out.
     */
    private fun applyReverseRepeat(animation: Animation): Animation {
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    fun playHeartAnimation(likesImageView: ImageView) {
        // Scales from 0 to full size around the view's centre, with pivots of 0.5 relative to the
        // view itself.
        var scale: Animation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scale = applyReverseRepeat(scale)
        var fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn = applyReverseRepeat(fadeIn)
        // true makes both children share the set's interpolator, and setting the duration on the
        // set applies 400 ms to each child.
        val animation = AnimationSet(true)
        animation.addAnimation(fadeIn)
        animation.addAnimation(scale)
        animation.duration = 400
        // fillAfter keeps the final transform, which after the reverse pass is the start state of
        // scale 0 and alpha 0, so the heart ends hidden.
        animation.fillAfter = true
        likesImageView.startAnimation(animation)
    }

    fun getTapListener(): ActionListener? {
        return tapListener
    }

    /**
     * Maps NO_POSITION, which is reported for example while the row is being removed, to null so
     * every handler can skip the event.
     */
    val selectedPosition: Int?
        get() {
            val position = adapterPosition
            return if (position == RecyclerView.NO_POSITION) null else position
        }
}
