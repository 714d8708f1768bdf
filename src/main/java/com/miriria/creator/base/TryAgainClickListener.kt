package com.miriria.creator.base

import popup.ConfirmationPopup
import androidx.fragment.app.Fragment

/** The permission popup's try-again: closes the popup and asks for the camera permissions again (request 10). */
class TryAgainClickListener(private val popup: ConfirmationPopup, private val fragment: Fragment) :
    ConfirmationPopup.ConfirmListener {
    override fun onClick() {
        popup.dismiss()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(CameraPermissions.getPermissions(), 10)
    }
}
