package extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import utils.BackgroundUtils

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and gives its space up. */
fun View.hide() {
    visibility = View.GONE
}

/** A rounded rectangle in the theme's button colour (see utils.BackgroundUtils). */
fun Context.roundedBackground(cornerRadius: Float): GradientDrawable =
    BackgroundUtils.roundedBackground(this, cornerRadius)

/** Dims the view while a finger is on it; the click itself still goes to the view. */
@android.annotation.SuppressLint("ClickableViewAccessibility")
fun View.applyPressFeedback() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}

/** The theme's primary text colour as #hex (what the screen titles are drawn in). */
fun themeColorHex(context: Context): String = util.getTextPrimaryColor(context)
