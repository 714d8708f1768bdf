/*
 * Fixed set of action kinds, from dismissing and navigating to sharing, copying text, calling,
 * texting and setting text.
 */
package inapp.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionType {
   DISMISS,
   TRACK_DATA,
   NAVIGATE,
   SHARE,
   COPY_TEXT,
   CALL,
   SMS,
   CUSTOM_ACTION,
   CONDITION_ACTION,
   USER_INPUT,
   REQUEST_NOTIFICATION_PERMISSION,
   NAVIGATE_SETTINGS_NOTIFICATIONS,
   RATING_CHANGE,
   SET_TEXT;

   /**
    * Entry list built once from values() and held as a Kotlin EnumEntries view of the constants.
    */
   private static final EnumEntries<ActionType> lookup = EnumEntriesKt.enumEntries(values());
}
