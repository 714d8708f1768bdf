/*
 * Maps one support staff record into this same object and returns it, so each instance stands for
 * one staff member. mapFrom fills id, name and role name, using "" for nulls, then splits the name
 * into first and last parts and builds the image URL by putting the id into the template. onClick
 * reports the id to an optional ClickListener.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.telvora.repository.models.api.squads.SupportStaffItem;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.base2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SquadSupportStaff extends Tracker implements Mapper<SupportStaffItem, SquadSupportStaff> {
  private final String basePlayerImageUrl;

  private ClickListener listener;

  /**
   * Null until mapFrom or setId runs; getId, and so onClick, throw before then.
   */
  public String id;

  public String name;

  public String playerImageUrl;

  public String role_name;

  private String firstName;

  /**
   * splitPlayerName appends to this without clearing it, so it must be "" before the split; the
   * constructor starts it there.
   */
  private String lastName;

  /**
   * mapFrom never sets this, so it stays false unless setCaptain is called.
   */
  private boolean captain;

  public SquadSupportStaff(String basePlayerImageUrl) {
    super();
    Intrinsics.checkNotNullParameter(basePlayerImageUrl, "basePlayerImageUrl");
    this.basePlayerImageUrl = basePlayerImageUrl;
    this.firstName = "";
    this.lastName = "";
  }

  public final boolean getCaptain() {
    return this.captain;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getId() {
    String id = this.id;
    if (id == null) {
      Intrinsics.throwUninitializedPropertyAccessException("id");
      id = (String)null;
    }

    return id;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final ClickListener getListener() {
    return this.listener;
  }

  public final String getName() {
    String name = this.name;
    if (name == null) {
      Intrinsics.throwUninitializedPropertyAccessException("name");
      name = (String)null;
    }

    return name;
  }

  public final String getPlayerImageUrl() {
    String playerImageUrl = this.playerImageUrl;
    if (playerImageUrl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playerImageUrl");
      playerImageUrl = (String)null;
    }

    return playerImageUrl;
  }

  public final String getRole_name() {
    String role_name = this.role_name;
    if (role_name == null) {
      Intrinsics.throwUninitializedPropertyAccessException("role_name");
      role_name = (String)null;
    }

    return role_name;
  }

  public final void onClick() {
    ClickListener listener = this.listener;
    if (listener != null) {
      // getId throws if the id was never set, so a click before mapping fails rather than passing
      // null.
      listener.onItemClick(this.getId());
    }

  }

  public final void setCaptain(boolean captain) {
    this.captain = captain;
  }

  public final void setFirstName(String firstName) {
    Intrinsics.checkNotNullParameter(firstName, "<set-?>");
    this.firstName = firstName;
  }

  public final void setId(String id) {
    Intrinsics.checkNotNullParameter(id, "<set-?>");
    this.id = id;
  }

  public final void setLastName(String lastName) {
    Intrinsics.checkNotNullParameter(lastName, "<set-?>");
    this.lastName = lastName;
  }

  public final void setListener(ClickListener listener) {
    this.listener = listener;
  }

  public final void setName(String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setPlayerImageUrl(String playerImageUrl) {
    Intrinsics.checkNotNullParameter(playerImageUrl, "<set-?>");
    this.playerImageUrl = playerImageUrl;
  }

  public final void setRole_name(String role_name) {
    Intrinsics.checkNotNullParameter(role_name, "<set-?>");
    this.role_name = role_name;
  }

  /**
   * Reads getName(), so the name must already be set; example: "Ann Mary Lee" gives firstName
   * "Ann" and lastName "Mary Lee".
   */
  public final void splitPlayerName() {
    // Split on whitespace and drop trailing empty parts
    List parts = (new Regex("\\s+"))
        .split((CharSequence)this.getName(), 0);
    Collection trimmed;
    found: {
      if (!parts.isEmpty()) {
        ListIterator iterator = parts.listIterator(parts.size());

        while(iterator.hasPrevious()) {
          if (((String)iterator.previous()).length() != 0) {
            // nextIndex() is the index of the non-empty part just returned, so +1 keeps it and
            // every part before it.
            trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
            break found;
          }
        }
      }

      // An empty or all-whitespace name reaches here and leaves lastName as it was.
      trimmed = (Collection)CollectionsKt.emptyList();
    }
    String[] words = (String[])trimmed.toArray(new String[0]);
    // firstName is empty when no words remain.
    firstName = words.length > 0 ? words[0] : "";
    ArraysKt.getOrNull(words, 0);
    int count = words.length;

    for(int index = 1; index < count; ++index) {
      String word = words[index];
      // trim drops the leading space added while lastName is still empty.
      this.lastName = StringsKt.trim((CharSequence) (" " + lastName + " " + word)).toString();
    }

  }

  @Override
  public SquadSupportStaff mapFrom(SupportStaffItem t) {
    String value;
    Intrinsics.checkNotNullParameter(t, "t");
    value = t.getId();
    this.setId(value != null ? value : "");
    value = t.getName();
    this.setName(value != null ? value : "");
    value = t.getRoleName();
    this.setRole_name(value != null ? value : "");
    // Must follow setName, since the split reads the name through getName.
    this.splitPlayerName();
    // Every "{{player_id}}", ignoring case, becomes the id; a null id from the API was turned into
    // "" above, so the placeholder is then simply removed.
    this.setPlayerImageUrl(StringsKt.replace(this.basePlayerImageUrl, "{{player_id}}", this.getId(), true));
    return this;
  }
}
