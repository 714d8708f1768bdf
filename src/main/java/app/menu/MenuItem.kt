/*
 * Omitting uriAction means type must then be passed as a named argument.
 */
package app.menu

data class MenuItem(
    val title: String,
    val icon: Int,
    val uriAction: String = "",
    val type: MenuItemType
)
