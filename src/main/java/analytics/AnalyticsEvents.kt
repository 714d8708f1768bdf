package analytics

import device.DeviceInfo
import app.analytics4.AnalyticsEvent
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class AnalyticsEvents(
    eventName: String,
    params: MutableMap<String, Any>
) : AnalyticsEvent(eventName, params) {
    private val deviceInformation: DeviceInfo by KoinJavaComponent.inject(
        DeviceInfo::class.java,
        named("device_information")
    )


    /**
     * Writes into the inherited params map in place and returns this so calls can be chained.
     * Existing "device_ID" or "platform_name" values are overwritten.
     */
    suspend fun addDefaultEvents(): AnalyticsEvents {
        // Fetch the device id and add it to the analytics params
        params["device_ID"] = deviceInformation.getDeviceId()
        // Adding platform name as parameter
        params["platform_name"] = deviceInformation.getPlatformName()
        return this
    }
}
