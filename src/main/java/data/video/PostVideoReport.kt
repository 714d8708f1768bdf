/*
 * Holds the same four report fields as PostReportRequest, with no Gson naming annotations.
 */
package data.video

data class PostVideoReport(
    val userId: String,
    val actingUserId: String,
    val assetId: String,
    val reason: String
)
