/*
 * Three destination kinds: SCREEN, DEEP_LINKING and RICH_LANDING, with a cached entries list.
 */
package inapp.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DestinationType {
   SCREEN,
   DEEP_LINKING,
   RICH_LANDING;

   private static final EnumEntries<DestinationType> lookup = EnumEntriesKt.enumEntries(values());
}
