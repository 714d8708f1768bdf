/*
 * Passes interstitial ad load results back into HomeActivity's shared ad fields.
 */
package app.home.ads

import com.google.android.gms.ads.LoadAdError as AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as AdLoadCallback
import app.logging.Logger
import com.miriria.home.HomeActivity

class HomeAdCallback(val activity: HomeActivity) : AdLoadCallback() {

    /**
     * Stores the ad and clears adRequested before asking the activity to show it.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        activity.adRequested = false
        activity.showInterstitialAd()
    }

    /**
     * Drops any stored ad and clears adRequested; the error is only logged.
     */
    override fun onAdFailedToLoad(adError: AdError) {
        activity.interstitialAd = null
        activity.adRequested = false
        Logger.log("domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
    }

}
