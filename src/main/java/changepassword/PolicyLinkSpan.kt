package changepassword

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvora.R
import flags.FeatureFlags
import profilenav.SettingsDirections

/** The privacy-policy link in the change-password terms text: opens the project's privacy page in the web view. */
class PolicyLinkSpan(private val fragment: Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val action = SettingsDirections.toWebView().apply {
            setTitle(fragment.getString(R.string.s_privacy_policy))
            setUrl(FeatureFlags.privacyUrl())
        }
        fragment.findNavController().navigate(action)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
