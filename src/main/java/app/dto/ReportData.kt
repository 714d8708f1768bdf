/*
 * Report payload; assetId and postId are var, so they can be reassigned after construction.
 */
package app.dto

data class ReportData(
    val userId: String,
    val actingUserId: String,
    var assetId: String,
    val reason: String,
    val event: String,
    val type: String,
    var postId: String
)
