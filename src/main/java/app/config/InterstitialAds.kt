/*
 * Same shape as BannerAds plus a Cases value; InterstitialAds() is disabled, with empty settings
 * and default Cases.
 */
package app.config

data class InterstitialAds(
    val cases: Cases = Cases(),
    val configurationSettings: List<ConfigurationSetting> = emptyList(),
    val enabled: Boolean = false,
    val platformConfigurations: PlatformConfigurations = PlatformConfigurations()
)
