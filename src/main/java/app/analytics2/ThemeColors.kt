/*
 * Resolves three bar colors as hex strings, taking the injected config's theme value when it is
 * non-empty and otherwise formatting the bundled color resource. Custom strings are returned
 * unchanged, and an empty string counts as unset.
 */
@file:JvmName("ThemeColors")

package app.analytics2

import android.content.Context
import androidx.core.content.ContextCompat
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import com.telvora.R

/**
 * The lazy delegate resolves the "config_module" definition from Koin on the first config.value
 * access, not when the file loads.
 */
private val config: Lazy<SessionConfig> =
    KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

/** Theme colors from the config module, falling back to the default color resources. */
fun Context.getBottomBarSelectedColor(): String {
    val custom = config.value.configModel.themeConfig?.appColor?.bottomBarSelectedColor
    // An opaque resource color 0xFF2196F3 becomes "#ff2196f3", with the alpha digits included.
    return if (!custom.isNullOrEmpty()) custom
    else "#${Integer.toHexString(ContextCompat.getColor(this, R.color.colorBottomBarSelected))}"
}

fun Context.getBottomBarTextColor(): String {
    val custom = config.value.configModel.themeConfig?.appColor?.bottomBarTextColor
    return if (!custom.isNullOrEmpty()) custom
    else "#${Integer.toHexString(ContextCompat.getColor(this, R.color.colorBottomBarText))}"
}

fun Context.getTabBarColor(): String {
    val custom = config.value.configModel.themeConfig?.appColor?.tabBarColor
    return if (!custom.isNullOrEmpty()) custom
    else "#${Integer.toHexString(ContextCompat.getColor(this, R.color.colorTabBar))}"
}
