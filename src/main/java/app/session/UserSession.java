/*
 * Holds one user session: its id, start time, attribution source and last interaction time. Only
 * the source and last interaction time can change after construction. All four fields take part in
 * equals, hashCode and toString.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * This data class is used to represent the User session information
 */
public final class UserSession {

    private final String sessionId;

    private final String startTime;

    /**
     * Mutable and may be null.
     */
    private SessionSource source;

    /**
     * Mutable, and it changes both equals and hashCode. An instance used as a hash key or set
     * element must not be updated while stored, or lookups stop finding it.
     */
    private long lastInteractionTime;

    public UserSession(String sessionId, String startTime, SessionSource source, long lastInteractionTime) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(startTime, "startTime");

        this.sessionId = sessionId;
        this.startTime = startTime;
        this.source = source;
        this.lastInteractionTime = lastInteractionTime;
    }

    public final long getLastInteractionTime() {
        return lastInteractionTime;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final SessionSource getSource() {
        return source;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setLastInteractionTime(long lastInteractionTime) {
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserSession)) return false;

        UserSession userSession = (UserSession) other;

        // Compare fields
        if (!Intrinsics.areEqual(sessionId, userSession.sessionId)) return false;
        // areEqual is null-safe, so two sessions with null sources compare equal on that field.
        if (!Intrinsics.areEqual(startTime, userSession.startTime)) return false;
        if (!Intrinsics.areEqual(source, userSession.source)) return false;
        return lastInteractionTime == userSession.lastInteractionTime;
    }

    public final void setSource(SessionSource source) {
        this.source = source;
    }

    @Override
    public int hashCode() {
        int result = sessionId.hashCode();
        result = 31 * result + startTime.hashCode();
        // A null source contributes 0, consistent with equals treating two null sources as equal.
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + Long.hashCode(lastInteractionTime);
        return result;
    }

    @Override
    public String toString() {
        return "UserSession(sessionId=" + sessionId +
                ", startTime=" + startTime +
                ", source=" + source +
                ", lastInteractionTime=" + lastInteractionTime + ")";
    }

}
