/*
 * Row model for an emoji list: both click handlers pass the asset name and image path to the
 * listener and differ only in the last flag.
 */
package com.telvora.repository.models.mapped

import app.base2.EmojiListener

class EmojiItem {
    var assetEntityId: Int = 0
    var fileType: Int = 0
    var viewType: Int = 0
    var headerTitle = ""
    var playerName = ""
    var imagePath = ""
    var assetName = ""
    var listener: EmojiListener? = null

    fun onItemClicked() {
        listener?.onEmojiClicked(assetName, imagePath , false)
    }
    fun onShareClicked() {
        listener?.onEmojiClicked(assetName, imagePath , true)
    }
}
