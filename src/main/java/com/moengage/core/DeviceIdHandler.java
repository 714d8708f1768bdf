/*
 * Schedules device-id work on the SDK's task handler. start calls fetchDeviceId, which logs and
 * submits a Task tagged TAG_GET_DEVICE_ID whose body is requestDeviceId. Failures while submitting
 * and failures inside the task are each caught and logged, so neither reaches the caller of start.
 */
package com.moengage.core;

import android.content.Context;

import O4.Task;

import X4.Logger;

import Y4.SdkInstance;

public final class DeviceIdHandler {
    private final Context context;

    private final SdkInstance sdkInstance;

    private final String tag;

    public DeviceIdHandler(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.tag = "Core_MoEngageDeviceIdHandler";
    }

    private final void fetchDeviceId() {
        DeviceIdHandler handler = this;
        Logger.log(this.sdkInstance.logger, 0, null, null, () -> logFetchDeviceId(handler), 7, null);
        try {
            // The try covers only the submit call; a failing submission is logged instead of being
            // thrown out of start.
            this.sdkInstance.getTaskHandler().submit(new Task("TAG_GET_DEVICE_ID", true, () -> requestDeviceId(handler)));
        } catch (Throwable e) {
            Logger.log(this.sdkInstance.logger, 1, e, null, () -> logGetCurrentUserIdFailure(handler), 4, null);
        }
    }

    private static final String logFetchDeviceId(DeviceIdHandler handler) {
        return handler.tag + " getDeviceId(): will get the device id.";
    }

    private static final void requestDeviceId(DeviceIdHandler handler) {
        try {
            handler.getClass();
        } catch (Throwable e) {
            Logger.log(handler.sdkInstance.logger, 1, e, null, () -> logGetCurrentUserIdError(handler), 4, null);
        }
    }

    private static final String logGetCurrentUserIdError(DeviceIdHandler handler) {
        return handler.tag + " getCurrentUserId(): ";
    }

    private static final String logGetCurrentUserIdFailure(DeviceIdHandler handler) {
        return handler.tag + " getCurrentUserId(): ";
    }

    /**
     * start does no device-id work itself; it only logs and schedules the task.
     */
    public final void start() {
        fetchDeviceId();
    }
}
