/*
 * Shows one campaign and reacts to events from its view model. newInstance stores the Campaign in
 * the arguments. H2 reads it back along with the listener and subscribes to four view-model
 * streams. g3 then passes the campaign to the view model and sets the button text from it. Deep
 * links go to the listener and web URLs go to an ACTION_VIEW intent, each followed by o4(), and
 * campaign events are logged for analytics.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.base.UiEvent
import app.base.onCampaignBannersClick
import app.databinding3.CampaignAlertLayoutBinding
import app.setup.ViewIds
import app.viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.api.banners.Campaign
import javax.inject.Inject

class CampaignDialog : BaseFragment<CampaignAlertLayoutBinding, CampaignBannerViewModel>() {
    /**
     * Set in H2 by casting C1() and null before that, which is why the deep-link handler uses a
     * safe call.
     */
    private var listener: onCampaignBannersClick? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CampaignBannerViewModel>
    /**
     * Assigned only in createViewModel; bindObservers and g3 both read it, so reading it before
     * that assignment throws because the property is lateinit.
     */
    lateinit var campaignDialogViewModel: CampaignBannerViewModel

    override val bindingVariable: Int
        get() = 23
    override val layoutId: Int
        get() = R.layout.campaign_alert_layout
    override val analyticsTag: String
        get() = ""

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    override val navigator: ScreenTrackable
        get() = screenTracker

    override fun createViewModel(): CampaignBannerViewModel {
        campaignDialogViewModel = ViewModelProvider(this, viewModelFactory).a(CampaignBannerViewModel::class.java)
        return campaignDialogViewModel
    }

    private fun bindObservers() {
        // Only UiEvent.Dismiss is acted on; every other event type is ignored.
        campaignDialogViewModel.messageEvent.h(this) { event: UiEvent ->
            kotlin.run {
                when (event) {
                    is UiEvent.Dismiss -> {
                        o4()
                    }

                    else -> {}
                }
            }
        }
        campaignDialogViewModel.deepLinkEvent.h(this) { deepLinkUrl: String ->
            listener?.onMessage(deepLinkUrl)
            o4()
        }

        campaignDialogViewModel.webUrlEvent.h(this) { url: String ->
            openBrowser(url)
            o4()
        }

        campaignDialogViewModel.campaignEvent.h(this) { campaign: Campaign ->
            trackCampaign(campaign.utm_source, campaign.utm_medium)
        }
    }

    private fun trackCampaign(utmSource: String?, utmMedium: String?){
        val bundle = Bundle()
        bundle.putString("utm_source", utmSource)
        bundle.putString("utm_medium", utmMedium)
        screenTracker.logEvent("campaign_tracking", bundle)
    }

    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        h4(browserIntent)
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        // The cast throws ClassCastException when C1() returns an object that does not implement
        // onCampaignBannersClick.
        listener = C1() as onCampaignBannersClick
        val bundle = A1()
        // Reads the key that newInstance writes; when there are no arguments, campaign stays null.
        campaign = (if (bundle != null) bundle.getSerializable("campaign") else null) as Campaign?
        bindObservers()
    }

    private var campaign: Campaign? = null

    /**
     * campaign!! throws if H2 found no campaign argument, so the dialog must be built through
     * newInstance.
     */
    override fun g3(view: View, savedInstanceState: Bundle?) {
        super.g3(view, savedInstanceState)
        campaignDialogViewModel.setCampaign(campaign!!)
        val ctaButton = view.findViewById<Button>(ViewIds.ctaButton)
        val ctaText = campaignDialogViewModel.getCtaText()
        ctaButton.text = ctaText.g()
    }

    companion object Factory {
        /**
         * The argument key must match the one H2 reads, and the arguments are attached through T3
         * before the fragment is returned.
         */
        fun newInstance(campaign: Campaign): CampaignDialog {
            val args = Bundle()
            val fragment = CampaignDialog()
            args.putSerializable("campaign", campaign)
            fragment.T3(args)
            return fragment
        }
    }
}
