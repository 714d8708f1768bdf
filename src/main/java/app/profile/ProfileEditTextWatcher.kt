/*
 * After each edit of a profile field, updates a character counter and enables the save text view.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import app.common.util.enableTextView
import com.miriria.profile.fragment.ProfileEditFragment

class ProfileEditTextWatcher(
    private val profileEditFragment: ProfileEditFragment,
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // DoNothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // DoNothing
    }

    override fun afterTextChanged(s: Editable?) {
        // Shows the current length against a limit of 50, e.g. 12 characters gives "12/50"; a null
        // Editable prints "null/50".
        profileEditFragment.binding.labelFour.text = "${s?.length}/50"
        enableTextView(profileEditFragment.binding.txtSave)
    }

}
