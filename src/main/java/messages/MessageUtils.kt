package messages

import android.content.Context
import android.widget.Toast

/** Short messages the account screens show as toasts (nothing shows without a context). */
object MessageUtils {
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
