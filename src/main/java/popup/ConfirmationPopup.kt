package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telvora.R

/**
 * A confirmation dialog: a title, a confirm and a cancel button, each with its listener (the
 * listener decides whether the dialog closes). The content fields name the screen it is shown on.
 */
class ConfirmationPopup(
    private val imageUrl: String = "",
    private val title: String = "",
    private val closeButtonRequired: Boolean = true,
    private val backgroundDim: Boolean = false,
    val contentName: String = "",
    val contentType: String = "",
    val contentSource: String = ""
) : DialogFragment() {

    fun interface ConfirmListener {
        fun onClick()
    }

    fun interface CancelListener {
        fun onClick()
    }

    /** The same listeners under the names the blocked-accounts screen uses. */
    interface OnConfirmListener {
        fun onConfirm()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    private var confirmText: String = ""
    private var cancelText: String = ""
    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    fun setConfirmText(text: String) {
        confirmText = text
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setConfirmListener(listener: ConfirmListener) {
        confirmListener = listener
    }

    fun setCancelListener(listener: CancelListener) {
        cancelListener = listener
    }

    /** The same settings under the names the settings and account screens use. */
    fun setPositiveText(text: String) = setConfirmText(text)

    fun setNegativeText(text: String) = setCancelText(text)

    fun setPositiveAction(listener: ConfirmListener) = setConfirmListener(listener)

    fun setNegativeAction(listener: CancelListener) = setCancelListener(listener)

    fun setCancellable(cancellable: Boolean) {
        isCancelable = cancellable
    }

    fun setOkText(text: String) = setConfirmText(text)

    fun setPositiveButtonText(text: String) = setConfirmText(text)

    fun setNegativeButtonText(text: String) = setCancelText(text)

    fun setOnConfirmListener(listener: OnConfirmListener) = setConfirmListener { listener.onConfirm() }

    fun setOnCancelListener(listener: OnCancelListener) = setCancelListener { listener.onCancel() }

    fun setOkListener(listener: ConfirmListener) = setConfirmListener(listener)

    /** The same settings under the names the creator's permission popup uses (quit = cancel, try again = confirm). */
    fun setQuitText(text: String) = setCancelText(text)

    fun setTryAgainText(text: String) = setConfirmText(text)

    fun setQuitClickListener(listener: CancelListener) = setCancelListener(listener)

    fun setTryAgainClickListener(listener: ConfirmListener) = setConfirmListener(listener)

    fun setDismissListener(listener: CancelListener) = setCancelListener(listener)

    /** The unlink question's names (linked accounts): confirming unlinks, cancelling keeps the link. */
    fun interface UnlinkCancelListener {
        fun onCancelUnlink()
    }

    fun interface LinkAccountListener {
        fun onDismissLink()
    }

    private var showCloseIcon = true

    fun setShowCloseIcon(show: Boolean) {
        showCloseIcon = show
    }

    fun setConfirmButtonText(text: String) = setConfirmText(text)

    fun setCancelButtonText(text: String) = setCancelText(text)

    fun setUnlinkCancelListener(listener: UnlinkCancelListener) = setConfirmListener { listener.onCancelUnlink() }

    fun setLinkAccountListener(listener: LinkAccountListener) = setCancelListener { listener.onDismissLink() }

    /** The same listeners and settings under the names the square post screen uses. */
    interface OnPositiveClickListener {
        fun onPositiveClick()
    }

    interface OnNegativeClickListener {
        fun onNegativeClick()
    }

    fun setOnPositiveClickListener(listener: OnPositiveClickListener) = setConfirmListener { listener.onPositiveClick() }

    fun setOnNegativeClickListener(listener: OnNegativeClickListener) = setCancelListener { listener.onNegativeClick() }

    fun hideNegativeButton() = setCancelText("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.creator_confirmation_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView: TextView = view.requireViewById(R.id.popupTitle)
        val close: View = view.requireViewById(R.id.popupClose)
        val confirm: Button = view.requireViewById(R.id.popupConfirm)
        val cancel: Button = view.requireViewById(R.id.popupCancel)
        titleView.setText(title)
        close.visibility = if (closeButtonRequired && showCloseIcon) View.VISIBLE else View.GONE
        close.setOnClickListener { dismiss() }
        confirm.setText(confirmText)
        confirm.setOnClickListener { confirmListener?.onClick() }
        cancel.setText(cancelText)
        // an empty cancel text leaves the popup with its confirm action only
        cancel.visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
        cancel.setOnClickListener { cancelListener?.onClick() }
        if (!backgroundDim) dialog?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
