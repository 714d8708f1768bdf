// Stand-in for navigation Safe Args output (not generated in this build): the settings screen's actions (the web
// page, change password, the profile and linked accounts), each going to its destination in the profile graph
// (sdkprofile_profile_navigation) with the arguments the destination reads; the profile row opens the signed-in
// user's private profile (their activity timeline).
package profilenav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvora.R

object SettingsDirections {

    class ToWebView : NavDirections {
        private var title: String = ""
        private var url: String = ""

        fun setTitle(title: String): ToWebView = apply { this.title = title }

        fun setUrl(url: String): ToWebView = apply { this.url = url }

        override val actionId: Int get() = R.id.sdkaccount_web_view_fragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("title", title)
            putString("url", url)
        }
    }

    class ToChangePassword : NavDirections {
        private var userId: String = ""

        fun setUserId(userId: String): ToChangePassword = apply { this.userId = userId }

        override val actionId: Int get() = R.id.sdkaccount_change_password_fragment

        override val arguments: Bundle get() = Bundle().apply { putString("userId", userId) }
    }

    class ToProfileTimeline : NavDirections {
        private var userId: String = ""

        fun setUserId(userId: String): ToProfileTimeline = apply { this.userId = userId }

        override val actionId: Int get() = R.id.sdkprofile_private_profile_fragment

        override val arguments: Bundle get() = Bundle().apply { putString("USER_ID", userId) }
    }

    class ToLinkAccounts : NavDirections {
        override val actionId: Int get() = R.id.sdkaccount_linked_accounts_fragment

        override val arguments: Bundle get() = Bundle()
    }

    @JvmStatic
    fun toWebView(): ToWebView = ToWebView()

    @JvmStatic
    fun toChangePassword(): ToChangePassword = ToChangePassword()

    @JvmStatic
    fun toProfileTimeline(): ToProfileTimeline = ToProfileTimeline()

    @JvmStatic
    fun toLinkAccounts(): ToLinkAccounts = ToLinkAccounts()
}
