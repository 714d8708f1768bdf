package utils

import android.content.Context
import app.analytics2.prefixWithPackage
import app.analytics2.signRequest
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The request signature the SDK backend checks: HMAC-SHA256 of "projectId||timeStamp||secret",
 * keyed with the secret.
 */
fun generateHash(projectId: String, timeStamp: String, secretKey: String): String =
    projectId.signRequest(timeStamp, secretKey)

/**
 * An SDK scheme URL as this host's manifest declares it: prefixed with the host's package.
 */
fun buildDeepLink(schemeUrl: String, context: Context?): String = schemeUrl.prefixWithPackage(context)

/**
 * The progress colour of the host's theme (its button colour), the SDK default when none is set.
 */
fun getProgressColor(context: Context): String {
    val config = KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module"))
    val color = config.configModel.themeConfig?.appColor?.buttonColor
    return if (color.isNullOrBlank()) DEFAULT_PROGRESS_COLOR else color
}

private const val DEFAULT_PROGRESS_COLOR = "#FF3D5A"
