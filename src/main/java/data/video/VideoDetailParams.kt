/*
 * Bundles an asset id with a limit and an offset, the usual pair for paging.
 */
package data.video

data class VideoDetailParams(
    val assetId: String,
    val limit: Int,
    val offset: Int
)
