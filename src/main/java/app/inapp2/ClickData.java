/*
 * Adds the Action taken on an in-app campaign to the campaign and account data taken from an
 * existing InAppBaseData.
 */
package app.inapp2;

import actions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ClickData extends InAppBaseData {
    private final Action action;

    public ClickData(InAppBaseData baseData, Action action) {
        // super runs before the null checks, so a null baseData fails inside the copy constructor
        // rather than at checkNotNullParameter.
        super(baseData);
        Intrinsics.checkNotNullParameter(baseData, "baseData");
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    public final Action getAction() {
        return this.action;
    }

    @Override
    public String toString() {
        return "ClickData(accountMeta=" + getAccountMeta() + ", campaignData=" + getCampaignData() + ", action=" + this.action + ")";
    }
}
