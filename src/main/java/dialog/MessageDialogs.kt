package dialog

import androidx.fragment.app.Fragment
import com.telvora.R
import popup.AlertPopup

/** Shows [message] over [fragment] in a one-button pop-up that only closes. */
fun showMessageDialog(fragment: Fragment, message: String) {
    if (!fragment.isAdded) return
    AlertPopup(message = message, buttonText = fragment.getString(R.string.sdkaccount_ok))
        .show(fragment.parentFragmentManager, "message")
}
