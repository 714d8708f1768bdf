/*
 * Mutable row model for an emoji list. EmojisDetail fills it, using viewType 0 for group headers
 * and 1 or 2 for emoji entries. String fields start as "" and ints as 0; listener alone can be
 * null. Both click methods call the same listener method with assetName and imagePath, and the
 * last argument is false for a tap and true for share.
 */
package com.telvora.repository.models.mapped;

import listeners.EmojiListener;

public final class EmojiItem {
   private int assetEntityId;
   private String assetName;
   /**
    * fileType and assetEntityId are not set by EmojisDetail, so they stay 0 unless a caller sets
    * them.
    */
   private int fileType;
   private String headerTitle;
   private String imagePath;
   private EmojiListener listener;
   private String playerName;
   private int viewType;

   public EmojiItem() {
      this.headerTitle = "";
      this.playerName = "";
      this.imagePath = "";
      this.assetName = "";
   }

   public final int getAssetEntityId() {
      return this.assetEntityId;
   }

   public final String getAssetName() {
      return this.assetName;
   }

   public final int getFileType() {
      return this.fileType;
   }

   public final String getHeaderTitle() {
      return this.headerTitle;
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

   public final int getViewType() {
      return this.viewType;
   }

   /**
    * With no listener, both click methods return without effect and the click is dropped.
    */
   public final void onItemClicked() {
      EmojiListener listener = this.listener;
      if (listener != null) {
         listener.onItemClick(this.assetName, this.imagePath, false);
      }

   }

   public final void onShareClicked() {
      EmojiListener listener = this.listener;
      if (listener != null) {
         listener.onItemClick(this.assetName, this.imagePath, true);
      }

   }

   public final void setAssetEntityId(int assetEntityId) {
      this.assetEntityId = assetEntityId;
   }

   public final void setAssetName(String assetName) {
      this.assetName = assetName;
   }

   public final void setFileType(int fileType) {
      this.fileType = fileType;
   }

   public final void setHeaderTitle(String headerTitle) {
      this.headerTitle = headerTitle;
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

   public final void setViewType(int viewType) {
      this.viewType = viewType;
   }
}
