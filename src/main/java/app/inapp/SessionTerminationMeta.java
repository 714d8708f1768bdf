/*
 * Immutable value pairing a SessionTerminationType with a TestInAppMeta, both checked non-null in
 * the constructor. Equality and hashing cover both fields, while only the termination type has a
 * getter. Because the constructor rejects nulls, every instance can hash and compare without null
 * guards on the type.
 */
package app.inapp;

import app.testinapp.TestInAppMeta;

import kotlin.jvm.internal.Intrinsics;

public final class SessionTerminationMeta {
    private final SessionTerminationType sessionTerminationType;
    private final TestInAppMeta testInAppMeta;

    public SessionTerminationMeta(SessionTerminationType sessionTerminationType, TestInAppMeta testInAppMeta) {
        Intrinsics.checkNotNullParameter(sessionTerminationType, "sessionTerminationType");
        Intrinsics.checkNotNullParameter(testInAppMeta, "testInAppMeta");
        this.sessionTerminationType = sessionTerminationType;
        this.testInAppMeta = testInAppMeta;
    }

    public final SessionTerminationType getSessionTerminationType() {
        return this.sessionTerminationType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionTerminationMeta)) {
            return false;
        } else {
            SessionTerminationMeta that = (SessionTerminationMeta)other;
            // Enum constants are singletons, so comparing references is a full equality check for
            // the termination type.
            if (this.sessionTerminationType != that.sessionTerminationType) {
                return false;
            } else {
                // The meta comparison uses null-safe areEqual even though construction already
                // forbids a null meta on either side.
                return Intrinsics.areEqual(this.testInAppMeta, that.testInAppMeta);
            }
        }
    }

    @Override
    public int hashCode() {
        // Both fields are guaranteed non-null, so their hashCode methods are called directly.
        // Multiplying the type's hash by 31 before adding the meta's hash makes the order of the
        // two fields matter, consistent with equals comparing both.
        return this.sessionTerminationType.hashCode() * 31 + this.testInAppMeta.hashCode();
    }

    @Override
    public String toString() {
        return "SessionTerminationMeta(sessionTerminationType=" + this.sessionTerminationType + ", testInAppMeta=" + this.testInAppMeta + ")";
    }
}
