/*
 * Drives the validation UI for the username field on the profile edit screen. For each edit,
 * onTextChanged runs first: it cancels any pending check held in the shared
 * PermissionConstants.launcher, then either shows an error and disables save, or schedules a
 * delayed availability check on the fragment. afterTextChanged then updates the "n/15" counter and
 * the add button.
 */
package app.profile

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.util.disableTextView
import app.common.util.isAlphanumeric
import app.resources.StringRes
import com.miriria.profile.fragment.ProfileEditFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UsernameWatcher(
    val fragment: ProfileEditFragment
) :
    TextWatcher {
    @SuppressLint("NewApi")
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as zero, so null and empty both reach the reset branch.
        val textLength = s?.length ?: 0
        when  {
            (textLength > 0) -> fragment.binding.txtUserNameCount.text = "${s?.length}/15"
            else ->{
                fragment.binding.txtUserNameCount.text = "0/15"
                fragment.binding.obvaToProfileRightImage.visibility = View.GONE
                fragment.binding.obvaToProfileErrorImage.visibility = View.GONE
                fragment.binding.obvaToProfileIsUserNameAvailable.visibility = View.GONE
            }
        }
        // Depends on non-whitespace content rather than length: "   " has length 3 yet hides the
        // button.
        fragment.binding.obvaToProfileAdd.visibility =
            if (s != null && s.isNotBlank()) { View.VISIBLE } else { View.GONE }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Cancelling before relaunching keeps at most one check pending; with keystrokes 100 ms
        // apart, each job dies inside its 500 ms delay and only the last runs.
        PermissionConstants.launcher?.cancel()
        fragment.binding.obvaToProfileIsUserNameAvailable.visibility = View.GONE
        // "abcde" (5 chars) counts as too short; "abcdef" (6) goes on to the alphanumeric test.
        if (s.length > 5) {
            if (isAlphanumeric(s.toString())) {
                fragment.binding.obvaToProfileRightImage.visibility = View.GONE
                fragment.binding.obvaToProfileErrorImage.visibility = View.GONE

                // Debounce: only check availability once typing pauses for 500 ms
                PermissionConstants.launcher = fragment.lifecycleScope.launch {
                    delay(500)
                    // Records in shared state the exact text this request is for.
                    PermissionConstants.lastRequestTag = s.toString()
                    fragment.checkUserNameAvailability(PermissionConstants.lastRequestTag)
                }
            } else {
                fragment.binding.obvaToProfileRightImage.visibility = View.GONE
                fragment.binding.obvaToProfileErrorImage.visibility = View.VISIBLE
                fragment.binding.obvaToProfileIsUserNameAvailable.text = fragment.getString(StringRes.username_invalid)
                fragment.binding.obvaToProfileIsUserNameAvailable.visibility = View.VISIBLE
                fragment.binding.txtSave.disableTextView()
            }
        } else {
            // Only the too-short branch hides the progress bar; the other branches leave it
            // unchanged.
            fragment.binding.obvaToProfileUserNmaeProgressBar.visibility = View.GONE
            fragment.binding.obvaToProfileRightImage.visibility = View.GONE
            fragment.binding.obvaToProfileErrorImage.visibility = View.VISIBLE
            fragment.binding.obvaToProfileIsUserNameAvailable.text = fragment.getString(StringRes.username_too_short)
            fragment.binding.obvaToProfileIsUserNameAvailable.visibility = View.VISIBLE
            fragment.binding.txtSave.disableTextView()
        }
    }
}
