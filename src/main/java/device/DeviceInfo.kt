package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Facts about this device for analytics and request headers (Koin "device_information").
 */
class DeviceInfo(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getPlatformName(): String = "android"

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()
}
