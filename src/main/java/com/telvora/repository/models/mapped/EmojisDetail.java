/*
 * Flattens grouped emoji data into one list of EmojiItem rows: for each group, a header row with
 * viewType 0, followed by a row for each entry in that group. An entry whose secondary entity id
 * is 223 gets viewType 1, and every other entry gets viewType 2. Image paths are made by filling
 * the constructor's URL template. The untyped mapFrom casts its argument to List and hands it to
 * the typed overload.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.emojisdetail.ItemsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class EmojisDetail implements Mapper {
   private final String playerBaseImageUrl;
   /**
    * Created once in the constructor and never cleared by mapFrom, so a second call appends to the
    * first call's rows and returns the same list object.
    */
   private ArrayList<EmojiItem> emojisDetailList;

   public EmojisDetail(String playerBaseImageUrl) {
      this.playerBaseImageUrl = playerBaseImageUrl;
      this.emojisDetailList = new ArrayList();
   }

   public final ArrayList<EmojiItem> getEmojisDetailList() {
      return this.emojisDetailList;
   }

   @Override
   public Object mapFrom(Object o) {
      // The cast throws ClassCastException when the argument is not a List.
      return this.mapFrom((List)o);
   }

   public final void setEmojisDetailList(ArrayList<EmojiItem> emojisDetailList) {
      this.emojisDetailList = emojisDetailList;
   }

   public List<EmojiItem> mapFrom(List<ItemsItem> t) {
      // A null input returns the current contents unchanged, which is an empty list on a fresh
      // instance.
      if (t != null) {
         Iterator groupIterator = t.iterator();

         while(groupIterator.hasNext()) {
            ItemsItem group = (ItemsItem)groupIterator.next();
            EmojiItem header = new EmojiItem();
            String title;
            if (group != null && (title = group.getName()) != null) {
            } else {
               title = "";
            }

            header.setHeaderTitle(title);
            header.setViewType(0);
            // The header is added even when the group is null or has no items, so an empty group
            // still gets a title row, with an empty title if the name is null.
            this.emojisDetailList.add(header);
            if (group != null) {
               Iterable items = (Iterable)group.getItems();
               if (items != null) {
                  Iterator itemIterator = items.iterator();

                  while(itemIterator.hasNext()) {
                     ItemsItem entry = (ItemsItem)itemIterator.next();
                     EmojiItem emoji = new EmojiItem();
                     String value;
                     if (entry != null && (value = entry.getAssetTitle()) != null) {
                     } else {
                        value = "";
                     }

                     emoji.setPlayerName(value);
                     Integer secondaryEntId;
                     // A null entry or a null secondary id falls to viewType 2.
                     if (entry != null && (secondaryEntId = entry.getSecondaryEntId()) != null && secondaryEntId == 223) {
                        emoji.setViewType(1);
                     } else {
                        emoji.setViewType(2);
                     }

                     if (entry != null && (value = entry.getDownloadFileName()) != null) {
                     } else {
                        value = "";
                     }

                     emoji.setAssetName(value);
                     String baseImageUrl = this.playerBaseImageUrl;
                     String downloadFilePath;
                     if (entry != null && (downloadFilePath = entry.getDownloadFilePath()) != null) {
                     } else {
                        downloadFilePath = "";
                     }

                     String withPath = StringsKt.replace(baseImageUrl, "{{image_path}}", downloadFilePath, false);
                     // The file segment always starts with '/', and a null file name appends
                     // only "/". Example: path "p" and name "a.gif" with
                     // "base/{{image_path}}{{file_name}}" give "base/p/a.gif".
                     StringBuilder builder = new StringBuilder();
                     builder.append('/');
                     String fileName;
                     if (entry != null) {
                        fileName = entry.getDownloadFileName();
                     } else {
                        fileName = null;
                     }

                     builder.append(fileName != null ? fileName : "");
                     String suffix = builder.toString();
                     String fileSegment = suffix;
                     if (suffix == null) {
                        fileSegment = "";
                     }

                     emoji.setImagePath(StringsKt.replace(withPath, "{{file_name}}", fileSegment, false));
                     // A null entry is still added, with an empty name and asset name and an image
                     // path whose file segment is only "/".
                     if (entry == null) {
                        this.emojisDetailList.add(emoji);
                     } else {
                        // entries with download file type 26 are not listed
                        Integer downloadFileType = entry.getDownloadFileType();
                        if (downloadFileType != null && downloadFileType == 26) {
                           continue;
                        }

                        this.emojisDetailList.add(emoji);
                     }
                  }
               }
            }
         }

         return this.emojisDetailList;
      } else {
         return this.emojisDetailList;
      }
   }
}
