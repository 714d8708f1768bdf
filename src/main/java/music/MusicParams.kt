/*
 * Mutable search text with limit and offset values.
 */
package music

data class MusicParams(
    var search: String,
    var limit: Int,
    var offset: Int
)
