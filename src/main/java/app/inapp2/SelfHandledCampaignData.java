/*
 * Wraps a SelfHandledCampaign with its CampaignData and AccountMeta; the campaign and account data
 * go to InAppBaseData, while the campaign itself is kept in a private field that toString prints.
 */
package app.inapp2;

import account.AccountMeta;

import kotlin.jvm.internal.Intrinsics;

public final class SelfHandledCampaignData extends InAppBaseData {
    private final SelfHandledCampaign campaign;

    public SelfHandledCampaignData(CampaignData campaignData, AccountMeta accountMeta, SelfHandledCampaign campaign) {
        super(campaignData, accountMeta);
        Intrinsics.checkNotNullParameter(campaignData, "campaignData");
        Intrinsics.checkNotNullParameter(accountMeta, "accountMeta");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        return "SelfHandledCampaignData(campaignData=" + getCampaignData() + ",accountMeta=" + getAccountMeta() + ", selfHandledCampaign=" + this.campaign + ")";
    }
}
