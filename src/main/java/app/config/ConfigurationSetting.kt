/*
 * Per-screen setting with no defaults, so position, screen and enable are all required.
 */
package app.config

data class ConfigurationSetting(
    val position: Int,
    val screen: String,
    val enable: Boolean
)
