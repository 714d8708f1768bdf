/*
 * Flattens grouped API emoji items into one list for a sectioned view. Each group adds a header
 * row with viewType 0, then its child rows. A child gets viewType 1 when secondaryEntId is 223 and
 * 2 otherwise, and an image URL built from the base URL placeholders.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.emojisdetail.ItemsItem

class EmojisDetail(private val playerBaseImageUrl: String):Mapper<List<ItemsItem?>?,List<EmojiItem>> {
    /**
     * Rows pile up across calls because this list is never cleared, so mapping the same input
     * twice repeats every row.
     */
    var emojisDetailList: ArrayList<EmojiItem> = ArrayList()
    override fun mapFrom(t:List<ItemsItem?>?): List<EmojiItem> {
        // A null input returns the current list as it is, which is empty on a first call.
        if (t != null) {
            for (item in t) {
                val emojiItem = EmojiItem().apply{
                    // A null group still adds a header, with an empty title.
                    headerTitle = item?.name ?:""
                    viewType=0
                }
                emojisDetailList.add(emojiItem)
                item?.items?.forEach {
                    val emojiItemChild = EmojiItem().apply {
                        playerName = it?.assetTitle ?: ""
                        viewType = if(it?.secondaryEntId == 223){
                            1
                        }else{
                            2
                        }
                        assetName = it?.downloadFileName ?: ""
                        imagePath =
                            playerBaseImageUrl.replace("{{image_path}}", it?.downloadFilePath ?: "")
                                .replace("{{file_name}}","/"+(it?.downloadFileName ?: ""))
                    }
                    // Entries with download file type 26 are not listed
                    val isVideo = it?.downloadFileType == 26
                    if(!isVideo) {
                        emojisDetailList.add(emojiItemChild)
                    }
                }
            }
        }
        return emojisDetailList
    }
}
