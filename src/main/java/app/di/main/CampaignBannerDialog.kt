package app.di.main

import analytics.FirebaseAnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base2.BaseBindingDialogFragment
import app.base2.ScreenEvent
import app.base2.StringActionListener
import app.databinding.ActionButtonsBinding
import com.telvora.repository.models.api.banners.Campaign
import factory.ViewModelFactory
import javax.inject.Inject

class CampaignBannerDialog : BaseBindingDialogFragment<ActionButtonsBinding, CampaignBannerViewModel>() {

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var campaignDialogViewModel: CampaignBannerViewModel

    private var campaign: Campaign? = null
    private var listener: StringActionListener? = null

    companion object {
        fun newInstance(campaign: Campaign): CampaignBannerDialog {
            val args = Bundle()
            val fragment = CampaignBannerDialog()
            // onCreate reads the campaign back with this same key.
            args.putSerializable("campaign", campaign)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun initViewModel(): CampaignBannerViewModel {
        campaignDialogViewModel = ViewModelProvider(this, viewModelFactory)[CampaignBannerViewModel::class.java]
        return campaignDialogViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.action_buttons
    }

    override fun getScreenTitle(): String {
        return ""
    }

    override fun getTracker() = screenTracker

    override fun getDialogStyle(): Int {
        return 21
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement StringActionListener, or this cast throws when the
        // dialog is created.
        listener = context as StringActionListener
        // The key "campaign" must match the one written in newInstance.
        campaign = arguments?.getSerializable("campaign") as Campaign?
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the dialog was built without newInstance, because no campaign argument is
        // present.
        campaignDialogViewModel.setCampaign(campaign!!)
        // The CTA text is read once when the view is created; later changes to it are not shown.
        val message = campaignDialogViewModel.getCtaText()
        binding!!.actionButton.text = message.get()
    }

    private fun observeEvents() {
        campaignDialogViewModel.liveEvent.observe(this) { handleScreenEvent(it) }
        campaignDialogViewModel.appUrlEvent.observe(this) { handleSelection(it) }
        campaignDialogViewModel.webUrlEvent.observe(this) { handleUrl(it) }
        campaignDialogViewModel.campaignClickEvent.observe(this) { trackCampaign(it) }
    }

    private fun handleScreenEvent(it: ScreenEvent) = when (it) {
        is ScreenEvent.ClickedOnDialogDismiss -> dismiss()
        else -> Unit
    }

    private fun handleSelection(it: String) {
        // The selection goes to the host before the dialog closes, so each app link closes the
        // dialog after one hand-off.
        listener?.onStringAction(it)
        dismiss()
    }

    private fun handleUrl(it: String) {
        // The browser intent is started before dismissing, so the dialog closes after the URL is
        // handed off.
        openUrl(it)
        dismiss()
    }

    private fun trackCampaign(it: Campaign) {
        trackCampaignSource(it.utm_source, it.utm_medium)
    }

    private fun trackCampaignSource(utmSource: String, utmMedium: String) {
        val bundle = Bundle()
        bundle.putString("utm_source", utmSource)
        bundle.putString("utm_medium", utmMedium)
        // The utm_source and utm_medium keys become the parameter names of the campaign_tracking
        // event.
        screenTracker.logEvent("campaign_tracking", bundle)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
