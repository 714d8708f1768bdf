package util

import android.content.Context
import androidx.core.content.ContextCompat
import app.session.SessionConfig
import com.telvora.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

private val navConfig: Lazy<SessionConfig> =
    KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

/** The creator item's round background: the theme's button colour, else the SDK default. */
fun creatorBackgroundColor(context: Context): String {
    val custom = navConfig.value.configModel.themeConfig?.appColor?.buttonColor
    return if (!custom.isNullOrEmpty()) custom
    else "#${Integer.toHexString(ContextCompat.getColor(context, R.color.colorBottomBarSelected))}"
}

/** The tint behind each bottom bar icon: the bar's own background colour. */
fun navIconTint(context: Context): String {
    val custom = navConfig.value.configModel.themeConfig?.appColor?.bottomBarBackgroundColor
    return if (!custom.isNullOrEmpty()) custom
    else "#${Integer.toHexString(ContextCompat.getColor(context, R.color.colorBottomBar))}"
}
