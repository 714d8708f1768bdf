package analytics

import device.DeviceInfo
import app.analytics4.AnalyticsEvent
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

class AnalyticsEvents(
    eventName: String,
    params: MutableMap<String, Any>
) : AnalyticsEvent(eventName, params) {
    // The same map object as the inherited params, typed for writing.
    private val writableParams: MutableMap<String, Any> = params
    private val deviceInformation: DeviceInfo by inject(
        DeviceInfo::class.java,
        named("device_information")
    )


    /**
     * Writes into the inherited params map in place and returns this so calls can be chained.
     * Existing "device_ID" or "platform_name" values are overwritten.
     */
    suspend fun addDefaultEvents(): AnalyticsEvents {
        // Fetch the device id and add it to the analytics params
        writableParams["device_ID"] = deviceInformation.getDeviceId()
        // Adding platform name as parameter
        writableParams["platform_name"] = deviceInformation.getPlatformName()
        return this
    }
}
