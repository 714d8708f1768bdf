/*
 * Wraps a single CampaignStat on top of a base request and adds a fixed SDK version string. Both
 * values are exposed through getters.
 */
package app.campaign.request;

import campaigndata.CampaignStat;

import encryption.EncryptionKeys;

import kotlinjvm.Intrinsics;

public final class StatRequest extends EncryptionKeys {
    private final CampaignStat stat;
    private final String sdkVersion = "9.1.0";

    public StatRequest(EncryptionKeys request, CampaignStat stat) {
        super(request, false, 2, null);
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(stat, "stat");
        this.stat = stat;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final CampaignStat getStat() {
        return this.stat;
    }
}
