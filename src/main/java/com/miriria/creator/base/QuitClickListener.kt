package com.miriria.creator.base

import popup.ConfirmationPopup
import androidx.fragment.app.Fragment

/** The permission popup's quit: closes the popup and leaves the creator. */
class QuitClickListener(private val popup: ConfirmationPopup, private val fragment: Fragment) :
    ConfirmationPopup.CancelListener {
    override fun onClick() {
        popup.dismiss()
        fragment.activity?.finish()
    }
}
