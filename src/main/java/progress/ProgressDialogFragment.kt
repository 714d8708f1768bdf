package progress

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The creator's blocking progress dialog (the trimmers show it while a clip loads or is cut): a
 * title and a message over a spinning progress indicator.
 */
class ProgressDialogFragment : DialogFragment() {
    private var title: String? = null
    private var message: String? = null

    fun setTitle(title: String?) {
        this.title = title
        (dialog as? ProgressDialog)?.setTitle(title)
    }

    fun setMessage(message: String?) {
        this.message = message
        (dialog as? ProgressDialog)?.setMessage(message)
    }

    /** Showing from the moment show() was asked until it is dismissed. */
    fun isShowing(): Boolean = isAdded && !isRemoving

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            isIndeterminate = true
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }

    /** A trimmer hides it from onStop too, after the state is saved, so it goes without a state check. */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
