/*
 * An immutable value describing one debugger session: its subject, status, log level, start and
 * end times, workspace, environment, device and unique ids, and time zone. The constructor checks
 * that all ten fields are non-null. equals, hashCode and toString each cover all ten fields in
 * declaration order, so two instances holding identical values compare equal, hash alike and print
 * alike. This makes instances usable as map keys or set elements.
 */
package inapp.debugger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebuggerInfo {
    @NotNull
    private final String subject;
    @NotNull
    private final DebuggerStatus debuggerStatus;
    @NotNull
    private final String logLevel;
    @NotNull
    private final String startTime;
    @NotNull
    private final String endTime;
    @NotNull
    private final String workspaceId;
    @NotNull
    private final String environment;
    @NotNull
    private final String deviceId;
    @NotNull
    private final String uniqueId;
    @NotNull
    private final String timeZone;

    /**
     * Any null argument makes checkNotNullParameter throw before a field is assigned, so no
     * instance ever holds a null field.
     */
    public DebuggerInfo(@NotNull String subject, @NotNull DebuggerStatus debuggerStatus, @NotNull String logLevel, @NotNull String startTime, @NotNull String endTime, @NotNull String workspaceId, @NotNull String environment, @NotNull String deviceId, @NotNull String uniqueId, @NotNull String timeZone) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(debuggerStatus, "debuggerStatus");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.subject = subject;
        this.debuggerStatus = debuggerStatus;
        this.logLevel = logLevel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.workspaceId = workspaceId;
        this.environment = environment;
        this.deviceId = deviceId;
        this.uniqueId = uniqueId;
        this.timeZone = timeZone;
    }

    @NotNull
    public final DebuggerStatus getDebuggerStatus() {
        return this.debuggerStatus;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final String getEnvironment() {
        return this.environment;
    }

    @NotNull
    public final String getLogLevel() {
        return this.logLevel;
    }

    @NotNull
    public final String getStartTime() {
        return this.startTime;
    }

    @NotNull
    public final String getSubject() {
        return this.subject;
    }

    @NotNull
    public final String getTimeZone() {
        return this.timeZone;
    }

    @NotNull
    public final String getUniqueId() {
        return this.uniqueId;
    }

    @NotNull
    public final String getWorkspaceId() {
        return this.workspaceId;
    }


    /**
     * The identity check gives a quick true for the same instance. Strings are compared by value
     * with Intrinsics.areEqual, while the status uses != because each enum constant is a single
     * instance. The first mismatching field ends the comparison with false.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebuggerInfo)) {
            return false;
        }
        DebuggerInfo debuggerInfo = (DebuggerInfo) other;
        if (!Intrinsics.areEqual(this.subject, debuggerInfo.subject) || this.debuggerStatus != debuggerInfo.debuggerStatus || !Intrinsics.areEqual(this.logLevel, debuggerInfo.logLevel) || !Intrinsics.areEqual(this.startTime, debuggerInfo.startTime) || !Intrinsics.areEqual(this.endTime, debuggerInfo.endTime) || !Intrinsics.areEqual(this.workspaceId, debuggerInfo.workspaceId) || !Intrinsics.areEqual(this.environment, debuggerInfo.environment) || !Intrinsics.areEqual(this.deviceId, debuggerInfo.deviceId) || !Intrinsics.areEqual(this.uniqueId, debuggerInfo.uniqueId) || !Intrinsics.areEqual(this.timeZone, debuggerInfo.timeZone)) {
            return false;
        }
        return true;
    }

    /**
     * Each field's hash is folded in as h = h * 31 + next, starting from subject and ending with
     * timeZone, with int overflow simply wrapping. The enum's hashCode is Object's identity hash,
     * so results stay stable within one process but can differ between runs.
     */
    public int hashCode() {
        return (((((((((((((((((this.subject.hashCode() * 31) + this.debuggerStatus.hashCode()) * 31) + this.logLevel.hashCode()) * 31) + this.startTime.hashCode()) * 31) + this.endTime.hashCode()) * 31) + this.workspaceId.hashCode()) * 31) + this.environment.hashCode()) * 31) + this.deviceId.hashCode()) * 31) + this.uniqueId.hashCode()) * 31) + this.timeZone.hashCode();
    }

    /**
     * Prints every field in a ClassName(name=value, ...) form, with the status rendered through
     * its enum name.
     */
    @NotNull
    public String toString() {
        return "DebuggerInfo(subject=" + this.subject + ", debuggerStatus=" + this.debuggerStatus + ", logLevel=" + this.logLevel + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", workspaceId=" + this.workspaceId + ", environment=" + this.environment + ", deviceId=" + this.deviceId + ", uniqueId=" + this.uniqueId + ", timeZone=" + this.timeZone + ')';
    }
}
