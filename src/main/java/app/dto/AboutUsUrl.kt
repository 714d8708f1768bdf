/*
 * Holds the url carried inside an AboutUsDetails payload.
 */
package app.dto

data class AboutUsUrl(
    var url: String
)
