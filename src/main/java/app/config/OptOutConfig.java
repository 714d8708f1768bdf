/*
 * Builds a set of activity class names from the given classes plus the fixed names in
 * TrackerActivities, and keeps the original set and a tracking flag alongside. The default starts
 * from an empty set with tracking off. Companion.serializer returns a new InAppConfigSerializer on
 * each call.
 */
package app.config;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import serializers.InAppConfigSerializer;

public final class OptOutConfig {
   private final Set optOutActivities;
   private final Set activityNames;
   private final boolean trackingEnabled;
   public static final Companion Companion = new Companion(null);

   public final Set getOptOutActivities() {
      return this.optOutActivities;
   }

   public final Set getActivityNames() {
      return this.activityNames;
   }

   public final boolean isTrackingEnabled() {
      return this.trackingEnabled;
   }

   public OptOutConfig(Set optOutActivities, boolean trackingEnabled) {
      this.optOutActivities = optOutActivities;
      this.trackingEnabled = trackingEnabled;
      // Insertion order is kept: the given class names come first, then the tracker names, and
      // duplicates appear once. A null set is skipped, leaving only the tracker names.
      this.activityNames = new LinkedHashSet();
      if (optOutActivities != null) {
         Iterator iterator = optOutActivities.iterator();

         while(iterator.hasNext()) {
            // Every element must be a Class; any other element fails the cast.
            Class it = (Class)iterator.next();
            String name = it.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            this.activityNames.add(name);
         }
      }

      this.activityNames.addAll(TrackerActivities.getActivities());
   }

   @Override
   public String toString() {
      return "(optOutActivities=" + this.optOutActivities + ", activityNames=" + this.activityNames + ')';
   }

   public static final class Companion {
      public final OptOutConfig getDefault() {
         return new OptOutConfig(EmptySets.getDefaultOptOut(), false);
      }

      public final KSerializer serializer() {
         return new InAppConfigSerializer();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
