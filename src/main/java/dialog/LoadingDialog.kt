package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import java.lang.ref.WeakReference

/**
 * The one blocking progress dialog of the SDK screens: show() puts it over an activity, hide()
 * takes it away (a second show() first hides the one showing).
 */
object LoadingDialog {
    private var current: WeakReference<Dialog>? = null

    @JvmStatic
    fun show(activity: Activity) {
        hide()
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        current = WeakReference(dialog)
    }

    @JvmStatic
    fun hide() {
        current?.get()?.let { if (it.isShowing) it.dismiss() }
        current = null
    }

    @JvmStatic
    fun isShowing(): Boolean = current?.get()?.isShowing == true
}
