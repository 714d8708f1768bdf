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
