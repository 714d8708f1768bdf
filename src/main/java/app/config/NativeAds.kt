/*
 * Same shape as BannerAds; with no arguments it is disabled and has no settings.
 */
package app.config

data class NativeAds(
    val configurationSettings: List<ConfigurationSetting> = emptyList(),
    val enabled: Boolean = false,
    val platformConfigurations: PlatformConfigurations = PlatformConfigurations()
)
