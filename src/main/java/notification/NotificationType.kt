package notification

/**
 * The events a notification tap acts on (the event name the server sends in a notification's
 * "event"); any other event opens the video it is about.
 */
enum class NotificationType(val value: String) {
    FOLLOW("FOLLOW"),
    REJECT("REJECT"),
    USER_INACTIVE("USER_INACTIVE"),
    INACTIVE("inactive")
}
