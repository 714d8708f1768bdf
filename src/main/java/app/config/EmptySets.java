package app.config;

import i9.Q_2;

import java.util.Set;

/**
 * Static sets built once. The same instance is returned to every caller, and the OptOutConfig
 * default stores it directly.
 */
public abstract class EmptySets {
   private static final Set defaultOptOut = Q_2.e();
   private static final Set defaultAllowed = Q_2.e();
   private static final Set defaultExcluded = Q_2.e();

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
