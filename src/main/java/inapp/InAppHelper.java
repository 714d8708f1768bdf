/*
 * Routes in-app message and nudge requests to the in-app manager of a chosen SDK instance, reached
 * through one shared InAppHelper. Each public method first resolves an SdkInstance (the default
 * one, one by app id, or one by name) and delegates to InAppManager for it. When that lookup
 * yields null, the show methods log a message built by one of the inner Function0 classes, while
 * showInAppWithCallback returns silently. showNudge$default fills in the omitted name argument
 * before calling showNudge.
 */
package inapp;

import controller.InAppManager;

import logger.Logger;

import sdk.SdkInstance;

import android.content.Context;

import com.moengage.core.SdkInstanceProvider;

import app.filter.ItemMatcher;

import kotlin.jvm.functions.Function0;

import inapp.model.Placement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InAppHelper {

    /**
     * Each inner message class puts this in front of its not-initialised log text.
     */
    private final String tag = "InApp_9.1.0_MoEInAppHelper";

    public static final InstanceHolder Companion = new InstanceHolder(null);

    /**
     * Written only inside the synchronized block in getInstance.
     */
    private static InAppHelper instance;

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks once without a lock for the common case, then again under the InAppHelper class
         * lock, so two threads racing on first use end up with the same object.
         */
        public final InAppHelper getInstance() {
            InAppHelper inAppHelper;
            InAppHelper inAppHelper2 = InAppHelper.instance;
            if (inAppHelper2 == null) {
                synchronized (InAppHelper.class) {
                    inAppHelper = InAppHelper.instance;
                    if (inAppHelper == null) {
                        inAppHelper = new InAppHelper(null);
                    }
                    InAppHelper.instance = inAppHelper;
                }
                return inAppHelper;
            }
            return inAppHelper2;
        }
    }

    public InAppHelper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Bit 2 of mask marks the name argument as omitted, so mask 2 sends a null name to showNudge
     * while mask 0 passes instanceName through; obj is ignored.
     */
    public static void showNudge$default(InAppHelper inAppHelper, Context context, String instanceName, int mask, Object obj) {
        if ((mask & 2) != 0) {
            instanceName = null;
        }
        inAppHelper.showNudge(context, instanceName);
    }

    /**
     * Uses InAppManager.getInstance, while the show paths use getInstanceBySdk.
     */
    private final void setCallbackInstance(SdkInstance sdkInstance, ItemMatcher itemMatcher) {
        InAppManager.Companion.getInstance(sdkInstance).setMatcher(itemMatcher);
    }

    private final void showInAppInstance(SdkInstance sdkInstance, Context context) {
        InAppManager.Companion.getInstanceBySdk(sdkInstance).showInApp(context);
    }

    private final void showNudgeInstance(SdkInstance sdkInstance, Context context, Placement placement) {
        InAppManager.Companion.getInstanceBySdk(sdkInstance).showNudge(context, placement);
    }

    /**
     * Only registers the matcher on the default instance and shows nothing itself; it does nothing
     * at all when no default instance exists.
     */
    public final void showInAppWithCallback(ItemMatcher itemMatcher) {
        SdkInstance defaultInstance = SdkInstanceProvider.Companion.getDefaultInstance();
        if (defaultInstance == null) {
            return;
        }
        setCallbackInstance(defaultInstance, itemMatcher);
    }

    public final void showInApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkInstance defaultInstance = SdkInstanceProvider.Companion.getDefaultInstance();
        if (defaultInstance == null) {
            Logger.Companion.log(Logger.instance, 0, null, null, new ShowInAppNotInitialised(), 7, null);
        } else {
            showInAppInstance(defaultInstance, context);
        }
    }

    /**
     * Looks the instance up by appId instead of taking the default one, and logs through its own
     * message class when none is found.
     */
    public final void showInAppForApp(Context context, String appId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance appInstance = SdkInstanceProvider.Companion.getInstance(appId);
        if (appInstance == null) {
            Logger.Companion.log(Logger.instance, 0, null, null, new ShowInAppForAppNotInitialised(), 7, null);
        } else {
            showInAppInstance(appInstance, context);
        }
    }

    public final void showNudge(Context context, String instanceName) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkInstance instanceByName = SdkInstanceProvider.Companion.getInstanceByName(instanceName);
        if (instanceByName == null) {
            Logger.Companion.log(Logger.instance, 0, null, null, new ShowNudgeNotInitialised(), 7, null);
        } else {
            // Always passes Placement.ANY, so callers of showNudge cannot choose a placement.
            showNudgeInstance(instanceByName, context, Placement.ANY);
        }
    }

    /**
     * A Lambda returns its text only when invoked, so the string is built only if the logger calls
     * invoke.
     */
    private final class ShowInAppNotInitialised extends Lambda implements Function0 {
        public ShowInAppNotInitialised() {
            super(0);
        }

        @Override
        public final String invoke() {
            return InAppHelper.this.tag + " showInApp() : Instance not initialised, cannot process further";
        }
    }

    private final class ShowNudgeNotInitialised extends Lambda implements Function0 {
        public ShowNudgeNotInitialised() {
            super(0);
        }

        @Override
        public final String invoke() {
            return InAppHelper.this.tag + " showNudge() : Instance not initialised, cannot process further";
        }
    }

    /**
     * Returns the same text as ShowInAppNotInitialised, so the log output does not tell the two
     * showInApp paths apart.
     */
    private final class ShowInAppForAppNotInitialised extends Lambda implements Function0 {
        public ShowInAppForAppNotInitialised() {
            super(0);
        }

        @Override
        public final String invoke() {
            return InAppHelper.this.tag + " showInApp() : Instance not initialised, cannot process further";
        }
    }

    /**
     * Private, so instances come only from getInstance or the marker constructor.
     */
    private InAppHelper() {
    }
}
