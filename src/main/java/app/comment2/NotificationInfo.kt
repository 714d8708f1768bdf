/*
 * List response holding a total, rail items grouped by date, and a flat list of rail items.
 */
package app.comment2

import app.network2.BaseResponse

data class NotificationInfo(
    val total: Int,
    val data: List<NotificationItem>,
    val item: List<NotificationRailItem>
) : BaseResponse()
