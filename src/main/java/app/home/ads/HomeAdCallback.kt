package app.home.ads

import app.ads.AdError
import app.ads.AdLoadCallback
import app.ads.InterstitialAd
import app.util.Logger
import com.miriria.home.HomeActivity

class HomeAdCallback(val activity: HomeActivity) : AdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        activity.isAdLoading = false
        // The ad is stored and the flag cleared first, so showInterstitialAd sees the loaded ad.
        activity.showInterstitialAd()
    }

    override fun onAdFailedToLoad(adError: AdError) {
        // Both outcomes reset isAdLoading; a failure also drops any earlier ad.
        activity.interstitialAd = null
        activity.isAdLoading = false
        Logger.log("domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
    }

}
