/*
 * Converts an Ipl payload into one flat ArrayList of Squad rows: first a row for each player, then
 * a row for each support-staff member. Every mapFrom call puts a new list into squadList and
 * returns it. Each record's display name goes through splitPlayerName, which writes firstName and
 * lastName. mapFrom copies those onto the Squad and then resets them to "", so the two fields are
 * per-record scratch state and one instance should map only one payload at a time. A null player,
 * staff item or field becomes an empty string, and the row is still added.
 */
package com.telvora.repository.models.mapped;

import android.text.Html;

import kotlin.collections.ArraysKt;

import com.telvora.repository.models.api.customSquad.CustomPlayer;
import com.telvora.repository.models.api.customSquad.Ipl;
import com.telvora.repository.models.api.customSquad.Skill;
import com.telvora.repository.models.api.squads.SupportStaffItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CustomSquadMapper extends Tracker implements Mapper<Ipl, ArrayList<Squad>> {
   private String bio;
   private String firstName;
   /**
    * id and name hold the values from the most recent record that mapFrom processed; they are
    * overwritten for each record and are not cleared afterwards.
    */
   private String id;
   private String lastName;
   private String name;
   /**
    * Copied onto every row, for players and staff alike, through setWomanPlayer.
    */
   private final boolean womenTeam;
   /**
    * Null until the first mapFrom call, so getSquadList returns null before then.
    */
   public ArrayList<Squad> squadList;

   public CustomSquadMapper(boolean womenTeam) {
      this.womenTeam = womenTeam;
      this.name = "";
      this.firstName = "";
      this.lastName = "";
      this.id = "";
      this.bio = "";
   }

   private final String getDataFromHtml(String html) {
      String result;
      if (html != null && html.length() != 0) {
         String current = StringsKt.replace(html, "</li>", "<br/>", false);
         String next = StringsKt.replace(current, "<li>", "<br/>\u2022 ", false);
         current = StringsKt.replace(next, "<ul>", "", false);
         next = StringsKt.replace(current, "</ul>", "<br/>", false);
         result = Html.fromHtml(next, 63).toString();
      } else {
         result = "";
      }

      return result;
   }

   public final String getBio() {
      return this.bio;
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
      return this.squadList;
   }

   public final void setBio(String bio) {
      this.bio = bio;
   }

   public final void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setLastName(String lastName) {
      this.lastName = lastName;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setSquadList(ArrayList<Squad> squadList) {
      this.squadList = squadList;
   }

   /**
    * Splits on runs of whitespace. The first word becomes firstName, and the remaining words,
    * joined by single spaces, become lastName. For "Ravi K Sharma" the loop gives lastName "K" and
    * then "K Sharma". Each join starts from the current lastName, so it must be "" on entry or the
    * old value is kept as a prefix.
    */
   public final void splitPlayerName(String str) {
      List parts = (new Regex("\\s+")).split(str, 0);
      String[] words;
      String joined;
      if (!parts.isEmpty()) {
         // Walks backward to the last non-empty part, and take(nextIndex + 1) keeps every part up
         // to it; for "Ann Lee " the parts are "Ann", "Lee", "" and two words remain.
         ListIterator iterator = parts.listIterator(parts.size());

         // drop trailing empty parts
         List trimmed;
         while(true) {
            if (!iterator.hasPrevious()) {
               trimmed = CollectionsKt.emptyList();
               break;
            }

            String part = (String)iterator.previous();
            if (part.length() != 0) {
               trimmed = CollectionsKt.take((Iterable)parts, iterator.nextIndex() + 1);
               break;
            }
         }

         Collection collection = (Collection)trimmed;
         String[] template = new String[0];
         words = (String[])collection.toArray(template);
      } else {
         List empty = CollectionsKt.emptyList();
         Collection collection = (Collection)empty;
         String[] template = new String[0];
         words = (String[])collection.toArray(template);
      }

      // a blank name has no words to split
      if (words.length == 0) {
         // Returning early leaves firstName and lastName as they were, which is "" when called
         // from mapFrom after the previous record's reset.
         return;
      }

      this.firstName = words[0];
      ArraysKt.getOrNull(words, 0);
      int length = words.length;

      for(int i = 1; i < length; ++i) {
         StringBuilder builder = new StringBuilder();
         builder.append(" ");
         builder.append(this.lastName);
         builder.append(" ");
         builder.append(words[i]);
         // Trimming removes the padding spaces added while lastName is still "", so the first
         // extra word is stored without surrounding spaces.
         joined = StringsKt.trim(builder.toString()).toString();
         this.lastName = joined;
      }

   }

   @Override
   public ArrayList<Squad> mapFrom(Ipl t) {
      // A fresh list on each call means rows from an earlier payload never carry over into this
      // result.
      this.setSquadList(new ArrayList());
      Iterable players = (Iterable)t.getPlayers();
      if (players != null) {
         Iterator playerIterator = players.iterator();

         while(true) {
            if (!playerIterator.hasNext()) {
               break;
            }

            CustomPlayer player = (CustomPlayer)playerIterator.next();
            Squad squad = new Squad();
            Object playerId;
            if (player == null || (playerId = player.getId()) == null) {
               playerId = "";
            }

            squad.setId(playerId.toString());
            if (player == null || (playerId = player.getId()) == null) {
               playerId = "";
            }

            this.id = playerId.toString();
            String value;
            if (player != null && (value = player.getName()) != null) {
            } else {
               value = "";
            }

            squad.setName(value);
            if (player != null && (value = player.getName()) != null) {
            } else {
               value = "";
            }

            this.name = value;
            if (player != null && (value = player.getShortName()) != null) {
            } else {
               value = "";
            }

            squad.setShort_name(value);
            Skill skill = null;
            Skill playerSkill;
            Integer skillId;
            if (player != null && (playerSkill = player.getSkill()) != null) {
               skillId = playerSkill.getId();
            } else {
               skillId = null;
            }

            // String.valueOf on a null Integer yields the text "null", so a missing skill id is
            // stored as "null" rather than "".
            squad.setSkill_id(String.valueOf(skillId));
            if (player != null) {
               skill = player.getSkill();
            }

            // A missing player or skill gives an empty skill name.
            String skillName = skill != null ? skill.getName() : null;
            if (skillName == null) {
               skillName = "";
            }

            squad.setSkill_name(skillName);
            String playerBio;
            if (player != null && (playerBio = player.getBio()) != null) {
            } else {
               playerBio = "";
            }

            squad.setBio(playerBio);
            squad.setWomanPlayer(this.womenTeam);
            if (player != null) {
               player.getId();
            }

            // setCaptain is called only when the Squad's is_captain() returns "1"; otherwise the
            // Squad keeps its default captain state.
            if (squad.is_captain().equals("1")) {
               squad.setCaptain(true);
            }

            // Runs after setName, so it splits the name after a null name has already become "".
            this.splitPlayerName(squad.getName());
            squad.setFirstName(this.firstName);
            squad.setLastName(this.lastName);
            squad.setSupportStaff(false);
            this.getSquadList().add(squad);
            // Both resets are needed because splitPlayerName appends to lastName and returns early
            // on blank names; without them the next row would inherit this record's surname.
            this.firstName = "";
            this.lastName = "";
         }
      }

      // Staff rows are appended after all player rows, so players always come before staff in the
      // returned list.
      Iterable supportStaff = (Iterable)t.getSupportStaff();
      if (supportStaff != null) {
         Iterator staffIterator = supportStaff.iterator();

         while(true) {
            if (!staffIterator.hasNext()) {
               break;
            }

            SupportStaffItem item = (SupportStaffItem)staffIterator.next();
            Squad squad = new Squad();
            String value;
            if (item != null && (value = item.getId()) != null) {
            } else {
               value = "";
            }

            squad.setId(value);
            if (item != null && (value = item.getName()) != null) {
            } else {
               value = "";
            }

            squad.setName(value);
            if (item != null && (value = item.getName()) != null) {
            } else {
               value = "";
            }

            this.name = value;
            if (item != null && (value = item.getRoleName()) != null) {
            } else {
               value = "";
            }

            // For staff, the role name goes into skill_name, so anything reading skill_name shows
            // the role. Role id and nationality are set only on staff rows, not on player rows.
            squad.setSkill_name(value);
            if (item != null && (value = item.getRoleId()) != null) {
            } else {
               value = "";
            }

            squad.setRoleId(value);
            if (item != null && (value = item.getNationality()) != null) {
            } else {
               value = "";
            }

            squad.setNationality(value);
            if (item != null) {
               item.getId();
            }

            this.splitPlayerName(squad.getName());
            squad.setSupportStaff(true);
            squad.setFirstName(this.firstName);
            squad.setLastName(this.lastName);
            squad.setWomanPlayer(this.womenTeam);
            this.getSquadList().add(squad);
            this.firstName = "";
            this.lastName = "";
         }
      }

      return this.getSquadList();
   }
}
