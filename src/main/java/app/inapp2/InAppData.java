/*
 * Carries the Activity an in-app campaign relates to, together with the campaign and account data
 * of an existing InAppBaseData.
 */
package app.inapp2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class InAppData extends InAppBaseData {
    private final Activity activity;

    public InAppData(Activity activity, InAppBaseData baseData) {
        super(baseData);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(baseData, "baseData");
        this.activity = activity;
    }

    @Override
    public String toString() {
        // Only the activity's class name is printed, not the Activity object itself.
        String name = this.activity.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return "InAppData(activity='" + name + "', campaignData=" + getCampaignData() + ",accountMeta=" + getAccountMeta() + ")";
    }
}
