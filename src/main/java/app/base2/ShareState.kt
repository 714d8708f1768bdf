/*
 * Holds one process-wide draft of post details that any caller can read or overwrite. reset
 * restores every field to its empty default. It assigns new list instances rather than clearing
 * the old ones, so lists handed out earlier keep their contents.
 */
package app.base2

import app.category.model.CategoryInfo
import app.client.model.ContentUrl
import com.miriria.domain.entities.creator.tagUser.TaggedUser
import java.util.ArrayList

object ShareState {
    var title: String = ""
    var description: String = ""
    var location: String = ""
    var link: String = ""
    var isCaptionEnabled: Boolean = false
    var isLocationEnabled: Boolean = false
    var mediaCount: Int = 0
    var mentions: List<CategoryInfo> = emptyList()
    var attachments: List<ContentUrl> = arrayListOf()
    var taggedUsers: ArrayList<TaggedUser> = arrayListOf()

    fun reset() {
        title = ""
        description = ""
        location = ""
        link = ""
        isCaptionEnabled = false
        isLocationEnabled = false
        mediaCount = 0
        mentions = emptyList()
        attachments = arrayListOf()
        taggedUsers = arrayListOf()
    }
    fun sortAttachments() {
        // An empty attachment list is never passed on.
        if (attachments.size > 0) {
            hx.n_2.y(attachments)
        }
    }
}
