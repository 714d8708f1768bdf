/*
 * Maps one player record into this same object and returns it, so each instance stands for one
 * player. mapFrom copies the text fields with "" for nulls, defaults the captain and wicket-keeper
 * flags to "0", sets the boolean captain only for "1", then splits the name and builds the image
 * URL from the template. The string getters throw until mapFrom or the matching setter has run,
 * and onClick sends the id to an optional ClickListener.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.telvora.repository.models.api.squads.PlayerItem;
import com.telvora.repository.models.api.squads.SportSpecificKeys;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.base2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class Squads extends Tracker implements Mapper<PlayerItem, Squads> {
  private final String basePlayerImageUrl;

  private ClickListener listener;

  /**
   * These text fields are null until mapFrom or their setters run; their getters throw before
   * then, and the setters reject null.
   */
  public String id;

  public String jersey_number;

  public String short_name;

  /**
   * Text flags from the API; mapFrom stores "0" when a flag is missing, so after mapping they are
   * never null.
   */
  public String is_captain;

  public String is_wicket_keeper;

  public String skill_id;

  public String skill_name;

  public String name;

  public String nationality;

  public String playerImageUrl;

  private String firstName;

  /**
   * splitPlayerName appends words here without clearing it first, so it must be "" before the
   * split; the constructor starts it there.
   */
  private String lastName;

  /**
   * Becomes true only through mapFrom, when is_captain is "1", or through setCaptain; mapFrom
   * never sets it back to false.
   */
  private boolean captain;

  public Squads(String basePlayerImageUrl) {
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

  public final String getJersey_number() {
    String jersey_number = this.jersey_number;
    if (jersey_number == null) {
      Intrinsics.throwUninitializedPropertyAccessException("jersey_number");
      jersey_number = (String)null;
    }

    return jersey_number;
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

  public final String getNationality() {
    String nationality = this.nationality;
    if (nationality == null) {
      Intrinsics.throwUninitializedPropertyAccessException("nationality");
      nationality = (String)null;
    }

    return nationality;
  }

  public final String getPlayerImageUrl() {
    String playerImageUrl = this.playerImageUrl;
    if (playerImageUrl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playerImageUrl");
      playerImageUrl = (String)null;
    }

    return playerImageUrl;
  }

  public final String getShort_name() {
    String short_name = this.short_name;
    if (short_name == null) {
      Intrinsics.throwUninitializedPropertyAccessException("short_name");
      short_name = (String)null;
    }

    return short_name;
  }

  public final String getSkill_id() {
    String skill_id = this.skill_id;
    if (skill_id == null) {
      Intrinsics.throwUninitializedPropertyAccessException("skill_id");
      skill_id = (String)null;
    }

    return skill_id;
  }

  public final String getSkill_name() {
    String skill_name = this.skill_name;
    if (skill_name == null) {
      Intrinsics.throwUninitializedPropertyAccessException("skill_name");
      skill_name = (String)null;
    }

    return skill_name;
  }

  public final String is_captain() {
    String is_captain = this.is_captain;
    if (is_captain == null) {
      Intrinsics.throwUninitializedPropertyAccessException("is_captain");
      is_captain = (String)null;
    }

    return is_captain;
  }

  public final String is_wicket_keeper() {
    String is_wicket_keeper = this.is_wicket_keeper;
    if (is_wicket_keeper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("is_wicket_keeper");
      is_wicket_keeper = (String)null;
    }

    return is_wicket_keeper;
  }

  public final void onClick() {
    ClickListener listener = this.listener;
    // getId throws if the id was never set, so a click before mapping fails rather than passing
    // null.
    if (listener != null) {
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

  public final void setJersey_number(String jersey_number) {
    Intrinsics.checkNotNullParameter(jersey_number, "<set-?>");
    this.jersey_number = jersey_number;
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

  public final void setNationality(String nationality) {
    Intrinsics.checkNotNullParameter(nationality, "<set-?>");
    this.nationality = nationality;
  }

  public final void setPlayerImageUrl(String playerImageUrl) {
    Intrinsics.checkNotNullParameter(playerImageUrl, "<set-?>");
    this.playerImageUrl = playerImageUrl;
  }

  public final void setShort_name(String short_name) {
    Intrinsics.checkNotNullParameter(short_name, "<set-?>");
    this.short_name = short_name;
  }

  public final void setSkill_id(String skill_id) {
    Intrinsics.checkNotNullParameter(skill_id, "<set-?>");
    this.skill_id = skill_id;
  }

  public final void setSkill_name(String skill_name) {
    Intrinsics.checkNotNullParameter(skill_name, "<set-?>");
    this.skill_name = skill_name;
  }

  public final void set_captain(String is_captain) {
    Intrinsics.checkNotNullParameter(is_captain, "<set-?>");
    this.is_captain = is_captain;
  }

  public final void set_wicket_keeper(String is_wicket_keeper) {
    Intrinsics.checkNotNullParameter(is_wicket_keeper, "<set-?>");
    this.is_wicket_keeper = is_wicket_keeper;
  }

  /**
   * Reads getName(), so the name must be set first; example: "Ann Mary Lee" gives firstName "Ann"
   * and lastName "Mary Lee".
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
            // After previous(), nextIndex() points at the non-empty part just returned, so +1
            // keeps it and everything before it; ["Ann", "Lee", ""] gives take 2.
            trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
            break found;
          }
        }
      }

      // An empty or all-whitespace name reaches here, so no words are kept and lastName keeps its
      // value.
      trimmed = (Collection)CollectionsKt.emptyList();
    }
    String[] words = (String[])trimmed.toArray(new String[0]);
    // firstName is empty when no words remain.
    firstName = words.length > 0 ? words[0] : "";
    ArraysKt.getOrNull(words, 0);
    int count = words.length;

    // Appends words 1 onward, each after one space; trim removes the leading space while lastName
    // is still empty. For "Ann Mary Lee": "Mary", then "Mary Lee".
    for(int index = 1; index < count; ++index) {
      String word = words[index];
      this.lastName = StringsKt.trim((CharSequence) (" " + lastName + " " + word)).toString();
    }

  }

  @Override
  public Squads mapFrom(PlayerItem t) {
    String value;
    // Every text field gets a non-null value, "" when the API sends none, so the getters no longer
    // throw after this call.
    Intrinsics.checkNotNullParameter(t, "t");
    value = t.getId();
    this.setId(value != null ? value : "");
    value = t.getName();
    this.setName(value != null ? value : "");
    value = t.getShortName();
    this.setShort_name(value != null ? value : "");
    String text = t.getJerseyNumber();
    this.setJersey_number(text != null ? text : "");
    text = t.getSkillId();
    this.setSkill_id(text != null ? text : "");
    text = t.getSkillName();
    this.setSkill_name(text != null ? text: "");
    text = t.getNationality();
    this.setNationality(text != null ? text : "");
    // The keys object is read once per flag; when it is null, both flags become "0".
    SportSpecificKeys sportSpecificKeys = t.getSportSpecificKeys();
    value = sportSpecificKeys != null ? sportSpecificKeys.isCaptain() : null;
    if (value == null) {
      value = "0";
    }
    this.set_captain(value);

    sportSpecificKeys = t.getSportSpecificKeys();
    value = sportSpecificKeys != null ? sportSpecificKeys.isWicketKeeper() : null;

    if (value == null) {
      value = "0";
    }
    this.set_wicket_keeper(value);

    // The id is read again here for the image URL.
    value = t.getId();
    // Only the exact text "1" (what the server sends for a captain) sets the flag; "0" or any
    // other value leaves it unchanged.
    if (this.is_captain().equals("1")) {
      this.captain = true;
    }
    // Runs after setName, since the split reads the name through getName.
    this.splitPlayerName();
    // Every "{{player_id}}" in the template, matched ignoring case, is replaced by the id.
    this.setPlayerImageUrl(StringsKt.replace(this.basePlayerImageUrl, "{{player_id}}", String.valueOf(value), true));
    return this;
  }
}
