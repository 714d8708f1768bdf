/*
 * Collects tracking switches, a ScreenNameTrackingConfig and a set of opted-out activity classes,
 * and derives from the classes a set of fully qualified class names. The derived set is filled
 * once in the main constructor and always ends with the names from PermissionActivityNames added.
 * Unlike the sibling configs, this class builds no serializer of its own; the companion returns a
 * new TrackingOptOutConfigSerializer on each call.
 */
package app.config;

import serializers.TrackingOptOutConfigSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TrackingConfig {

    private final boolean carrierTrackingEnabled;
    private final ScreenNameTrackingConfig screenNameTrackingConfig;
    private final boolean deviceAttributeTrackingEnabled;
    /**
     * May be null; the constructor treats null as no classes.
     */
    private final Set optedOutActivityClasses;
    /**
     * Built once in the constructor from optedOutActivityClasses plus the permission activity
     * names; the getter returns this same set.
     */
    private final Set optedOutActivityNames;

    public static final TrackingConfigCompanion Companion = new TrackingConfigCompanion(null);

    public TrackingConfig(boolean carrierTrackingEnabled, boolean deviceAttributeTrackingEnabled, Set optedOutActivityClasses, ScreenNameTrackingConfig screenNameTrackingConfig) {

        Intrinsics.checkNotNullParameter(screenNameTrackingConfig, "screenNameTrackingConfig");

        this.carrierTrackingEnabled = carrierTrackingEnabled;
        this.deviceAttributeTrackingEnabled = deviceAttributeTrackingEnabled;
        this.optedOutActivityClasses = optedOutActivityClasses;
        this.screenNameTrackingConfig = screenNameTrackingConfig;

        // A LinkedHashSet keeps insertion order and drops repeats, so caller names come first and
        // a permission name already listed is not added twice.
        Set set = new LinkedHashSet();
        this.optedOutActivityNames = set;

        // With null input, the loop is skipped and the set ends up holding only the permission
        // activity names.
        if (optedOutActivityClasses != null) {
            Iterator iterator = optedOutActivityClasses.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to Class, so an element of another type throws
                // ClassCastException during construction.
                String name = ((Class) iterator.next()).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                set.add(name);
            }
        }

        // Added after the caller's names so they are present whatever the caller passes.
        set.addAll(PermissionActivityNames.getPermissionActivityNames());
    }

    public TrackingConfig(boolean carrierTrackingEnabled, boolean deviceAttributeTrackingEnabled, Set optedOutActivityClasses) {
        // Falls back to the screen-name default, which has filtering off.
        this(carrierTrackingEnabled, deviceAttributeTrackingEnabled, optedOutActivityClasses, ScreenNameTrackingConfig.Companion.createDefault());
    }

    public final Set getOptedOutActivityClasses() {
        return this.optedOutActivityClasses;
    }

    public final Set getOptedOutActivityNames() {
        return this.optedOutActivityNames;
    }

    public final ScreenNameTrackingConfig getScreenNameTrackingConfig() {
        return this.screenNameTrackingConfig;
    }

    public final boolean isCarrierTrackingEnabled() {
        return this.carrierTrackingEnabled;
    }

    public final boolean isDeviceAttributeTrackingEnabled() {
        return this.deviceAttributeTrackingEnabled;
    }

    public String toString() {
        boolean carrierTrackingEnabled = this.carrierTrackingEnabled;
        boolean deviceAttributeTrackingEnabled = this.deviceAttributeTrackingEnabled;
        // Prints the derived names rather than the raw classes, so the permission activity names
        // appear in the output.
        Set set = this.optedOutActivityNames;
        return "(isCarrierTrackingEnabled=" + carrierTrackingEnabled + ", isDeviceAttributeTrackingEnabled=" + deviceAttributeTrackingEnabled + ", optedOutActivityNames=" + set + ",screenNameTrackingConfig=" + this.screenNameTrackingConfig + ')';
    }

    public static final class TrackingConfigCompanion {

        public TrackingConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TrackingConfig createDefault() {
            // Both tracking switches are on; the class set comes from EmptySets.getDefaultAllowed
            // and the screen-name config from its own default.
            return new TrackingConfig(true, true, EmptySets.getDefaultAllowed(), ScreenNameTrackingConfig.Companion.createDefault());
        }

        public final KSerializer serializer() {
            return new TrackingOptOutConfigSerializer();
        }

        private TrackingConfigCompanion() {
        }
    }
}
