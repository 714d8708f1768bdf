package helper

import app.category.model.CategoryInfo
import app.client.model.ContentUrl
import com.miriria.domain.entities.creator.tagUser.TaggedUser

/**
 * What the post screens collect while the creator goes back and forth between them and the camera
 * (add more content, edit the cover, pick a category): the picked photos and clips, the chosen
 * cover, the texts typed, the category list and choice, the people tagged. It lives for the
 * process; clear() empties it when a post is sent, saved as a draft or dropped.
 */
object PostContentDataHolder {
    /** The picked photos and clips in order (type and file paths each). */
    var contentList: ArrayList<ContentUrl> = ArrayList()
    /** The item of contentList the cover comes from. */
    var selectedIndex: Int = 0
    /** The cover picked in the cover editor, "" for the first frame of the first clip. */
    var thumbnailUri: String = ""
    var title: String = ""
    var description: String = ""
    var caption: String = ""
    var categoryList: List<CategoryInfo> = emptyList()
    var selectedCategory: String = ""
    var taggedUsers: ArrayList<TaggedUser> = ArrayList()
    /** The camera was opened from the post screen to add another item. */
    var isAddMore: Boolean = false
    /** The post screen is open on content it was already showing (back from the camera or an editor). */
    var isEditing: Boolean = false
    var isEditingPost: Boolean = false
    /** The camera was left with back from the post screen; the next visit starts the content anew. */
    var isBackFromPost: Boolean = false

    /** Drops the picked content and the cover choice (the texts and the category stay). */
    fun resetContents() {
        contentList.clear()
        selectedIndex = 0
        thumbnailUri = ""
    }

    /** Drops the item added last (the one the camera was opened for when the creator came back without it). */
    fun removeLastItem() {
        if (contentList.isNotEmpty()) {
            contentList.removeAt(contentList.size - 1)
        }
        if (selectedIndex >= contentList.size) {
            selectedIndex = 0
        }
    }

    fun clear() {
        resetContents()
        title = ""
        description = ""
        caption = ""
        categoryList = emptyList()
        selectedCategory = ""
        taggedUsers = ArrayList()
        isAddMore = false
        isEditing = false
        isEditingPost = false
        isBackFromPost = false
    }
}
