/*
 * Enables the fragment's send button only while the typed text passes isValidEmail, and disables
 * it again after any edit that does not, so the button follows the latest text.
 */
package app.profile

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.miriria.profile.fragment.ForgotPasswordFragment
import app.common.util.disableTextView
import app.common.util.enableTextView
import app.common.util.isValidEmail

class ForgotPasswordTextWatcher(private val fragment: ForgotPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    @SuppressLint("NewApi")
    override fun afterTextChanged(s: Editable?) {
        val enteredEmail = s.toString()
        val sendButton = fragment.binding.txtSend
        // Empty text fails the first check, so isValidEmail only runs on non-empty input.
        if (enteredEmail.isNotEmpty() && enteredEmail.isValidEmail()) {
            sendButton.enableTextView()
        } else {
            sendButton.disableTextView()
        }
    }
}
