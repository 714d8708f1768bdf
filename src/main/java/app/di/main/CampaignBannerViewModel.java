/*
 * Holds one Campaign for a banner dialog and turns a banner click into events. A click always
 * posts the campaign on campaignClickEvent, then sends the banner URL either to appUrlEvent or to
 * webUrlEvent, depending on its isAppTrue query parameter. setCampaign must run before
 * onBannerClick; otherwise the click does nothing. The call-to-action text starts as "Click here"
 * and changes only when a campaign supplies its own text.
 */
package app.di.main;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;

import analytics.CommentHelper;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.telvora.repository.models.api.banners.Campaign;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignBannerViewModel extends BaseViewModel {

    private final ObservableField<Campaign> campaign = new ObservableField<>();
    private final ObservableField<String> ctaText = new ObservableField<>("Click here");
    private final SingleLiveEvent campaignClickEvent = new SingleLiveEvent();
    private final SingleLiveEvent appUrlEvent = new SingleLiveEvent();
    private final SingleLiveEvent webUrlEvent = new SingleLiveEvent();

    public CampaignBannerViewModel(RemoteRepositoryImpl dataManager,
                                   SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void showLoading() {
        // Posts a ClickedOnDialogDismiss event carrying true on the base class's live event.
        getLiveEvent().postValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public ObservableField<String> getCtaText() {
        return ctaText;
    }

    public ObservableField<Campaign> getCampaign() {
        return campaign;
    }

    public SingleLiveEvent getAppUrlEvent() {
        return appUrlEvent;
    }

    public SingleLiveEvent getWebUrlEvent() {
        return webUrlEvent;
    }

    public SingleLiveEvent getCampaignClickEvent() {
        return campaignClickEvent;
    }

    public void onBannerClick() {
        Campaign campaignData = campaign.get();
        // With no campaign set, no events are posted at all.
        if (campaignData == null) return;
        Uri uri = Uri.parse(campaignData.getBanner_url());
        // The click event fires before the URL routing, so observers see the campaign first.
        campaignClickEvent.postValue(campaignData);

        // Only the exact value "true" routes to the app event. For example, a banner URL ending in
        // "?isAppTrue=true" goes through normalizeUrl to appUrlEvent, while "?isAppTrue=TRUE" or
        // no parameter sends the raw URL to webUrlEvent.
        if (null != uri.getQueryParameter("isAppTrue") &&
                Intrinsics.areEqual(uri.getQueryParameter("isAppTrue"), "true")) {
            appUrlEvent.postValue(CommentHelper.normalizeUrl(campaignData.getBanner_url()));
        } else {
            webUrlEvent.postValue(campaignData.getBanner_url());
        }
    }

    public void setCampaign(Campaign campaignData) {
        Intrinsics.checkNotNullParameter(campaignData, "campaignData");
        this.campaign.set(campaignData);
        // A null CTA keeps whatever text was set before, which is "Click here" on first use.
        if (campaignData.getBanner_cta() != null) {
            this.ctaText.set(campaignData.getBanner_cta());
        }
    }
}
