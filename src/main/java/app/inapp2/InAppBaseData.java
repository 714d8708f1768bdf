/*
 * Common base for in-app callback data: it adds a required CampaignData to the account metadata
 * kept by BaseAccountData, and subclasses build on it either directly or by copying an existing
 * instance.
 */
package app.inapp2;

import account.AccountMeta;
import account.BaseAccountData;

import kotlin.jvm.internal.Intrinsics;

public class InAppBaseData extends BaseAccountData {
    private final CampaignData campaignData;

    public InAppBaseData(CampaignData campaignData, AccountMeta accountMeta) {
        super(accountMeta);
        Intrinsics.checkNotNullParameter(campaignData, "campaignData");
        Intrinsics.checkNotNullParameter(accountMeta, "accountMeta");
        this.campaignData = campaignData;
    }

    public final CampaignData getCampaignData() {
        return this.campaignData;
    }

    @Override
    public String toString() {
        return "InAppBaseData(campaignData='" + this.campaignData + "', accountMeta=" + getAccountMeta() + ")";
    }

    /**
     * Copy constructor used by the wrapping subclasses; it passes on the source's CampaignData and
     * its getAccountMeta() value.
     */
    public InAppBaseData(InAppBaseData inAppBaseData) {
        this(inAppBaseData.campaignData, inAppBaseData.getAccountMeta());
    }
}
