package app.inapp2;

import account.AccountMeta;

import kotlin.jvm.internal.Intrinsics;

/**
 * A self-handled campaign, together with the campaign data and the account it was delivered for.
 */
public final class SelfHandledCampaignData extends InAppBaseData {
    private final SelfHandledCampaign campaign;

    public SelfHandledCampaignData(CampaignData campaignData, AccountMeta accountMeta, SelfHandledCampaign campaign) {
        Intrinsics.f(campaignData, "campaignData");
        Intrinsics.f(accountMeta, "accountMeta");
        Intrinsics.f(campaign, "campaign");
        super(campaignData, accountMeta);
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        // The nested campaign prints its whole payload string through
        // SelfHandledCampaign.toString.
        return "SelfHandledCampaignData(campaignData=" + getCampaignData() + ",accountMeta=" + getAccountMeta() + ", selfHandledCampaign=" + this.campaign + ")";
    }
}
