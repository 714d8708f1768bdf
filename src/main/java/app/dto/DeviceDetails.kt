/*
 * Device identity and Firebase token, all required, non-null and reassignable after construction.
 */
package app.dto

data class DeviceDetails(
    var deviceId: String,
    var deviceType: String,
    var firebaseToken: String
)
