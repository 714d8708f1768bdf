/*
 * Groups banner ad settings; with no arguments it is disabled, with no per-screen settings.
 */
package app.config

data class BannerAds(
    val configurationSettings: List<ConfigurationSetting> = emptyList(),
    val enabled: Boolean = false,
    val platformConfigurations: PlatformConfigurations = PlatformConfigurations()
)
