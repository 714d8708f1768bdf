package app.inapp2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base campaign and account data, plus the activity the event concerns.
 */
public final class InAppData extends InAppBaseData {
    private final Activity activity;

    public InAppData(Activity activity, InAppBaseData baseData) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(baseData, "baseData");
        super(baseData);
        this.activity = activity;
    }

    @Override
    public String toString() {
        // Only the activity's class name goes into the string, not the activity itself.
        String name = this.activity.getClass().getName();
        Intrinsics.e(name, "getName(...)");
        return "InAppData(activity='" + name + "', campaignData=" + getCampaignData() + ",accountMeta=" + getAccountMeta() + ")";
    }
}
