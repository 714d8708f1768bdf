package com.telvora.repository.models.mapped

/**
 * One row of the notifications list: a "NEW"/"EARLIER" header (viewType 0) or a reaction or reply
 * to the user's comment (viewType 1), sorted by notificationDateMillis.
 */
class Notification {
    var viewType: Int = 0
    var headerTitle: String? = null
    var commentId: Int? = null
    var reactionId: Int? = null
    var userId: Int? = null
    var userFullName: String? = null
    var profilePictureUrl: String? = null
    var reactionDate: String? = null
    var customImage: Int? = null
    var extraText: String? = null
    var notificationDateMillis: Long = 0

    /** The list adapter sets itself here when it binds the row; a tap on the row hands it the comment id. */
    var listener: app.base2.ClickListener? = null

    fun itemClick() {
        listener?.onClick(commentId.toString())
    }
}
