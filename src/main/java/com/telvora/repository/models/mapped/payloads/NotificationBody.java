/*
 * Holds an event id, a subscription id and a subscribed flag for one notification setting, with
 * plain getters and setters and no serialization annotations.
 */
package com.telvora.repository.models.mapped.payloads;

public final class NotificationBody {
    private String eventId;
    private String subId;
    /**
     * Starts false, but setSubscribed accepts null, so isSubscribed() can then return null and
     * unboxing it in a condition would throw NullPointerException.
     */
    private Boolean isSubscribed = false;

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final String getSubId() {
        return this.subId;
    }

    public final void setSubId(String subId) {
        this.subId = subId;
    }

    public final Boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
