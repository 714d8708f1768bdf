// Stand-in for navigation Safe Args output (not generated in this build): the arguments of the settings' web page
// destination (title and url, as profilenav.SettingsDirections.toWebView passes them), read from its bundle.
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewArgs(val title: String? = null, val url: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.classLoader = WebViewArgs::class.java.classLoader
            return WebViewArgs(bundle.getString("title"), bundle.getString("url"))
        }
    }
}
