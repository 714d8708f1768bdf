package app.base2

/**
 * The listener a notification-settings row carries; the row holds it for the screen that sets it.
 */
interface ItemCallback2
