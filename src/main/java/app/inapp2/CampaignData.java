/*
 * Pairs a campaign's id and name with its CampaignContext; all three are required non-null and
 * fixed at construction.
 */
package app.inapp2;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignData {
    private final String campaignId;
    private final String campaignName;
    private final CampaignContext campaignContext;

    public CampaignData(String campaignId, String campaignName, CampaignContext campaignContext) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(campaignName, "campaignName");
        Intrinsics.checkNotNullParameter(campaignContext, "campaignContext");
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignContext = campaignContext;
    }

    public final CampaignContext getCampaignContext() {
        return this.campaignContext;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    @Override
    public String toString() {
        // The context part prints as raw payload JSON, since CampaignContext.toString returns the
        // payload text.
        return "CampaignData(campaignId=" + this.campaignId + ", campaignName=" + this.campaignName + ", campaignContext=" + this.campaignContext + ")";
    }
}
