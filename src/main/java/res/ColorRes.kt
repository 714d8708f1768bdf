package res

import com.telvora.R

/** The module's colours the account screens use: the link accent, a disabled button's text and a button's text. */
object ColorRes {
    val ACCENT: Int = R.color.sdkaccount_accent
    val DISABLED: Int = R.color.disabled
    val PRIMARY: Int = R.color.sdkaccount_button_text

    /** The forgot-password screen's send button text while a request runs / otherwise. */
    val colorDisabled: Int = R.color.disabled
    val colorEnabled: Int = R.color.sdkaccount_button_text
}
