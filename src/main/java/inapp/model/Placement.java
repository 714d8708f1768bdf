/*
 * Five placement choices, ANY or top, bottom, bottom-left or bottom-right, with cached entries.
 */
package inapp.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Placement {
   ANY,
   TOP,
   BOTTOM,
   BOTTOM_LEFT,
   BOTTOM_RIGHT;

   private static final EnumEntries<Placement> lookup = EnumEntriesKt.enumEntries(values());
}
