/*
 * Holds one Campaign for a banner view and turns onBannerClicked into events. Each click with a
 * campaign set first reports the campaign, then emits either a deep link or a web URL, chosen by
 * the isAppTrue query parameter of banner_url.
 */
package app.home

import android.net.Uri
import androidx.databinding.ObservableField
import analytics.CommentHelper
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.banners.Campaign

class CampaignBannerViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {

    val campaignData = ObservableField<Campaign>()

    val ctaText = ObservableField("Click here")

    val webUrlEvent = SingleLiveEvent<String>()
    val deepLinkEvent = SingleLiveEvent<String>()
    val campaignEvent = SingleLiveEvent<Campaign>()

    fun requestBannerRefresh() {
        messageEvent.value = UiEvent.Dismiss(true)
    }

    fun onBannerClicked() {
        val data = campaignData.get()
        data?.let { campaign ->

            val uri = Uri.parse(campaign.banner_url)

            campaignEvent.value = campaign

            // Only the exact value "true" routes to a normalized deep link. "false", any other
            // value or a missing parameter opens banner_url as a web page.
            if (uri.getQueryParameter("isAppTrue") != null) {
                if (uri.getQueryParameter("isAppTrue") == "true") {
                    deepLinkEvent.value =
                        CommentHelper.normalizeUrl(campaign.banner_url)
                } else {
                    webUrlEvent.value = campaign.banner_url
                }
            } else {
                webUrlEvent.value = campaign.banner_url
            }
        }
    }

    fun setCampaign(campaignData: Campaign) {
        this.campaignData.set(campaignData)

        // A null CTA keeps the previous text, which starts as "Click here".
        if (campaignData.banner_cta != null) {
            ctaText.set(campaignData.banner_cta)
        }
    }
}
