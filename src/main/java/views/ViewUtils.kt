package views

import android.view.View

/** View helpers of the vertical feed's comment sheet. */
object ViewUtils {
    /** Makes the view take (or refuse) clicks. */
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
