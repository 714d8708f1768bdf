// Stand-in for the MoEngage in-app SDK (not served by any registry): per SDK instance, keeps the
// app's click matcher. Campaigns come from MoEngage's servers, so this stand-in has none to show.
package controller;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.filter.ItemMatcher;
import app.inapp2.ClickData;
import inapp.model.Placement;
import sdk.SdkInstance;

public final class InAppManager {
    public static final Companion Companion = new Companion();
    private static final Map<SdkInstance, InAppManager> managers = new HashMap<>();

    private ItemMatcher matcher;

    public void setMatcher(ItemMatcher matcher) {
        this.matcher = matcher;
    }

    public ItemMatcher getMatcher() {
        return matcher;
    }

    /** Shows the in-app campaign due on this screen: none without MoEngage's servers. */
    public void showInApp(Context context) {
    }

    /** Shows the nudge due at the placement: none without MoEngage's servers. */
    public void showNudge(Context context, Placement placement) {
    }

    /** A click on a campaign's action goes to the app's matcher; false when none is set. */
    public boolean onActionClicked(ClickData clickData) {
        return matcher != null && matcher.matches(clickData);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized InAppManager getInstance(SdkInstance instance) {
            return managers.computeIfAbsent(instance, key -> new InAppManager());
        }

        public InAppManager getInstanceBySdk(SdkInstance instance) {
            return getInstance(instance);
        }
    }
}
