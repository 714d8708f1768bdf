package profilenav

import popup.ConfirmationPopup

/** The logout popup's "no": closes the popup and keeps the session. */
class LogoutNegativeAction(private val popup: ConfirmationPopup) : ConfirmationPopup.CancelListener {

    override fun onClick() {
        popup.dismiss()
    }
}
