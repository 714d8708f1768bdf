/*
 * Holds the display data of one squad row and forwards clicks on it to a SquadClickListener. The
 * string fields must be set before they are read: each getter throws
 * UninitializedPropertyAccessException while its field is null, and each setter rejects null.
 * itemType starts at -1 and jerseyNumber at 0 until set, and the listener may stay null.
 */
package com.telvora.repository.models.mapped;

import squad.ui.SquadClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SquadMappedModel {
  /**
   * Starts at -1, a value onItemClicked ignores; only 1 makes a row clickable.
   */
  private int itemType = -1;

  /**
   * When null, clicks on the row are dropped.
   */
  private SquadClickListener listener;

  public String heading;

  public String playerId;

  public String roleName;

  public String staffName;

  public String positionName;

  public String imageUrl;

  private int jerseyNumber;

  private boolean womanPlayer;

  public String shortName;

  public final String getHeading() {
    String heading = this.heading;
    // The throw call ends the getter here, so the null assignment after it is never reached; every
    // String getter below follows this pattern.
    if (heading == null) {
      Intrinsics.throwUninitializedPropertyAccessException("heading");
      heading = (String)null;
    }

    return heading;
  }

  public final String getImageUrl() {
    String imageUrl = this.imageUrl;
    if (imageUrl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
      imageUrl = (String)null;
    }

    return imageUrl;
  }

  public final int getItemType() {
    return this.itemType;
  }

  public final int getJerseyNumber() {
    return this.jerseyNumber;
  }

  public final SquadClickListener getListener() {
    return this.listener;
  }

  public final String getPlayerId() {
    String playerId = this.playerId;
    if (playerId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playerId");
      playerId = (String)null;
    }

    return playerId;
  }

  public final String getPositionName() {
    String positionName = this.positionName;
    if (positionName == null) {
      Intrinsics.throwUninitializedPropertyAccessException("positionName");
      positionName = (String)null;
    }

    return positionName;
  }

  public final String getRoleName() {
    String roleName = this.roleName;
    if (roleName == null) {
      Intrinsics.throwUninitializedPropertyAccessException("roleName");
      roleName = (String)null;
    }

    return roleName;
  }

  public final String getShortName() {
    String shortName = this.shortName;
    if (shortName == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shortName");
      shortName = (String)null;
    }

    return shortName;
  }

  public final String getStaffName() {
    String staffName = this.staffName;
    if (staffName == null) {
      Intrinsics.throwUninitializedPropertyAccessException("staffName");
      staffName = (String)null;
    }

    return staffName;
  }

  public final boolean getWomanPlayer() {
    return this.womanPlayer;
  }

  // Only items of type 1 react to clicks
  public final void onItemClicked() {
    // The listener receives this model itself, so it can read any field of the clicked row.
    if (itemType == 1) {
      SquadClickListener listener = this.listener;
      if (listener != null) {
        listener.onSquadMappedClick(this);
      }
    }

  }

  public final void setHeading(String heading) {
    Intrinsics.checkNotNullParameter(heading, "<set-?>");
    this.heading = heading;
  }

  public final void setImageUrl(String imageUrl) {
    Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
    this.imageUrl = imageUrl;
  }

  /**
   * Any int is accepted; a value other than 1 leaves the row unclickable.
   */
  public final void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public final void setJerseyNumber(int jerseyNumber) {
    this.jerseyNumber = jerseyNumber;
  }

  /**
   * Passing null turns click forwarding off.
   */
  public final void setListener(SquadClickListener listener) {
    this.listener = listener;
  }

  public final void setPlayerId(String playerId) {
    Intrinsics.checkNotNullParameter(playerId, "<set-?>");
    this.playerId = playerId;
  }

  public final void setPositionName(String positionName) {
    Intrinsics.checkNotNullParameter(positionName, "<set-?>");
    this.positionName = positionName;
  }

  public final void setRoleName(String roleName) {
    Intrinsics.checkNotNullParameter(roleName, "<set-?>");
    this.roleName = roleName;
  }

  public final void setShortName(String shortName) {
    Intrinsics.checkNotNullParameter(shortName, "<set-?>");
    this.shortName = shortName;
  }

  public final void setStaffName(String staffName) {
    Intrinsics.checkNotNullParameter(staffName, "<set-?>");
    this.staffName = staffName;
  }

  public final void setWomanPlayer(boolean womanPlayer) {
    this.womanPlayer = womanPlayer;
  }
}
