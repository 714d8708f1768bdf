/*
 * Stateless helpers: dpToPx scales dp to whole pixels by screen density, and hideKeyboard closes
 * the soft keyboard for the focused view of an activity.
 */
package app.base2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import logging.Logger
import kotlin.math.roundToInt

object ViewUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Scales by logical density dpi over 160, so 10 dp at densityDpi 320 gives 20 px.
        val px = dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        // Halves round up: 1 dp at densityDpi 240 is 1.5 px, giving 2.
        return px.roundToInt()
    }

    fun hideKeyboard(context: Context) {
        try {
            val inputManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((context as Activity).getCurrentFocus()?.getWindowToken(), 0)
        } catch (e: Exception) {
            // Any failure here, such as a non-Activity context failing the cast, is only logged.
            Logger.e(e)
        }
    }
}
