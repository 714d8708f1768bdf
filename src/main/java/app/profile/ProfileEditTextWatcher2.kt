/*
 * Reacts only after each edit of the watched text: writes the text's length over 200 into labelTwo
 * of the given fragment's binding, then enables that binding's txtSave view.
 */
package app.profile

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.miriria.profile.fragment.ProfileEditFragment
import util.enableTextView

// Custom TextWatcher class
class ProfileEditTextWatcher2(private val context: ProfileEditFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    @SuppressLint("NewApi")
    override fun afterTextChanged(s: Editable?) {
        // A null Editable renders here as "null/200", since a Kotlin string template prints null
        // literally.
        context.binding.labelTwo.text = "${s?.length}/200"
        enableTextView(context.binding.txtSave)
    }
}
