/*
 * Immutable value holding a status code, a success flag and a message.
 */
package firebase

data class FirebaseTokenInfo(val statusCode: Int, val success:Boolean, val message: String)
