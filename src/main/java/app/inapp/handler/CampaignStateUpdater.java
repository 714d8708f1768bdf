/*
 * Records one more show of a single campaign. update looks the campaign up by id and stops when it
 * is absent; when selfHandledOnly is set it also stops unless the template type is SELF_HANDLED.
 * Otherwise it stores the current time as the repository's last show time, writes a new campaign
 * state with the show count raised by one and that same time while keeping the click status,
 * refreshes the repository cache and logs the value returned by the write. Exceptions are caught
 * and logged, and updateType only appears in the log message.
 */
package app.inapp.handler;

import utils.TimeUtils;

import manager.InAppManager;

import logging.Logger;

import sdk.SdkInstance;

import android.content.Context;

import campaigns.CampaignEntity;

import app.inapp.ImpressionStatus;

import payload.CampaignStateUpdate;
import payload.CampaignPayload;

import repository.CampaignRepository;
import repository.CampaignMapper;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignStateUpdater {
   private final String campaignId;
   private final Context context;
   private final boolean selfHandledOnly;
   private final SdkInstance sdkInstance;
   private final String tag;
   private final ImpressionStatus updateType;

   public CampaignStateUpdater(Context context, SdkInstance sdkInstance, ImpressionStatus updateType, String campaignId, boolean selfHandledOnly) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
      Intrinsics.checkNotNullParameter(updateType, "updateType");
      Intrinsics.checkNotNullParameter(campaignId, "campaignId");
      super();
      this.context = context;
      this.sdkInstance = sdkInstance;
      this.updateType = updateType;
      this.campaignId = campaignId;
      this.selfHandledOnly = selfHandledOnly;
      this.tag = "InApp_9.1.0_UpdateCampaignState";
   }

   public final void update() {
      try {
         Logger.log$default(this.sdkInstance.logger, 0, null, null, new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
               String tag = CampaignStateUpdater.this.tag;
               ImpressionStatus updateType = CampaignStateUpdater.this.updateType;
               String campaignId = CampaignStateUpdater.this.campaignId;
               StringBuilder builder = new StringBuilder();
               builder.append(tag);
               builder.append(" update() : Update State: ");
               builder.append(updateType);
               builder.append(", Campaign-id:");
               builder.append(campaignId);
               return builder.toString();
            }
         }, 7, null);
         // Read once so the repository-wide last show time and the campaign's own state carry the
         // same value.
         long currentTime = TimeUtils.currentTime();
         CampaignRepository repository = InAppManager.INSTANCE.getRepository(this.context, this.sdkInstance);
         CampaignEntity entity = repository.getCampaignById(this.campaignId);
         // An unknown id ends the call quietly, with no log line and no state change.
         if (entity == null) {
            return;
         }

         CampaignPayload payload = (new CampaignMapper()).toCampaignPayload(entity);
         // areEqual accepts null, so a campaign with no template type counts as not self-handled
         // and is skipped when selfHandledOnly is true.
         if (this.selfHandledOnly && !Intrinsics.areEqual(payload.getCampaignMeta().getTemplateType(), "SELF_HANDLED")) {
            Logger.log$default(this.sdkInstance.logger, 0, null, null, new kotlin.jvm.functions.Function0() {
               @Override
               public final String invoke() {
                  return CampaignStateUpdater.this.tag + " update() : Expected template type was self-handled. Not a self handled campaign will ignore update.";
               }
            }, 7, null);
            return;
         }

         // Written before the campaign state, so if the state write throws, the last show time is
         // already updated while the show count is not.
         repository.setLastShowTime(currentTime);
         // Example: a stored show count of 4 is written as 5, with the last show time set to
         // currentTime and the click status copied unchanged; the write is keyed by the payload's
         // campaign id.
         int count = repository.updateCampaignState(new CampaignStateUpdate(payload.getCampaignState().getShowCount() + 1L, currentTime, payload.getCampaignState().getClickStatus()), payload.getCampaignMeta().getCampaignId());
         repository.refreshCache();
         Logger.log$default(this.sdkInstance.logger, 0, null, null, new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
               String tag = CampaignStateUpdater.this.tag;
               String campaignId = CampaignStateUpdater.this.campaignId;
               int updated = count;
               StringBuilder builder = new StringBuilder();
               builder.append(tag);
               builder.append(" update() : State Updates: ");
               builder.append(campaignId);
               builder.append(", Count: ");
               builder.append(updated);
               return builder.toString();
            }
         }, 7, null);
      } catch (Exception e) {
         Logger.log$default(this.sdkInstance.logger, 1, e, null, new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
               return CampaignStateUpdater.this.tag + " update() : ";
            }
         }, 4, null);
      }

   }
}
