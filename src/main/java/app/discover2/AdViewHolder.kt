package app.discover2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigData2
import app.binding2.AdBannerBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class AdViewHolder(val binding: AdBannerBinding): 
RecyclerView.ViewHolder(binding.rootView){
    companion object {
        private fun loadAd(
            activity: Context,
            configData: ConfigData2,
            adView: AdView,
            adViewHolder: AdViewHolder,
            initializationStatus: InitializationStatus){
                val bannerView = AdView(activity)
                bannerView.setAdSize(AdSize.BANNER)
                // The ad unit id comes from the discover section of the ads config. The bound view
                // gets the banner size with it, as the SDK takes both once, before its first load.
                if (adView.adUnitId.isNullOrEmpty()) {
                    adView.setAdSize(AdSize.BANNER)
                    adView.adUnitId = configData.ads.bannerAds.platformConfigurations.adId
                }
                // Create an ad request.
                val adRequest = AdRequest.Builder().build()
                adView.adListener = object : AdListener() {
                    // A failed load hides the ad view and zeroes its size, so the row collapses in
                    // the list.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adViewHolder.binding.adView.visibility = View.GONE
                        adViewHolder.binding.adView.layoutParams.height = 0
                        adViewHolder.binding.adView.layoutParams.width = 0
                    }

                    override fun onAdLoaded() {
                        // A successful load restores the size and makes the view visible again.
                        adViewHolder.binding.adView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        adViewHolder.binding.adView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        adViewHolder.binding.adView.visibility = View.VISIBLE
                    }
                }
                adView.loadAd(adRequest)
            }
        }

        private fun requestAd(
            view: AdView,
            context: Context,
            configStorage: ConfigData2
        ) {
            // Nothing is requested when discover ads are disabled in config, so the view keeps its
            // current state.
            if(configStorage.ads.bannerAds.enabled){
                // Initialize the Google Mobile Ads SDK, then load the ad.
                MobileAds.initialize(context) { initializationStatus ->
                    loadAd(context,configStorage,view,this,initializationStatus)
                }
            }
        }

        /**
         * Requests a banner for this holder's ad view using the discover ad config.
         */
        fun bindAd(context: Context, configStorage: ConfigData2) {
            val adBanner = binding.adView
            requestAd(adBanner, context, configStorage)
        }
}
