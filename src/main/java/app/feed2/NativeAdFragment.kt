/*
 * Loads one native ad when the view is created and fills the inflated NativeAdView with its
 * assets. onViewCreated starts loadNativeAd, which reads the ad unit ID from the injected settings
 * and builds a muted-video AdLoader. When an ad arrives, populateNativeAdView registers each asset
 * view, fills or hides it, and binds the ad. The listener shows the media layout on success and
 * hides it on failure. Binding and callbacks share the nullable _binding, so later callbacks use
 * safe calls.
 */
package app.feed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui.binding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import org.koin.android.ext.android.getKoin
import session.AccountProvider as SettingsRepository
import com.telvora.R

/**
 * Fragment that loads a native ad and displays it in its layout.
 */
class NativeAdFragment : Fragment() {

    // Native ad view binding
    private var _binding: NativeAdBinding? = null
    /**
     * Read-only nullable view of _binding; every caller, including ad callbacks that may fire
     * later, goes through safe calls.
     */
    private val binding: NativeAdBinding? get() = _binding

    /**
     * Holds the most recently bound ad; it is set only after the destroyed-activity check in
     * populateNativeAdView passes.
     */
    private var nativeAd: NativeAd? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Lazy injection for config data
    private val adConfigLazy: SettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from Koin on first access and then reused; SYNCHRONIZED means only one
        // resolution happens even if several threads read it first.
        getKoin().get<SettingsRepository>(SettingsRepository::class, null, null)
    }

    /**
     * Called by the Fragment framework when it is in the process of building its view
     * in order to display its UI for the first time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = NativeAdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view requests a fresh ad.
        binding?.let { binding ->
            loadNativeAd(binding.mNativeAdView)
        }
    }

    fun loadNativeAd(view: NativeAdView) {
        // The ad unit ID is read again on every load, so a settings change applies to the next
        // request.
        var adId: String? = adConfigLazy.appSettings.ads.nativeAds.platformConfigurations.adId
        // Turns a null ID into a non-null String, which AdLoader.Builder needs; an ID that is
        // already empty stays as it is.
        if (adId.isNullOrEmpty()) {
            adId = ""
        }

        // Video ads start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // forNativeAd hands each delivered ad to populateNativeAdView together with the view
        // passed in here.
        val adLoader = AdLoader.Builder(requireContext(), adId)
            .forNativeAd { ad: NativeAd ->
                populateNativeAdView(this, view, ad)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding?.mMediaLayout?.visibility = View.GONE
                    // Formats the error, for example as "domain: X, code: 3, message: Y"; %d fits
                    // because code is an Int.
                    val errorMessage = String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain,
                        loadAdError.code,
                        loadAdError.message
                    )
                    // If the fragment is detached, activity is null and no toast is shown.
                    activity?.let {
                        Toast.makeText(it, "Failed to load native ad with error $errorMessage", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding?.mMediaLayout?.visibility = View.VISIBLE
                }
            })
            .build()

        // The request runs asynchronously, and the result arrives only through the callbacks
        // above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is emptied whenever the view goes away, so nothing cached outlives one
        // view.
        clearViewCache()
    }

    /**
     * Clears the cached views.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         */
        fun newInstance(): NativeAdFragment {
            // No arguments are set, because the fragment reads its configuration from injection.
            return NativeAdFragment()
        }

        /**
         * If the activity is already destroyed, the new ad is destroyed and not bound. A null
         * activity does not count as destroyed.
         */
        private fun populateNativeAdView(
            fragment: NativeAdFragment,
            nativeAdView: NativeAdView,
            nativeAd: NativeAd
        ) {
            val activity = fragment.activity
            if (activity != null && activity.isDestroyed) {
                nativeAd.destroy()
                return
            }

            // Stores the ad on the fragment so it stays referenced after this call returns.
            val nativeAd = nativeAd.also {
                fragment.nativeAd = it
            }

            // Set the media view.
            nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.mNativeAdMediaView)
            // Registers each asset view with the NativeAdView so the SDK knows which view shows
            // which asset; this has to happen before setNativeAd below.
            nativeAdView.headlineView = nativeAdView.findViewById<View>(R.id.mNativeHeadingTxv)
             nativeAdView.bodyView = nativeAdView.findViewById<View>(R.id.mAdNativeDescription)
             nativeAdView.callToActionView = nativeAdView.findViewById<View>(R.id.mNativeAdCallToAction)
             nativeAdView.iconView = nativeAdView.findViewById<View>(R.id.mAdNativeLogo)
             nativeAdView.priceView = nativeAdView.findViewById<View>(R.id.priceText)
             nativeAdView.starRatingView = nativeAdView.findViewById<View>(R.id.mAdRatingStars)
             nativeAdView.storeView = nativeAdView.findViewById<View>(R.id.tv_store_address)
             nativeAdView.advertiserView = nativeAdView.findViewById<View>(R.id.mAdPersonName)
            // Set other ad assets.

            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            // mediaView may be null if the layout lacks that ID, hence the safe call.
            nativeAdView.mediaView?.setMediaContent(nativeAd.mediaContent)

            // Missing assets are hidden: body, icon and advertiser use GONE and give up their
            // space, while call-to-action and rating use INVISIBLE and keep it.
            if (nativeAd.body == null) {
                nativeAdView.bodyView?.visibility = View.GONE
            } else {
                nativeAdView.bodyView?.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdView.callToActionView?.visibility = View.VISIBLE
                (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                nativeAdView.iconView?.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.iconView?.visibility = View.VISIBLE
            }

            // starRating is a Double and RatingBar takes a Float, so 4.5 becomes 4.5f.
            if (nativeAd.starRating == null) {
                nativeAdView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                nativeAdView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                nativeAdView.advertiserView?.visibility = View.GONE
            } else {
                (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                nativeAdView.advertiserView?.visibility = View.VISIBLE
            }

            // Binds the ad only after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd)

            val mediaContent = nativeAd.mediaContent
            val vc = mediaContent?.videoController

             // The check is true only for a non-null controller that has video, so a null
             // controller counts as no video.
             if (vc?.hasVideoContent() == true) {
                 // Register lifecycle callbacks on the ad's video controller.
                 vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
             }
        }
    }
}
