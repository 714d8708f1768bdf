/*
 * Turns one team record into a flat list of Squad rows: all players first, then all support staff,
 * with null texts replaced by "" and an image URL built from a template. mapFrom drives the work,
 * calling playerSkill for a player's role and splitPlayerName for the name parts. splitPlayerName
 * returns nothing: it writes into the shared firstName and lastName fields, which mapFrom copies
 * into the row and then clears before the next entry. The id and name fields are overwritten per
 * entry, so they end up holding the last player's id and the last entry's name.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.telvora.repository.models.api.squads.PlayerItem;
import com.telvora.repository.models.api.squads.Players;
import com.telvora.repository.models.api.squads.SportSpecificKeys;
import com.telvora.repository.models.api.squads.SupportStaffItem;
import com.telvora.repository.models.api.squads.TeamItem;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SquadListingMapper extends Tracker implements Mapper<TeamItem, ArrayList<Squad>> {
  /**
   * Stays null until mapFrom or setSquadList assigns it; getSquadList throws before then.
   */
  public ArrayList<Squad> squadList;

  /**
   * May be null; when it is, or when its has_priority flag is false, a player's role is the role
   * text from the API.
   */
  private final JSONObject skillSet;

  /**
   * Template in which every "{{player_id}}", matched without regard to case, is replaced by a
   * player's id; baseStaffImageUrl is used the same way for staff.
   */
  private final String basePlayerImageUrl;

  private final String baseStaffImageUrl;

  private final boolean womenTeam;

  /**
   * Output slot of splitPlayerName; lastName below is appended to there, so both must be "" before
   * each split.
   */
  private String firstName;

  private String lastName;

  private String id;

  private String name;

  public SquadListingMapper(JSONObject skillSet, String basePlayerImageUrl, String baseStaffImageUrl,
      boolean womenTeam) {
    super();
    Intrinsics.checkNotNullParameter(basePlayerImageUrl, "basePlayerImageUrl");
    Intrinsics.checkNotNullParameter(baseStaffImageUrl, "baseStaffImageUrl");
    this.skillSet = skillSet;
    this.basePlayerImageUrl = basePlayerImageUrl;
    this.baseStaffImageUrl = baseStaffImageUrl;
    this.womenTeam = womenTeam;
    this.firstName = "";
    this.lastName = "";
    this.id = "";
    this.name = "";
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getId() {
    return this.id;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final String getName() {
    return this.name;
  }

  public final ArrayList<Squad> getSquadList() {
    ArrayList<Squad> squadList = this.squadList;
    // Throws UninitializedPropertyAccessException here, so the null assignment after it is never
    // reached and the getter never returns null.
    if (squadList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("squadList");
      squadList = (ArrayList<Squad>) null;
    }
    return squadList;
  }

  // With a prioritised skill set the role comes from its "skills" map, keyed by skill id
  private final String playerSkill(String role, String skillId) {
    try {
      JSONObject skillSet = this.skillSet;
      // getBoolean, getJSONObject and getString throw JSONException when a key is missing; the
      // catch passes it on undeclared. Example: has_priority true, skills {"3":"Bowler"}, skillId
      // "3" gives "Bowler" and ignores the role argument.
      if (skillSet != null && skillSet.getBoolean("has_priority")) {
        role = this.skillSet.getJSONObject("skills").getString(skillId);
        if (role != null) {
          return role;
        }
      } else if (role != null) {
        return role;
      }
      // Reached when there is no priority and the role from the API is null.
      return "";
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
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

  public final void setName(String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setSquadList(ArrayList<Squad> squadList) {
    Intrinsics.checkNotNullParameter(squadList, "<set-?>");
    this.squadList = squadList;
  }

  public final void splitPlayerName(String str) {
    Intrinsics.checkNotNullParameter(str, "str");
    // Split on whitespace and drop trailing empty parts
    List parts = (new Regex("\\s+")).split((CharSequence)str, 0);
    Collection trimmed;
    found: {
      if (!parts.isEmpty()) {
        ListIterator iterator = parts.listIterator(parts.size());

        while(iterator.hasPrevious()) {
          if (((String)iterator.previous()).length() != 0) {
            // After previous(), nextIndex() is the index of the element just returned, so +1 keeps
            // it and all before it; ["Ann", "Lee", ""] gives take 2.
            trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
            break found;
          }
        }
      }

      // An empty or all-whitespace name leaves no words, so lastName keeps whatever it held.
      trimmed = (Collection)CollectionsKt.emptyList();
    }
    String[] words = (String[])trimmed.toArray(new String[0]);
    // With no words, firstName is left as "".
    firstName = words.length > 0 ? words[0] : "";
    ArraysKt.getOrNull(words, 0);
    int count = words.length;

    // Appends words 1 onward to lastName with single spaces; trim drops the leading space left by
    // an empty lastName. For "Ann Mary Lee": "Mary", then "Mary Lee".
    for(int index = 1; index < count; ++index) {
      String word = words[index];
      this.lastName = StringsKt.trim((CharSequence) (" " + lastName + " " + word)).toString();
    }

  }

  @Override
  public ArrayList<Squad> mapFrom(TeamItem t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // A new list per call, so a list returned by an earlier call is not appended to.
    setSquadList(new ArrayList<>());
    Players players = t.getPlayers();
    if(players != null) {
      List playerList = players.getPlayer();
      if(playerList != null) {
        Iterator iterator = playerList.iterator();

        while(iterator.hasNext()) {
          PlayerItem item = (PlayerItem)iterator.next();
          Squad squad = new Squad();
          // A null item still produces a row, filled with "" for texts and "0" for the captain
          // flag.
          String value = item != null ? item.getId() : null;
          squad.setId(value == null ? "" : value);
          value = item != null ? item.getId() : null;
          this.id = value == null ? "" : value;
          value = item != null ? item.getName() : null;
          squad.setName(value == null ? "" : value);
          value = item != null ? item.getName() : null;
          this.name = value == null ? "" : value;
          value = item != null ? item.getShortName() : null;
          squad.setShort_name(value == null ? "" : value);
          value = item != null ? item.getJerseyNumber() : null;
          squad.setJersey_number(value == null ? "" : value);
          value = item != null ? item.getSkillId() : null;
          squad.setSkill_id(value == null ? "" : value);
          value = item != null ? item.getSkillName() : null;
          squad.setSkill_name(value == null ? "" : value);
          squad.setRole(this.playerSkill(item != null ? item.getRole() : null, item != null ? item.getSkillId() : null));
          value = item != null ? item.getNationality() : null;
          squad.setNationality(value == null ? "" : value);
          SportSpecificKeys sportSpecificKeys = item != null ? item.getSportSpecificKeys() : null;
          // The captain flag is text: a missing keys object or key gives "0", and only exactly "1"
          // leads to setCaptain(true) below.
          value = sportSpecificKeys != null ? sportSpecificKeys.isCaptain() : null;
          if(value == null) {
            value = "0";
          }

          squad.set_captain(value);
          sportSpecificKeys = item != null ? item.getSportSpecificKeys() : null;
          value = sportSpecificKeys != null ? sportSpecificKeys.isWicketKeeper() : null;
          // areEqual accepts null, so a missing flag simply gives false.
          squad.setWicketKeeper(Intrinsics.areEqual(value, "1"));
          value = item != null ? item.getId() : null;
          if(squad.is_captain().equals("1")) {
            squad.setCaptain(true);
          }

          // Relies on firstName and lastName being "" here, from the constructor for the first
          // entry and from the reset at the end of each earlier one.
          this.splitPlayerName(squad.getName());
          squad.setFirstName(this.firstName);
          squad.setLastName(this.lastName);
          squad.setPlayerImageUrl(StringsKt.replace(this.basePlayerImageUrl, "{{player_id}}", String.valueOf(value), true));
          squad.setSupportStaff(false);
          squad.setWomanPlayer(this.womenTeam);
          this.getSquadList().add(squad);
          // Without this reset the next entry's last name would be appended to this one's.
          this.firstName = "";
          this.lastName = "";
        }
      }
    }

    // Staff rows use roleName for both role and skill_name, take their image from the staff
    // template and are flagged as support staff; the id field is not updated here.
    List staffList = t.getSupportStaff();
    if(staffList != null) {
      Iterator staffIterator = staffList.iterator();

      while(staffIterator.hasNext()) {
        SupportStaffItem staffItem = (SupportStaffItem)staffIterator.next();
        Squad staffSquad = new Squad();
        String staffValue = staffItem != null ? staffItem.getId() : null;
        staffSquad.setId(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getName() : null;
        staffSquad.setName(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getName() : null;
        this.name = staffValue == null ? "" : staffValue;
        staffValue = staffItem != null ? staffItem.getRoleName() : null;
        staffSquad.setRole(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getRoleName() : null;
        staffSquad.setSkill_name(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getRoleId() : null;
        staffSquad.setRoleId(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getNationality() : null;
        staffSquad.setNationality(staffValue == null ? "" : staffValue);
        staffValue = staffItem != null ? staffItem.getId() : null;
        this.splitPlayerName(staffSquad.getName());
        staffSquad.setSupportStaff(true);
        staffSquad.setFirstName(this.firstName);
        staffSquad.setLastName(this.lastName);
        staffSquad.setPlayerImageUrl(StringsKt.replace(this.baseStaffImageUrl, "{{player_id}}", String.valueOf(staffValue), true));
        staffSquad.setWomanPlayer(this.womenTeam);
        this.getSquadList().add(staffSquad);
        this.firstName = "";
        this.lastName = "";
      }
    }

    return this.getSquadList();
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable propagates as itself; the RuntimeException
    // return type is never produced and only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
