/*
 * Keeps the SDK debugger's state for a screen as four LiveData fields: status, log config, session
 * id and user id. The constructor sets the status to LOADING and queues loadDebuggerState on the
 * SDK task handler. Each public action queues its own static worker on that same handler. Each
 * worker reads or writes the repository and then calls l on the matching LiveData field. Any
 * Throwable inside a worker is logged and swallowed. When that happens, the fields keep whatever
 * values they had before the failing step.
 */
package app.debugger;

import utils.TimeUtils;

import inapp.debugger.DebuggerStatus;

import logger.LogConfigUtils;
import logger.Logger;

import debugger.local.DebuggerRepositoryWrapper;

import sdk.SdkInstance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.Listener;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebuggerViewModel extends ViewModel {
    /**
     * Log level used when loading finds the debugger not enabled. The factory passes its
     * instanceId into this parameter.
     */
    private final int logLevel;

    private final SdkInstance sdkInstance;

    private final DebuggerRepositoryWrapper repository;

    private final String tag;

    private final MutableLiveData debuggerStatus;

    private final MutableLiveData debuggerConfig;

    private final MutableLiveData sessionData;

    private final MutableLiveData storageData;

    public DebuggerViewModel(int logLevel, SdkInstance sdkInstance, DebuggerRepositoryWrapper repository) {
        super();
        Intrinsics.f(sdkInstance, "sdkInstance");
        Intrinsics.f(repository, "repository");

        this.tag = "SDKDebugger_2.0.0_DebuggerViewModel";

        this.logLevel = logLevel;
        this.sdkInstance = sdkInstance;
        this.repository = repository;

        // Starts as LOADING so observers have a value before the first background load finishes.
        // If that load throws before a status is set, the status stays LOADING.
        this.debuggerStatus = new MutableLiveData(DebuggerStatus.LOADING);
        this.debuggerConfig = new MutableLiveData();
        this.sessionData = new MutableLiveData();
        this.storageData = new MutableLiveData();

        initDebugger();
    }

    /**
     * Static accessor so the local message classes in the static workers can read the tag.
     */
    public static final String getTag(DebuggerViewModel debuggerViewModel) {
        return debuggerViewModel.tag;
    }

    /**
     * Builds ids shaped like "<millis>-<random UUID>", e.g. "12345-" followed by a UUID. The time
     * prefix keeps ids from the same instant distinct through the UUID part.
     */
    private final String generateSessionId() {
        return TimeUtils.currentMillis() + "-" + UUID.randomUUID();
    }

    private final void initDebugger() {
        sdkInstance.getTaskHandler().execute(() -> loadDebuggerState(DebuggerViewModel.this));
    }

    private static final void loadDebuggerState(DebuggerViewModel viewModel) {
        Intrinsics.f(viewModel, "this$0");

        // Log messages are passed to the logger as Function0 objects instead of prebuilt strings.
        final class InitMessage extends Lambda implements Function0 {
            InitMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " init(): ";
            }
        }

        final class InitErrorMessage extends Lambda implements Function0 {
            InitErrorMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " init(): ";
            }
        }

        try {
            Logger.log$default(viewModel.sdkInstance.logger, 0, null, null, new InitMessage(), 7, null);

            final Listener enableResponse = viewModel.repository.getDebuggerLogConfig();

            // Enabled means the stored config passes isDebuggerEnabled at the current time.
            // Otherwise logging is switched on again with the constructor's log level.
            if (LogConfigUtils.isDebuggerEnabled(enableResponse, TimeUtils.currentMillis())) {
                viewModel.debuggerStatus.l(DebuggerStatus.ENABLED);
            } else {
                // This only queues another task, so the lines below still publish the config just
                // read. The queued enable task sets its own config, session id and ENABLED status
                // when it runs.
                viewModel.enableDebuggerLogs(viewModel.logLevel);
            }

            viewModel.debuggerConfig.l(enableResponse);
            // The session id is read from the repository, not generated here.
            viewModel.sessionData.l(viewModel.repository.getSessionId());
            viewModel.storageData.l(viewModel.repository.getUserId());

        } catch (Throwable throwable) {
            Logger.log$default(viewModel.sdkInstance.logger, 1, throwable, null, new InitErrorMessage(), 4, null);
        }
    }

    public final void updateDebuggerExpiry(int logLevel) {
        // Renews logging for another two hours without touching the status field.
        sdkInstance.getTaskHandler().execute(() -> applyDebuggerExpiry(DebuggerViewModel.this, logLevel));
    }

    private static final void applyDebuggerExpiry(DebuggerViewModel viewModel, int logLevel) {
        Intrinsics.f(viewModel, "this$0");

        final class UpdateExpiryMessage extends Lambda implements Function0 {
            UpdateExpiryMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " updateDebuggerExpiry(): ";
            }
        }

        final class UpdateExpiryErrorMessage extends Lambda implements Function0 {
            UpdateExpiryErrorMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " updateDebuggerExpiry(): ";
            }
        }

        try {
            Logger.log$default(viewModel.sdkInstance.logger, 0, null, null, new UpdateExpiryMessage(), 7, null);
            // Expiry is now plus 7,200,000 ms. For example, a current time of 1,000 gives
            // 7,201,000.
            long expiryTime = TimeUtils.currentMillis() + TimeUnit.HOURS.toMillis(2);

            viewModel.debuggerConfig.l(new Listener(logLevel, true, expiryTime));

            if (viewModel.debuggerConfig.getValue() != null) {
                viewModel.repository.setDebuggerLogConfig(new Listener(logLevel, true, expiryTime));
                // A fresh session id is stored on every renewal, and observers get the value read
                // back from the repository.
                viewModel.repository.setSessionId(viewModel.generateSessionId());
                viewModel.sessionData.l(viewModel.repository.getSessionId());
            }
        } catch (Throwable throwable) {
            Logger.log$default(viewModel.sdkInstance.logger, 1, throwable, null, new UpdateExpiryErrorMessage(), 4, null);
        }
    }

    public final void disableDebuggerLogs() {

        sdkInstance.getTaskHandler().execute(() -> disableLogsInternal(DebuggerViewModel.this));
    }

    private static final void disableLogsInternal(DebuggerViewModel viewModel) {
        Intrinsics.f(viewModel, "this$0");

        final class DisableLogsMessage extends Lambda implements Function0 {
            DisableLogsMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " disableDebuggerLogs(): ";
            }
        }

        final class DisableLogsErrorMessage extends Lambda implements Function0 {
            DisableLogsErrorMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " disableDebuggerLogs(): ";
            }
        }

        try {
            Logger.log$default(viewModel.sdkInstance.logger, 0, null, null, new DisableLogsMessage(), 7, null);
            // The repository is cleared before any LiveData changes. If either repository call
            // throws, observers keep the old config and status.
            final Listener disableResponse = Listener.Companion.defaultConfig();

            viewModel.repository.disableDebugger();
            viewModel.repository.clearDebuggerData();

            viewModel.debuggerConfig.l(disableResponse);
            viewModel.debuggerStatus.l(DebuggerStatus.DISABLED);

        } catch (Throwable throwable) {
            Logger.log$default(viewModel.sdkInstance.logger, 1, throwable, null, new DisableLogsErrorMessage(), 4, null);
        }
    }

    public final void enableDebuggerLogs(int logLevel) {

        sdkInstance.getTaskHandler().execute(() -> enableLogsInternal(DebuggerViewModel.this, logLevel));
    }

    private static final void enableLogsInternal(DebuggerViewModel viewModel, int logLevel) {
        Intrinsics.f(viewModel, "this$0");

        final class EnableLogsMessage extends Lambda implements Function0 {
            final int logLevel;

            EnableLogsMessage(int logLevel) {
                super(0);
                this.logLevel = logLevel;
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " enableDebuggerLogs(): logLevel = " + logLevel;
            }
        }

        final class EnableLogsErrorMessage extends Lambda implements Function0 {
            EnableLogsErrorMessage() {
                super(0);
            }

            @Override
            public final String invoke() {
                return getTag(viewModel) + " enableDebuggerLogs(): ";
            }
        }

        try {
            Logger.log$default(viewModel.sdkInstance.logger, 0, null, null, new EnableLogsMessage(logLevel), 7, null);
            // Same two-hour window as the expiry update, measured from when this task runs.
            long expiryTime = TimeUtils.currentMillis() + TimeUnit.HOURS.toMillis(2);
            final Listener enableResponse = new Listener(logLevel, true, expiryTime);

            // Repository steps in order: new session id, config, then flush. The LiveData updates
            // come after, so a failure in these steps leaves the status unchanged.
            viewModel.repository.setSessionId(viewModel.generateSessionId());
            viewModel.repository.setDebuggerLogConfig(enableResponse);

            viewModel.repository.flush();
            viewModel.sessionData.l(viewModel.repository.getSessionId());

            viewModel.debuggerConfig.l(enableResponse);
            // ENABLED is set last, after session and config, so observers reacting to it can
            // already read both.
            viewModel.debuggerStatus.l(DebuggerStatus.ENABLED);

        } catch (Throwable throwable) {
            Logger.log$default(viewModel.sdkInstance.logger, 1, throwable, null, new EnableLogsErrorMessage(), 4, null);
        }
    }

    public final LiveData getConfigLiveData() {
        return debuggerConfig;
    }

    public final LiveData getStatusLiveData() {
        return debuggerStatus;
    }

    /**
     * Despite the name, exposes the session id field.
     */
    public final LiveData getLogsLiveData() {
        return sessionData;
    }

    /**
     * Exposes the user id read from the repository during loading.
     */
    public final LiveData getStateLiveData() {
        return storageData;
    }
}
