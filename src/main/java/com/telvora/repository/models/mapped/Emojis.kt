/*
 * Maps one API emoji entry onto this instance, turning null fields into empty strings or 0. It
 * builds imagePath by filling the {{image_path}} and {{file_name}} placeholders of the base URL
 * given to the constructor.
 */
package com.telvora.repository.models.mapped

import app.base2.EmojiListener
import com.telvora.repository.models.api.Emojis.DataItem

class Emojis(private val playerBaseImageUrl: String) : Mapper<DataItem, Emojis> {
    var assetEntityId = 0

    var playerName: String = ""
    var imagePath: String = ""
    var assetPath: String = ""
    var assetName: String = ""
    var assetCanonical = ""
    var listener: EmojiListener?=null

    fun onItemClicked() {
        // Unlike EmojiItem, this sends the entity id as text and the player name, not the asset.
        listener?.onEmojiClicked(assetEntityId.toString(),playerName,false)
    }
    override fun mapFrom(t: DataItem): Emojis {
        playerName = t.primaryEntName ?: ""
        assetEntityId = t.primaryEntId ?:0
        assetPath = t.assetFilePath ?: ""
        assetName = t.assetFileName ?: ""
        assetCanonical = t.canonical ?: ""

        // Example: base "h/{{image_path}}/{{file_name}}" with path "a" and name "b.png" gives
        // "h/a/b.png". A base without the placeholders stays unchanged.
        imagePath = playerBaseImageUrl.replace("{{image_path}}", assetPath)
        imagePath = imagePath.replace("{{file_name}}", assetName)
        return this
    }
}
