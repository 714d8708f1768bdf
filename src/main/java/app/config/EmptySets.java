/*
 * Provides three shared empty sets from Kotlin's emptySet as blank defaults; OptOutConfig's
 * default takes getDefaultOptOut.
 */
package app.config;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class EmptySets {
   private static final Set defaultOptOut = SetsKt.emptySet();
   private static final Set defaultAllowed = SetsKt.emptySet();
   private static final Set defaultExcluded = SetsKt.emptySet();

   public static final Set getDefaultOptOut() {
      return defaultOptOut;
   }

   public static final Set getDefaultAllowed() {
      return defaultAllowed;
   }

   public static final Set getDefaultExcluded() {
      return defaultExcluded;
   }
}
