/*
 * Carries one tracked action, either an event or a user attribute, together with the sync flag and
 * settings held by the SyncData parent. The only behaviour added here is a readable toString.
 */
package app.analytics.action;

import config.Settings;

import kotlinjvm.Intrinsics;

import sync.SyncData;

public final class ActionData extends SyncData {
    private final ActionType action;

    /**
     * super(...) has to run first, so the null checks for the action and settings only happen
     * after the parent has already received the settings.
     */
    public ActionData(ActionType actionType, boolean shouldHandleSync, Settings settings) {
        super(shouldHandleSync, settings);
        Intrinsics.checkNotNullParameter(actionType, "action");
        Intrinsics.checkNotNullParameter(settings, "data");
        this.action = actionType;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionData(action=");
        stringBuilder.append(this.action);
        stringBuilder.append(", shouldHandleSync=");
        stringBuilder.append(shouldHandleSync());
        stringBuilder.append(", data=");
        stringBuilder.append(getData());
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
