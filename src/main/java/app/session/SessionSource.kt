package app.session

/**
 * Where a session came from (the attribution of a launch): the text fields of a campaign link and
 * any further parameters it carried. Compared by value, since UserSession compares its source.
 */
data class SessionSource(
    val source: String?,
    val medium: String?,
    val campaignName: String?,
    val campaignId: String?,
    val content: String?,
    val term: String?,
    val extras: Map<String, String> = emptyMap()
)
