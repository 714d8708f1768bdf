/*
 * Video resize choices: AUTO and the fit, fill and zoom modes.
 */
package app.player

enum class VideoResizeMode {
    AUTO, RESIZE_MODE_FIT, RESIZE_MODE_FILL, RESIZE_MODE_ZOOM
}
