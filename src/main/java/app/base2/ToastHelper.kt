/*
 * Both methods build a Toast from the given context and text and show it at once. Toast.makeText
 * needs a thread with a Looper, normally the main thread.
 */
package app.base2

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun showShortToast(context: Context?, message: String?) {
        val toast: Toast = Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        )
        toast.show()
    }

    fun showLongToast(context: Context?, message: String?) {
        val toast: Toast = Toast.makeText(
            context,
            message,
            Toast.LENGTH_LONG
        )
        toast.show()
    }
}
