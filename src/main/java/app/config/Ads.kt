/*
 * Holds the ad settings; every property has a default, so Ads() means ads off, empty version lists
 * and default per-format settings.
 */
package app.config

data class Ads(
    val androidVersion: List<String> = emptyList(),
    val bannerAds: BannerAds = BannerAds(),
    val enabled: Boolean = false,
    val interstitialAds: InterstitialAds = InterstitialAds(),
    val iosVersion: List<String> = emptyList(),
    val nativeAds: NativeAds = NativeAds()
)
