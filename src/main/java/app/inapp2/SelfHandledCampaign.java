/*
 * Immutable value holder for a self-handled campaign: the payload string, a dismiss interval and
 * the DisplayRules, exposed as public final fields and compared by value.
 */
package app.inapp2;

import kotlin.jvm.internal.Intrinsics;

import rules.DisplayRules;

public final class SelfHandledCampaign {
    public final long dismissInterval;
    public final DisplayRules displayRules;
    public final String payload;

    public SelfHandledCampaign(String payload, long dismissInterval, DisplayRules displayRules) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(displayRules, "displayRules");
        this.payload = payload;
        this.dismissInterval = dismissInterval;
        this.displayRules = displayRules;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass instance can compare
        // equal.
        if (!(other instanceof SelfHandledCampaign)) {
            return false;
        }
        SelfHandledCampaign selfHandledCampaign = (SelfHandledCampaign) other;
        return Intrinsics.areEqual(this.payload, selfHandledCampaign.payload) && this.dismissInterval == selfHandledCampaign.dismissInterval && Intrinsics.areEqual(this.displayRules, selfHandledCampaign.displayRules);
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31 in the same order equals checks them;
        // Long.hashCode folds the 64-bit interval into an int.
        return (((this.payload.hashCode() * 31) + Long.hashCode(this.dismissInterval)) * 31) + this.displayRules.hashCode();
    }

    @Override
    public String toString() {
        return "SelfHandledCampaign(payload=" + this.payload + ", dismissInterval=" + this.dismissInterval + ", displayRules=" + this.displayRules + ")";
    }
}
