package helptip

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A short tip: navigationText is the message, notificationText the label of the button that
 * closes it; with singleButton false a second (cancel) button closes it too.
 */
class HelpTipDialogFragment(
    private val navigationText: String = "",
    private val notificationText: String = "",
    private val singleButton: Boolean = true
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(navigationText)
            .setPositiveButton(notificationText) { _, _ -> dismiss() }
        if (!singleButton) builder.setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
        return builder.create()
    }
}
