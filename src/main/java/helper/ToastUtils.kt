package helper

import android.app.Activity
import android.widget.Toast

/** A long toast over a screen that may already be gone (then nothing is shown). */
object ToastUtils {
    fun show(activity: Activity?, message: String) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }
}
