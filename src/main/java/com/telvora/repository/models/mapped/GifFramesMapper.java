/*
 * Builds a GifFramesItem from a frame DataItem, using "" for a null item, id or URL, and always
 * passing false as the third argument.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.gifFrames.DataItem;

public final class GifFramesMapper implements Mapper<DataItem, GifFramesItem> {
   @Override
   public GifFramesItem mapFrom(DataItem t) {
      String value;
      String frameId;
      if (t != null && (value = t.getFrameId()) != null) {
         frameId = value;
      } else {
         frameId = "";
      }

      if (t != null && (value = t.getFrameUrl()) != null) {
      } else {
         value = "";
      }

      return new GifFramesItem(frameId, value, false);
   }
}
