/*
 * Flattens a notification Content into one display list of section headers and notification rows.
 * mapFrom rebuilds the mutable fields on every call, adds a "NEW" header (viewType 0) and rows for
 * input.new, then an "EARLIER" header and rows for input.earlier, and returns this.
 * createNotificationObject turns each item into at most two rows (viewType 1): a reply row and a
 * reaction row, each built by getNotificationData from the first user entry of that kind. Rows of
 * one section are sorted with MillisComparator before being appended after that section's header.
 * Comment ids from the new section are gathered and joined into allNewCommentsId.
 */
package com.telvora.repository.models.mapped

import analytics.DateUtils
import com.telvora.repository.models.api.miNotification.Content
import com.telvora.repository.models.api.miNotification.EarlierItem
import com.telvora.repository.models.api.miNotification.NotificationDataType
import com.telvora.repository.models.api.miNotification.UserDataItem
import java.util.Collections

class NotificationListMapper constructor(private val playerBaseImageUrl: String) :
    Mapper<Content?, NotificationListMapper> {

    /**
     * Output list mixing header entries (viewType 0) and rows (viewType 1), in section order.
     */
    var notificationList = ArrayList<Notification>()
    /**
     * Number of rows in the new section, not counting its header; stays 0 when there are no new
     * items.
     */
    var notificationCount: Int = 0
    /**
     * Comma-separated comment ids of the new-section rows, for example "12,34", or "" when there
     * are none.
     */
    var allNewCommentsId: String? = ""
    /**
     * Collects the new-section comment ids while rows are built; mapFrom joins it into
     * allNewCommentsId.
     */
    var commentIdArray = ArrayList<Int?>()

    override fun mapFrom(input: Content?): NotificationListMapper {
        // Resetting here keeps a reused mapper from adding one mapping's rows onto the previous
        // mapping's rows.
        notificationList = ArrayList()
        commentIdArray = ArrayList()
        notificationCount = 0

        if (input != null && !input.new.isNullOrEmpty()) {
            val header = Notification()
            header.viewType = 0
            header.headerTitle = "NEW"
            notificationList.add(header)

            createNotificationObject(input.new as List<EarlierItem>, true)
            // The list was just reset, so size minus the header is exactly the new rows; for
            // example, a header plus 3 rows gives 3.
            notificationCount = notificationList.size - 1
        }
        if (input != null && !input.earlier.isNullOrEmpty()) {
            val header = Notification()
            header.viewType = 0
            header.headerTitle = "EARLIER"
            notificationList.add(header)

            createNotificationObject(input.earlier as List<EarlierItem>, false)
        }

        // ArrayList.toString gives "[12, 34]", and stripping the brackets and spaces leaves
        // "12,34"; an empty list gives "".
        allNewCommentsId = commentIdArray.toString().replace("[", "").replace("]", "").replace(" ", "")

        return this
    }

    /**
     * Method to create two different notification object.
     * First notification object is for reply, second is for reaction
     * @param notificationItems The first parameter is a List having Earlier objects
     * @param isCallForNew Second boolean is to identify get CommentId
     */
    fun createNotificationObject(notificationItems: List<EarlierItem>, isCallForNew: Boolean) {
        // Rows are held here so that sorting covers only this section and never moves its header.
        val groupRows = ArrayList<Notification>()

        for (data in notificationItems) {
            val reactionList = ArrayList<UserDataItem?>()
            val replyList = ArrayList<UserDataItem?>()

            // With null or empty userData both lists stay empty, so neither lookup below finds
            // data and the item adds no row.
            if (data.userData != null && data.userData.size > 0) {
                for (nData in data.userData) {
                    // reaction id 4 marks a reply
                    if (nData != null) {
                        if (nData.reactionId == 4) {
                            replyList.add(nData)
                        } else {
                            reactionList.add(nData)
                        }
                    } else {
                        // A null entry goes to the reactions list, and if it comes first the
                        // reaction lookup finds no data and the item gets no reaction row.
                        reactionList.add(nData)
                    }
                }
            }
            data.reactions = reactionList
            data.replies = replyList

            // The lookup works on a copy, so the notificationData it sets for replies is not left
            // on data when reactions are looked up.
            val replies =
                getNotificationData(data.copy(), NotificationDataType.REPLIES)

            // An empty EarlierItem returned by the lookup has no notificationData, so it fails
            // this check and adds no row.
            if (replies.notificationData != null && replies.notificationData?.reactionDate != null) {
                val repliesObject = Notification()
                repliesObject.viewType = 1
                repliesObject.commentId = replies.notificationData?.commentId
                repliesObject.reactionId = replies.notificationData?.reactionId
                repliesObject.userId = replies.notificationData?.userId
                repliesObject.userFullName = replies.notificationData?.userFullName
                repliesObject.profilePictureUrl = replies.notificationData?.profilePictureUrl
                repliesObject.reactionDate = replies.notificationData?.reactionDate
                repliesObject.customImage = replies.notificationData?.isCustomImage
                // With a single reply this reads "<userFullName> replied to your comment".
                repliesObject.extraText =
                    "${replies.notificationData?.userFullName} ${replies.notificationData?.extraText}"
                // If notificationDateMillis is null here, !! throws a NullPointerException.
                repliesObject.notificationDateMillis = replies.notificationDateMillis!!

                // Only new-section ids are kept, so allNewCommentsId never holds ids from earlier
                // items.
                if (isCallForNew) {
                    commentIdArray.add(replies.notificationData?.commentId)
                }
                groupRows.add(repliesObject)
            }

            val reactions =
                getNotificationData(data.copy(), NotificationDataType.REACTIONS)
            if (reactions.notificationData != null && reactions.notificationData?.reactionDate != null) {
                val reactionsObject = Notification()
                reactionsObject.viewType = 1
                reactionsObject.commentId = reactions.notificationData?.commentId
                reactionsObject.reactionId = reactions.notificationData?.reactionId
                reactionsObject.userId = reactions.notificationData?.userId
                reactionsObject.userFullName = reactions.notificationData?.userFullName
                reactionsObject.profilePictureUrl = reactions.notificationData?.profilePictureUrl
                reactionsObject.reactionDate = reactions.notificationData?.reactionDate
                reactionsObject.customImage = reactions.notificationData?.isCustomImage
                reactionsObject.extraText =
                    "${reactions.notificationData?.userFullName} ${reactions.notificationData?.extraText}"
                reactionsObject.notificationDateMillis = reactions.notificationDateMillis!!

                if (isCallForNew) {
                    commentIdArray.add(reactions.notificationData?.commentId)
                }
                groupRows.add(reactionsObject)
            }
        }

        // Sorting runs after every item has been processed, so rows from different items can
        // interleave in the final order.
        Collections.sort(groupRows, MillisComparator())
        notificationList.addAll(groupRows)
    }

    /**
     * Method to Create Replies Earlier/New object or reactions earlier/new Object.
     * @param notification Data is Earlier/New data
     * @param key eg: REPLIES or REACTIONS.
     * Enum is made for creating different types of notifications
     */
    fun getNotificationData(notification: EarlierItem, key: NotificationDataType): EarlierItem {

        // The first entry of the requested kind stands for the whole group, and its date, id and
        // name become the row's own.
        if (key == NotificationDataType.REACTIONS) {
            if (notification.reactions != null && notification.reactions!!.size > 0) notification.notificationData =
                notification.reactions!![0] else return EarlierItem()
        } else if (key == NotificationDataType.REPLIES) {
            if (notification.replies != null && notification.replies!!.size > 0) notification.notificationData =
                notification.replies!![0] else return EarlierItem()
        }

        // An entry without a commentId counts as no data and returns a fresh EarlierItem.
        if (notification.notificationData != null && notification.notificationData!!.commentId != null) {

            val string = StringBuilder()
            // After this, reactionDate holds the formatted display text rather than the ISO
            // string, and the parsed value lives in notificationDateMillis.
            notification.notificationDateMillis = DateUtils.companion.parseIsoTimestamp(notification.notificationData?.reactionDate)
            // If parsing yields null, this formats 0, while notificationDateMillis itself stays
            // null.
            notification.notificationData?.reactionDate = DateUtils.companion.formatTimestamp(notification.notificationDateMillis ?: 0)

            if (key == NotificationDataType.REACTIONS) {
                // The count leaves out the representative entry; for example, 3 reactions add "
                // and 2 other people have ".
                if (notification.reactions != null && notification.reactions!!.size > 1) string.append(" and " + (notification.reactions!!.size - 1) + " other people have ")
            } else if (key == NotificationDataType.REPLIES) {
                if (notification.replies != null && notification.replies!!.size > 1) string.append(" and " + (notification.replies!!.size - 1) + " other people have ")
            }

            // For the REPLIES key the representative always has id 4 because of the split in
            // createNotificationObject, so those rows always read "replied".
            if (notification.notificationData?.reactionId == 4) {
                string.append("replied ")
            } else string.append("reacted ")

            string.append("to your comment")

            notification.notificationData?.extraText = string.toString()

            return notification
        } else return EarlierItem()
    }
}
