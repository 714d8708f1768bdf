package app.menu

/**
 * Bottom bar slots; CUSTOMISED is the host app's own item.
 */
enum class MenuItemType {
    CUSTOMISED, FEED, DISCOVER, CREATOR, NOTIFICATION, PROFILE
}
