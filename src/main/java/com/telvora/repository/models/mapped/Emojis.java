/*
 * Maps one emoji DataItem onto this object and returns it, turning a null name, path or file name
 * into "" and a null id into 0. imagePath is built by filling the {{image_path}} and {{file_name}}
 * placeholders of the constructor's URL template with the asset path and file name. A tap sends
 * the entity id as text, together with the player name, to the listener.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.Emojis.DataItem;

import kotlin.text.StringsKt;

import listeners.EmojiListener;

public final class Emojis implements Mapper<DataItem, Emojis> {
   private String assetCanonical;
   private int assetEntityId;
   private String assetName;
   private String assetPath;
   /**
    * Fixed for the instance; each mapFrom call fills placeholders from this unchanged template, so
    * repeated calls do not stack replacements.
    */
   private final String playerBaseImageUrl;
   private String imagePath;
   private EmojiListener listener;
   private String playerName;

   public Emojis(String playerBaseImageUrl) {
      this.playerBaseImageUrl = playerBaseImageUrl;
      this.playerName = "";
      this.imagePath = "";
      this.assetPath = "";
      this.assetName = "";
      this.assetCanonical = "";
   }

   public final String getAssetCanonical() {
      return this.assetCanonical;
   }

   public final int getAssetEntityId() {
      return this.assetEntityId;
   }

   public final String getAssetName() {
      return this.assetName;
   }

   public final String getAssetPath() {
      return this.assetPath;
   }

   public final String getImagePath() {
      return this.imagePath;
   }

   public final EmojiListener getListener() {
      return this.listener;
   }

   public final String getPlayerName() {
      return this.playerName;
   }

   public final void onItemClicked() {
      EmojiListener listener = this.listener;
      if (listener != null) {
         listener.onItemClick(String.valueOf(this.assetEntityId), this.playerName, false);
      }

   }

   public final void setAssetCanonical(String assetCanonical) {
      this.assetCanonical = assetCanonical;
   }

   public final void setAssetEntityId(int assetEntityId) {
      this.assetEntityId = assetEntityId;
   }

   public final void setAssetName(String assetName) {
      this.assetName = assetName;
   }

   public final void setAssetPath(String assetPath) {
      this.assetPath = assetPath;
   }

   public final void setImagePath(String imagePath) {
      this.imagePath = imagePath;
   }

   public final void setListener(EmojiListener listener) {
      this.listener = listener;
   }

   public final void setPlayerName(String playerName) {
      this.playerName = playerName;
   }

   @Override
   public Emojis mapFrom(DataItem t) {
      String value = t.getPrimaryEntName();
      if (value == null) {
         value = "";
      }

      this.playerName = value;
      Integer primaryEntId = t.getPrimaryEntId();
      int entityId;
      if (primaryEntId != null) {
         entityId = primaryEntId;
      } else {
         // A missing primary entity id becomes 0, which onItemClicked later sends as "0".
         entityId = 0;
      }

      this.assetEntityId = entityId;
      value = t.getAssetFilePath();
      if (value == null) {
         value = "";
      }

      this.assetPath = value;
      value = t.getAssetFileName();
      if (value == null) {
         value = "";
      }

      this.assetName = value;
      value = t.getCanonical();
      if (value == null) {
         value = "";
      }

      this.assetCanonical = value;
      // Every occurrence of each placeholder is replaced. With template
      // "base/{{image_path}}/{{file_name}}", path "p" and name "a.png", the result is
      // "base/p/a.png". Unlike EmojisDetail, no "/" is added before the file name, so the template
      // must carry any separator.
      String withPath = StringsKt.replace(this.playerBaseImageUrl, "{{image_path}}", this.assetPath, false);
      this.imagePath = StringsKt.replace(withPath, "{{file_name}}", this.assetName, false);
      return this;
   }
}
