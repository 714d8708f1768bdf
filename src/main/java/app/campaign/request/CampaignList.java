/*
 * Holds an immutable result made of a list of campaigns and a start and end time, and exposes them
 * only through getters.
 */
package app.campaign.request;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignList {
    private final List campaigns;
    private final long endTime;
    private final long startTime;

    /**
     * Only campaigns is checked for null. Nothing here checks that startTime comes before endTime.
     */
    public CampaignList(List campaigns, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        this.campaigns = campaigns;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final List getCampaigns() {
        return this.campaigns;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }
}
