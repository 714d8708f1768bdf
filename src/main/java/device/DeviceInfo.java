package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * What the SDK tells its server about this device (bound in Koin as "device_information"):
 * the Android id, make and model, and the platform and SDK version headers.
 */
public class DeviceInfo {
    private static final String PLATFORM = "android";
    private static final String SDK_VERSION = "9.1.0";

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getDeviceId() {
        return getAndroidId();
    }

    public String getDeviceToken() {
        return getAndroidId();
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        return getManufacturer() + " " + getModel();
    }

    public String getPlatformName() {
        return PLATFORM;
    }

    public String getAppPlatform() {
        return PLATFORM;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
