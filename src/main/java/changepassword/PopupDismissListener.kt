package changepassword

import popup.ConfirmationPopup

/** Closes the change-password result popup (its close control). */
class PopupDismissListener(private val popup: ConfirmationPopup) : ConfirmationPopup.CancelListener {

    override fun onClick() {
        popup.dismiss()
    }
}
