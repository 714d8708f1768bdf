package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells the user the host's SDK project is switched off; the positive button runs onPositiveClick
 * (the validation screen clears the session and opens sign-up). The feed passes its own message.
 */
class ApiDeactivateDialog(
    private val message: String = "This community is not available right now.",
    private val onPositiveClick: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick() }
            .create()
    }
}
