/*
 * Carries a message, a numeric status code and a success flag.
 */
package app.dto

data class UserFollow(val message: String, val statusCode: Int, val success: Boolean)
