/*
 * Immutable value pairing a Firebase token with a device id and type.
 */
package firebase

data class FirebaseTokenRequest(val firebaseToken: String, val deviceId: String, val deviceType: String)
