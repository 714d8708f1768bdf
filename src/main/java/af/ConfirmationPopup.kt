package af

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A two-button question: a heading, a message, a quit (negative) and a try-again (positive)
 * button, each running its listener. The screen, friend and event names say where it was shown.
 */
class ConfirmationPopup(
    private val heading: String = "",
    private val message: String = "",
    val showPopupIconImage: Boolean = true,
    val showBottomImage: Boolean = false,
    val screenName: String = "",
    val friendId: String = "",
    val eventName: String = ""
) : DialogFragment() {

    fun interface ClickListener {
        fun onClick()
    }

    private var quitText: String = ""
    private var tryAgainText: String = ""
    private var quitClickListener: ClickListener? = null
    private var tryAgainClickListener: ClickListener? = null

    fun setQuitText(text: String) {
        quitText = text
    }

    fun setTryAgainText(text: String) {
        tryAgainText = text
    }

    fun setQuitClickListener(listener: ClickListener) {
        quitClickListener = listener
    }

    fun setTryAgainClickListener(listener: ClickListener) {
        tryAgainClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(heading)
            .setMessage(message)
            .setNegativeButton(quitText) { _, _ -> quitClickListener?.onClick() }
            .setPositiveButton(tryAgainText) { _, _ -> tryAgainClickListener?.onClick() }
            .create()
}
