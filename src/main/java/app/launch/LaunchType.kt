package app.launch

/**
 * APP: the SDK is opened from a host app; SDK: it runs as its own app.
 */
enum class LaunchType {
    APP, SDK
}
