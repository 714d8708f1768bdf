/*
 * Wraps one API frame entry, which may be null, as a GifFramesItem with empty-string defaults and
 * false as its third argument.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.gifFrames.DataItem

class GifFramesMapper():Mapper<DataItem?,GifFramesItem> {
    override fun mapFrom(t: DataItem?): GifFramesItem {
        val frameUrl = t?.frameUrl ?:""
        val frameId = t?.frameId ?:""
        return GifFramesItem(frameId,frameUrl,false)
    }

}
