/*
 * Reacts to user state changes by forwarding them to the in-app controller of the given SDK
 * instance. onStateChange logs each change and dispatches on its state. Identity changes and both
 * logout phases go to the controller, and a session change runs
 * showInAppOnSessionChangeIfRequired, which acts differently with the app in the background or the
 * foreground. Controller, cache and repository are looked up from InAppManager by sdkInstance on
 * every call rather than held here.
 */
package inapp.userstate;

import com.moengage.inapp.internal.InAppJobs;

import inapp.provider.InAppManager;
import inapp.lifecycle.AppLifecycle;
import inapp.session.SessionHandler;

import core.logger.SdkLogger;

import core.model.SdkInstance;

import android.content.Context;

import core.userstate.UserStateData;
import core.userstate.UserStateObserver;

import org.json.JSONException;

import runtime.AbstractLambda;

import app.functions.NoArgFunction;

/**
 * Keeps only the context, SDK instance and log tag; in-app state is reached through InAppManager.
 */
public final class InAppUserStateObserver implements UserStateObserver {
    private final Context context;
    private final SdkInstance sdkInstance;
    /**
     * Fixed log prefix, read by the local log classes through getTag.
     */
    private final String tag;

    public InAppUserStateObserver(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.tag = "InApp_9.1.0_InAppUserStateObserver";
    }

    @Override
    public void onStateChange(final UserStateData data) throws JSONException {
        final class StateChangeLogMessage extends AbstractLambda implements NoArgFunction {
            StateChangeLogMessage() {
                super(0);
            }

            public final String invoke() {
                return getTag(InAppUserStateObserver.this)
                        + " onStateChange(): data: " + data;
            }
        }

        // Logs before dispatching, so every state change is recorded, including those the switch
        // ignores.
        SdkLogger.print(this.sdkInstance.logger,
                0, null,
                null, new StateChangeLogMessage(), 7, null);

        switch (data.getState()) {
            // These three identity states share one branch and hand the full state data to the
            // controller.
            case USER_UNIQUE_ID_SET:
            case USER_IDENTITY_UPDATED:
            case USER_IDENTITY_SET:
                InAppManager.INSTANCE.getController(this.sdkInstance).onUserIdentityChanged(this.context, data);
                return;
            // Logout start and completion are separate controller calls; only completion receives
            // the state data.
            case LOGOUT_STARTED:
                InAppManager.INSTANCE.getController(this.sdkInstance).onLogoutStarted(this.context);
                return;
            case LOGOUT_COMPLETED:
                InAppManager.INSTANCE.getController(this.sdkInstance).onLogoutCompleted(this.context, data);
                return;
            case SESSION_CHANGED:
                this.showInAppOnSessionChangeIfRequired(this.context, data);
                return;
            // Any other state is only logged above.
            default:
                return;
        }
    }

    /**
     * Everything inside is wrapped in a Throwable catch, so a failure in this work is logged
     * rather than thrown back to onStateChange.
     */
    private final void showInAppOnSessionChangeIfRequired(Context context, UserStateData data) {
        try {
            final class SessionChangeDataLogMessage extends AbstractLambda implements NoArgFunction {
                SessionChangeDataLogMessage() {
                    super(0);
                }

                public final String invoke() {
                    return getTag(InAppUserStateObserver.this)
                            + " showInAppOnSessionChangeIfRequired(): data: " + data;
                }
            }

            SdkLogger.print(this.sdkInstance.logger,
                    0, null,
                    null, new SessionChangeDataLogMessage(), 7, null);

            final class SessionChangeStatusLogMessage extends AbstractLambda implements NoArgFunction {
                SessionChangeStatusLogMessage() {
                    super(0);
                }

                /**
                 * Looks up the controller status at the moment the message text is built.
                 */
                public final String invoke() {
                    return getTag(InAppUserStateObserver.this)
                            + " showInAppOnSessionChangeIfRequired(): data: "
                            + InAppManager.INSTANCE.getController(getSdkInstance(InAppUserStateObserver.this)).getStatus();
                }
            }

            SdkLogger.print(this.sdkInstance.logger,
                    0, null,
                    null, new SessionChangeStatusLogMessage(), 7, null);

            // In the background nothing is shown: the cache is first reloaded from the
            // repository's stored data, then the session job and the session sync job are
            // submitted to the task handler in that order.
            if (AppLifecycle.isInBackground()) {
                InAppManager.INSTANCE.getCache(this.sdkInstance).refresh(InAppManager.INSTANCE.getRepository(this.sdkInstance).getStoredData());
                this.sdkInstance.getTaskHandler().submit(InAppJobs.createSessionJob(context, this.sdkInstance));
                this.sdkInstance.getTaskHandler().submit(InAppJobs.createSessionSyncJob(context, this.sdkInstance));
            } else {
                // In the foreground the controller is told a session change is pending,
                // SessionHandler.Companion.clear runs for this instance, and only after both is a
                // show attempted.
                InAppManager.INSTANCE.getController(this.sdkInstance).setShowOnSessionChange(true);
                SessionHandler.Companion.clear(this.sdkInstance);
                InAppManager.INSTANCE.getController(this.sdkInstance).showInAppIfPossible(context);
            }
        } catch (Throwable error) {
            final class SessionChangeErrorLogMessage extends AbstractLambda implements NoArgFunction {
                SessionChangeErrorLogMessage() {
                    super(0);
                }

                public final String invoke() {
                    return getTag(InAppUserStateObserver.this)
                            + " showInAppOnSessionChangeIfRequired(): ";
                }
            }

            SdkLogger.print(this.sdkInstance.logger,
                    1, error,
                    null, new SessionChangeErrorLogMessage(), 4, null);
        }
    }

    /**
     * Static accessors the local log classes use to read this instance's fields.
     */
    public static final SdkInstance getSdkInstance(InAppUserStateObserver inAppUserStateObserver) {
        return inAppUserStateObserver.sdkInstance;
    }

    public static final String getTag(InAppUserStateObserver inAppUserStateObserver) {
        return inAppUserStateObserver.tag;
    }
}
