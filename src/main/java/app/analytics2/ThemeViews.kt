@file:JvmName("ThemeViews")

package app.analytics2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import com.telvora.R

/**
 * A separate lazy from the one in ThemeColors.kt, looked up with the same type and qualifier on
 * first use.
 */
private val config: Lazy<SessionConfig> =
    KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

/** Tints an indeterminate ProgressBar to match the theme tab bar color. */
fun tintProgressBar(progressBar: ProgressBar, fallbackColorRes: Int) {
    // Reads the tabBarColor key, the same key used for the tab bar background.
    val custom = config.value.configModel.themeConfig?.appColor?.tabBarColor
    // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse,
    // such as "red1".
    if (!custom.isNullOrEmpty()) {
        // SRC_IN keeps the drawable's alpha and replaces its color, so the spinner's shape is
        // kept.
        progressBar.indeterminateDrawable
            .setColorFilter(PorterDuffColorFilter(Color.parseColor(custom), PorterDuff.Mode.SRC_IN))
    } else {
        progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(progressBar.context, R.color.colorTabBar),
                PorterDuff.Mode.SRC_IN
            )
        )
    }
}

/** Sets text color from theme config, falling back to the default primary text color. */
fun applyTextPrimaryColor(view: TextView, fallbackColorRes: Int) {
    val custom = config.value.configModel.themeConfig?.appColor?.textPrimaryColor
    if (!custom.isNullOrEmpty()) view.setTextColor(Color.parseColor(custom))
    else view.setTextColor(ContextCompat.getColor(view.context, R.color.colorTextPrimary))
}

/** Sets default text color from theme config, falling back to the default color resource. */
fun applyDefaultTextColor(view: TextView, fallbackColorRes: Int) {
    val custom = config.value.configModel.themeConfig?.appColor?.defaultColor
    if (!custom.isNullOrEmpty()) view.setTextColor(Color.parseColor(custom))
    else view.setTextColor(ContextCompat.getColor(view.context, R.color.colorDefault))
}

/** Sets the tab bar background drawable tint from theme config. */
fun applyTabBarBackgroundTint(view: TextView, fallbackColorRes: Int) {
    val custom = config.value.configModel.themeConfig?.appColor?.tabBarColor
    // A view without a background throws NullPointerException here.
    if (!custom.isNullOrEmpty()) view.background.setTint(Color.parseColor(custom))
    else view.background.setTint(
        ContextCompat.getColor(view.context, R.color.colorTabBar)
    )
}

/**
 * Styles a card's or row's text in the theme's primary text color (as [applyTextPrimaryColor]);
 * the title and description of app.binding2.ImageTextItemBinding call it.
 */
fun applyStyle(view: TextView, fallbackColorRes: Int) = applyTextPrimaryColor(view, fallbackColorRes)
