/*
 * Four ad identifier strings, each empty by default, used by all three ad format classes.
 */
package app.config

data class PlatformConfigurations(
    val adAppId: String = "",
    val adId: String = "",
    val adPlatform: String = "",
    val adType: String = ""
)
