/*
 * Holds two flags and an integer used by InterstitialAds; Cases() gives false, false and 0.
 */
package app.config

data class Cases(
    val bringToForeground: Boolean = false,
    val screenSwitch: Boolean = false,
    val value: Int = 0
)
