/*
 * Read-state response: the BaseResponse status fields plus one IsReadNotificationData payload.
 */
package app.comment2

import app.network2.BaseResponse

data class IsReadNotification(
    val data: IsReadNotificationData
) : BaseResponse()
