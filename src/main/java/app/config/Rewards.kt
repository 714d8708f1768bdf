/*
 * Two display flags, both false unless set; ConfigData holds one as a reassignable var.
 */
package app.config

data class Rewards(
    val enable:Boolean = false,
    val showOnDiscover:Boolean = false,
)
