/*
 * Answers the confirmation popup's action by calling o4 on that same popup.
 */
package com.miriria.profile.fragment

import popup.ConfirmationPopup

internal class RetryCallback(private val popup: ConfirmationPopup)
    : ConfirmationPopup.ActionListener {

    override fun onAction() {
        popup.o4()
    }
}
