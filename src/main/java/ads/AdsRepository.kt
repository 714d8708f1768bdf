package ads

import app.config.InterstitialAds
import session.AccountProvider

/**
 * The ad settings of the project's configuration (the "v1/user/config" answer kept by
 * AccountProvider), for the screens that show ads.
 */
class AdsRepository(private val accountProvider: AccountProvider) {
    fun interstitialAds(): InterstitialAds = accountProvider.appSettings.ads.interstitialAds
}
