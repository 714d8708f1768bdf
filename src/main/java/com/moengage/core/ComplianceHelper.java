/*
 * Turns the SDK on or off and sets its compliance type. enableSdk and disableSdk first read the
 * stored status and return early if the SDK is already in the requested state. Otherwise
 * updateFeatureStatus writes a RemoteConfig to storage and device services, on the caller's thread
 * or re-posted to the task handler, and then runs a callback. The callback enables core services
 * for enable and does nothing for disable. disableSdk also posts a switch to compliance type
 * OTHER. onSdkInitialized resets SDK data, rebuilds the tracking config and posts a reset of the
 * enabled flag.
 */
package com.moengage.core;

import android.content.Context;

import app.config.TrackingConfig;

import app.functions.a_2;

import K5.SdkState;

import W4.SdkDataManager;

import X4.Logger;

import Y4.DeviceSettings;
import Y4.RemoteConfig;
import Y4.SdkInstance;

import h9.E_2;

import kotlin.NoWhenBranchMatchedException;

public final class ComplianceHelper {
    /**
     * Supplies the logger, task handler and store, and is the key passed to every SdkServices and
     * SdkDataManager lookup in this class.
     */
    private final SdkInstance sdkInstance;

    private final String tag;

    public ComplianceHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.tag = "Core_ComplianceHelper";
    }

    private static final String logEnableSdkAsync(ComplianceHelper helper, boolean isAsyncOperation) {
        return helper.tag + " enableSdk(): isAsyncOperation: " + isAsyncOperation;
    }

    private static final String logSdkAlreadyEnabled(ComplianceHelper helper) {
        return helper.tag + " enableSdk(): SDK Already Enabled";
    }

    /**
     * Runs as the enableSdk callback, so core services are enabled only after storage and device
     * services have received the enabled config.
     */
    private static final E_2 enableSdkCore(Context context, ComplianceHelper helper) {
        SdkServices.INSTANCE.getCoreServices(context, helper.sdkInstance).enable();
        return E_2.a;
    }

    private static final String logEnableSdkError(ComplianceHelper helper) {
        return helper.tag + " enableSdk() : ";
    }

    /**
     * On the async path the call is re-posted to the task handler and runs there with the passed
     * callback.
     */
    private final void updateFeatureStatus(Context context, RemoteConfig config, boolean isAsyncOperation, a_2 callback) {
        ComplianceHelper helper = this;
        Logger.log(this.sdkInstance.logger, 0, null, null, () -> logUpdateFeatureStatus(helper, config, isAsyncOperation), 7, null);
        // The re-post passes false, so the posted run takes the synchronous branch and is queued
        // only once.
        if (isAsyncOperation) {
            this.sdkInstance.getTaskHandler().post(() -> helper.updateFeatureStatus(context, config, false, callback));
        } else {
            SdkServices services = SdkServices.INSTANCE;
            // Storage is updated before device services, and the callback runs last, after both
            // hold the new config.
            services.getStorageServices(context, this.sdkInstance).updateSdkStatus(config);
            services.getDeviceServices(context, this.sdkInstance).updateFeatureStatus(config);
            callback.invoke();
        }
    }

    private static final E_2 noOpAction() {
        return E_2.a;
    }

    private static final String logUpdateFeatureStatus(ComplianceHelper helper, RemoteConfig config, boolean isAsyncOperation) {
        return helper.tag + " updateFeatureStatus(): " + config + ", " + isAsyncOperation;
    }

    private static final String logUpdateInstanceConfig(ComplianceHelper helper) {
        return helper.tag + " updateInstanceConfig() : ";
    }

    private static final String logUpdateSdkState(ComplianceHelper helper, SdkState sdkState) {
        return helper.tag + " updateSdkState(): " + sdkState;
    }

    /**
     * Runs on the task handler. It stores the type first and re-initializes core services for any
     * type except GDPR. It then lets SdkDataManager clear data if needed. Any failure is logged
     * and not rethrown.
     */
    private static final void applyComplianceType(ComplianceHelper helper, Context context, DeviceSettings complianceType) {
        try {
            Logger.log(helper.sdkInstance.logger, 0, null, null, () -> logClearDataStart(helper), 7, null);
            SdkServices services = SdkServices.INSTANCE;
            services.getStorageServices(context, helper.sdkInstance).setComplianceType(complianceType);
            if (complianceType != DeviceSettings.GDPR) {
                services.getCoreServices(context, helper.sdkInstance).initialize();
            }
            SdkDataManager.INSTANCE.clearDataIfNeeded(context, helper.sdkInstance);
        } catch (Throwable e) {
            Logger.log(helper.sdkInstance.logger, 1, e, null, () -> logClearDataError(helper), 4, null);
        }
    }

    private static final String logClearDataStart(ComplianceHelper helper) {
        return helper.tag + " clearData() : ";
    }

    private static final String logClearDataError(ComplianceHelper helper) {
        return helper.tag + " clearData() : ";
    }

    /**
     * Writes false only when the SDK currently reports enabled; otherwise nothing is stored.
     */
    private static final void resetOptOutState(Context context, ComplianceHelper helper) {
        if (!SdkStateChecker.INSTANCE.isSdkEnabled(context, helper.sdkInstance)) {
            return;
        }
        SdkServices.INSTANCE.getStorageServices(context, helper.sdkInstance).setSdkEnabled(false);
    }

    private static final String logDisableSdkAsync(ComplianceHelper helper, boolean isAsyncOperation) {
        return helper.tag + " disableSdk(): isAsyncOperation: " + isAsyncOperation;
    }

    private static final String logSdkAlreadyDisabled(ComplianceHelper helper) {
        return helper.tag + " disableSdk(): SDK Already Disabled";
    }

    private static final String logDisableSdkError(ComplianceHelper helper) {
        return helper.tag + " disableSdk() : ";
    }

    public final void enableSdk(Context context, boolean isAsyncOperation) {
        ComplianceHelper helper = this;
        try {
            Logger.log(this.sdkInstance.logger, 0, null, null, () -> logEnableSdkAsync(helper, isAsyncOperation), 7, null);
            // The early return stops a repeat call from rewriting the status or enabling core
            // services a second time.
            if (SdkServices.INSTANCE.getStorageServices(context, this.sdkInstance).getSdkStatus().isEnabled()) {
                Logger.log(this.sdkInstance.logger, 0, null, null, () -> logSdkAlreadyEnabled(helper), 7, null);
                return;
            }
            updateFeatureStatus(context, new RemoteConfig(true), isAsyncOperation, () -> enableSdkCore(context, helper));
        } catch (Throwable e) {
            Logger.log(this.sdkInstance.logger, 1, e, null, () -> logEnableSdkError(helper), 4, null);
        }
    }

    public final void onSdkInitialized(Context context) {
        ComplianceHelper helper = this;
        Logger.log(this.sdkInstance.logger, 0, null, null, () -> logUpdateInstanceConfig(helper), 7, null);
        SdkDataManager.INSTANCE.resetSdkData(context, this.sdkInstance);
        // Carries over the carrier-tracking and screen-name-tracking settings from the current
        // config and sets the middle flag to false.
        this.sdkInstance.getStore().setTrackingConfig(new TrackingConfig(this.sdkInstance.getStore().getConfig().getCarrierTrackingEnabled(), false, this.sdkInstance.getStore().getConfig().getScreenNameTracking()));
        // The reset is posted, so it runs on the task handler after the data reset above has
        // already been done on this thread.
        resetOptOutAsync(context);
    }

    public final void updateSdkState(Context context, SdkState sdkState) {
        ComplianceHelper helper = this;
        Logger.log(this.sdkInstance.logger, 0, null, null, () -> logUpdateSdkState(helper, sdkState), 7, null);
        // Both branches pass false, so the status update runs on the calling thread. A null state
        // makes the switch throw NullPointerException before any branch is reached.
        switch(sdkState) {
            case ENABLED:
                enableSdk(context, false);
                break;
            case DISABLED:
                disableSdk(context, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void updateComplianceType(Context context, DeviceSettings complianceType) {
        ComplianceHelper helper = this;
        // Posting keeps the storage writes, re-initialization and data clearing off the caller's
        // thread.
        this.sdkInstance.getTaskHandler().post(() -> applyComplianceType(helper, context, complianceType));
    }

    public final void resetOptOutAsync(Context context) {
        ComplianceHelper helper = this;
        this.sdkInstance.getTaskHandler().post(() -> resetOptOutState(context, helper));
    }

    public final void disableSdk(Context context, boolean isAsyncOperation) {
        ComplianceHelper helper = this;
        try {
            Logger.log(this.sdkInstance.logger, 0, null, null, () -> logDisableSdkAsync(helper, isAsyncOperation), 7, null);
            // The early return means disabling twice neither rewrites the status nor posts a
            // second compliance change.
            if (!SdkServices.INSTANCE.getStorageServices(context, this.sdkInstance).getSdkStatus().isEnabled()) {
                Logger.log(this.sdkInstance.logger, 0, null, null, () -> logSdkAlreadyDisabled(helper), 7, null);
                return;
            }
            // The disabled config is stored with a no-op callback. Then OTHER is posted, and
            // because OTHER is not GDPR, applyComplianceType also re-initializes core services.
            updateFeatureStatus(context, new RemoteConfig(false), isAsyncOperation, () -> noOpAction());
            updateComplianceType(context, DeviceSettings.OTHER);
        } catch (Throwable e) {
            Logger.log(this.sdkInstance.logger, 1, e, null, () -> logDisableSdkError(helper), 4, null);
        }
    }
}
