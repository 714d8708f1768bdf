/*
 * Builds a ViewModel snapshot for the current moment. It holds the device type from the migration
 * manager's new-user check, the current time and date strings from TimeUtils, and the id of the
 * current user session's source.
 */
package com.moengage.core;

import android.content.Context;

import I5.TimeUtils;

import Y4.RedirectionType;
import Y4.SdkInstance;
import Y4.ViewModel;

import Z4.SessionSource;
import Z4.UserSession;

import migration.MigrationHelper;

public final class DeviceInfoProvider {
    private final SdkInstance sdkInstance;

    public DeviceInfoProvider(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public final ViewModel getDeviceInfo(Context context) {
        Object companion = ViewModel.Companion;
        RedirectionType deviceType = getDeviceType(context);
        String currentTime = TimeUtils.getCurrentTime();
        String currentDate = TimeUtils.getCurrentDate();
        UserSession userSession = SdkServices.INSTANCE.getCoreServices(context, this.sdkInstance).getUserSession();
        SessionSource source;
        String sourceId;
        // The source id stays null when there is no session or the session has no source, so the
        // fourth ViewModel field may be null.
        if (userSession != null && (source = userSession.getSource()) != null) {
            sourceId = source.getId();
        } else {
            sourceId = null;
        }
        return new ViewModel(deviceType, currentTime, currentDate, sourceId);
    }

    public final RedirectionType getDeviceType(Context context) {
        // A new user maps to NEW; anyone else maps to RETURNING.
        return MigrationHelper.INSTANCE.getMigrationManager().isNewUser(context) ? RedirectionType.NEW : RedirectionType.RETURNING;
    }
}
