package helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.common.util.getBottomBarColor

/** The profile header's background: the theme's bar colour, fading out downwards. */
fun getHeaderBackground(context: Context): Drawable {
    val color = Color.parseColor(context.getBottomBarColor())
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, Color.TRANSPARENT))
}
