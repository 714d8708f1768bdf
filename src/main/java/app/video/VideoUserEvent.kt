/*
 * Mutable holder of a message, a status code and a success flag.
 */
package app.video

data class VideoUserEvent(var message: String, var statusCode: Int, var success: Boolean)
