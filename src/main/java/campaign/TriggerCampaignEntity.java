/*
 * Holds one trigger campaign's settings as a value object: its id, module, JSON path, three long
 * timing values and the most recent primary event. Every field is fixed at construction and read
 * through getters; no setter exists. Equality, hashing and toString all cover the same seven
 * fields in declaration order, so two entities built from equal arguments compare and hash as
 * equal.
 */
package campaign;

import events.Event;

import modules.CampaignModule;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerCampaignEntity {
  private final String campaignId;

  private final CampaignModule campaignModule;

  private final JSONObject campaignPath;

  private final long primaryEventTime;

  private final long campaignExpiryTime;

  private final long allowedDurationForSecondaryCondition;

  /**
   * Not passed to Intrinsics.checkNotNullParameter in the constructor and null-tolerant in hashCode, unlike the other
   * reference fields.
   */
  private Event lastPerformedPrimaryEvent;

  /**
   * A null campaignId, campaignModule or campaignPath makes Intrinsics.checkNotNullParameter
   * throw, naming that parameter. The three long values are stored as given, with no range or
   * ordering check between them.
   */
  public TriggerCampaignEntity(String campaignId, CampaignModule campaignModule,
      JSONObject campaignPath, long primaryEventTime, long campaignExpiryTime,
      long allowedDurationForSecondaryCondition,
      Event lastPerformedPrimaryEvent) {
    super();
    Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(campaignModule, "campaignModule");
        Intrinsics.checkNotNullParameter(campaignPath, "campaignPath");
    this.campaignId = campaignId;
    this.campaignModule = campaignModule;
    this.campaignPath = campaignPath;
    this.primaryEventTime = primaryEventTime;
    this.campaignExpiryTime = campaignExpiryTime;
    this.allowedDurationForSecondaryCondition =
        allowedDurationForSecondaryCondition;
    this.lastPerformedPrimaryEvent = lastPerformedPrimaryEvent;
  }

  public final long getAllowedDurationForSecondaryCondition() {
    return allowedDurationForSecondaryCondition;
  }

  public final long getCampaignExpiryTime() {
    return campaignExpiryTime;
  }

  public final String getCampaignId() {
    return campaignId;
  }

  public final CampaignModule getCampaignModule() {
    return campaignModule;
  }

  public final JSONObject getCampaignPath() {
    return campaignPath;
  }

  public final Event getLastPerformedPrimaryEvent() {
    return lastPerformedPrimaryEvent;
  }

  public final long getPrimaryEventTime() {
    return primaryEventTime;
  }

  @Override
  public boolean equals(Object other) {
    // Same reference returns true at once; otherwise fields are compared in declaration order, and
    // the first mismatch returns false.
    if (this == other) {
      return true;
    }
    if (!(other instanceof TriggerCampaignEntity)) {
      return false;
    }
    TriggerCampaignEntity that = ((TriggerCampaignEntity)other);
    if (!Intrinsics.areEqual(this.campaignId, that.campaignId)) {
      return false;
    }
    // campaignModule is compared by reference identity rather than equals. The string, JSON and
    // event fields go through Intrinsics.areEqual, which treats two nulls as equal.
    if (this.campaignModule != that.campaignModule) {
      return false;
    }
    // This falls back to JSONObject.equals, which org.json does not override, so two distinct path
    // objects with the same content count as different.
    if (!Intrinsics.areEqual(this.campaignPath, that.campaignPath)) {
      return false;
    }
    if (this.primaryEventTime != that.primaryEventTime) {
      return false;
    }
    if (this.campaignExpiryTime != that.campaignExpiryTime) {
      return false;
    }
    if (this.allowedDurationForSecondaryCondition !=
        that.allowedDurationForSecondaryCondition) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastPerformedPrimaryEvent,
        that.lastPerformedPrimaryEvent)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in the same order as equals, so equal entities hash
    // equally; int overflow simply wraps. Long.hashCode XORs the high and low 32 bits, so 5L
    // contributes 5.
    int result = (this.campaignId.hashCode() * 31 +
         this.campaignModule.hashCode()) * 31 +
        this.campaignPath.hashCode();
    return (((((result * 31 + Long.hashCode(this.primaryEventTime)) * 31 +
               Long.hashCode(this.campaignExpiryTime)) *
                  31 +
              Long.hashCode(this.allowedDurationForSecondaryCondition)) *
             31 +
         (this.lastPerformedPrimaryEvent == null ? 0 :
                this.lastPerformedPrimaryEvent.hashCode())));
  }

  @Override
  public String toString() {
    // A null last event prints as "null", and campaignPath prints through JSONObject.toString.
    return "TriggerCampaignEntity(campaignId=" + this.campaignId +
        ", campaignModule=" + this.campaignModule +
        ", campaignPath=" + this.campaignPath +
        ", primaryEventTime=" + this.primaryEventTime +
        ", campaignExpiryTime=" + this.campaignExpiryTime +
        ", allowedDurationForSecondaryCondition=" +
        this.allowedDurationForSecondaryCondition +
        ", lastPerformedPrimaryEvent=" + this.lastPerformedPrimaryEvent + ')';
  }
}
