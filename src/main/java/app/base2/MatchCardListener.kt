package app.base2

/**
 * Told when a banner card's link is tapped, with the banner's URL and its utm source and medium.
 */
interface MatchCardListener {
    fun onBannerClicked(value: String, utmSource: String, utmMedium: String)
}
