// Stand-in for the MoEngage SDK (not served by any registry): holds the configuration the app
// initialises with; no data leaves the device.
package com.moengage.core;

import android.app.Application;

import app.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import sdk.SdkInstance;

/**
 * Holds the built configuration. Companion.b stores it as the instance that getInstance returns
 * and registers an SdkInstance with SdkInstanceProvider. The real SDK would also start its
 * tracking and sync work there.
 */
public final class MoEngage {
    public static final Companion Companion = new Companion();
    private static volatile MoEngage initialised;

    private final Application application;
    private final String appId;
    private final DataCenter dataCenter;
    private final LogConfig logConfig;
    private final NotificationConfig notificationConfig;

    private MoEngage(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.dataCenter = builder.dataCenter;
        this.logConfig = builder.logConfig;
        this.notificationConfig = builder.notificationConfig;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    public DataCenter getDataCenter() {
        return dataCenter;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Initialises the SDK with the given configuration. */
        public void b(MoEngage moEngage) {
            if (moEngage.appId == null || moEngage.appId.isEmpty()) {
                throw new IllegalArgumentException("App id cannot be empty");
            }
            initialised = moEngage;
            SdkInstanceProvider.Companion.addInstance(new SdkInstance(moEngage.appId, moEngage.appId, true));
        }

        public MoEngage getInstance() {
            return initialised;
        }
    }

    public static final class Builder {
        private final Application application;
        private final String appId;
        private final DataCenter dataCenter;
        private LogConfig logConfig;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureLogs(LogConfig logConfig) {
            this.logConfig = logConfig;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
