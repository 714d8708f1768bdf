package utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

object BackgroundUtils {

    private val config: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private const val DEFAULT_BUTTON_COLOR = "#FF0B6FD8"

    /**
     * A rounded rectangle in the theme's button colour (themeConfig.appColor.buttonColor of the
     * configuration), with the given corner radius in pixels.
     */
    fun roundedBackground(context: Context, cornerRadius: Float): GradientDrawable {
        val color = config.value.configModel.themeConfig?.appColor?.buttonColor
            ?.takeIf { it.isNotBlank() } ?: DEFAULT_BUTTON_COLOR
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(Color.parseColor(color))
        }
    }
}
