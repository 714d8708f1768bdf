package common

import android.content.Context
import androidx.core.content.ContextCompat
import app.analytics2.getBottomBarSelectedColor
import app.analytics2.getBottomBarTextColor
import app.session.SessionConfig
import com.telvora.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The bottom bar's colours as "#RRGGBB" strings, from the host's theme (the "config_module"
 * ConfigModel's appColor), falling back to the module's colour resources.
 */
object ColorScheme {
    private val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    /** The selected item's icon, title and underline. */
    fun activeColor(context: Context): String = context.getBottomBarSelectedColor()

    /** The other items: the theme's inactive colour, else the bottom bar's text colour. */
    fun inactiveColor(context: Context): String {
        val custom = config.value.configModel.themeConfig?.appColor?.inActiveColor
        return if (!custom.isNullOrEmpty()) custom else context.getBottomBarTextColor()
    }

    /** The ring round a signed-in user's avatar in the profile slot. */
    fun profileBorderColor(context: Context): String {
        val custom = config.value.configModel.themeConfig?.appColor?.buttonColor
        return if (!custom.isNullOrEmpty()) custom
        else "#${Integer.toHexString(ContextCompat.getColor(context, R.color.colorBottomBarSelected))}"
    }
}
