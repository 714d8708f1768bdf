/*
 * Runs the in-app work tied to an app open. It first checks how long ago the repository last
 * cleared HTML campaign assets; once the 900 threshold is passed it gathers the ids of stored HTML
 * campaigns, has CampaignStateWriter clear their assets and stores the current time as the new
 * clear time. It then makes two calls on the InAppManager controller, the second passing
 * CampaignType.APP_OPEN. Any Throwable from these steps is caught and logged rather than passed to
 * the caller.
 */
package app.inapp.handler;

import utils.TimeUtils;

import manager.InAppManager;

import logging.Logger;

import sdk.SdkInstance;

import android.content.Context;

import com.moengage.inapp.internal.c_2;

import campaigns.CampaignType;

import i9.p_2;

import app.inapp.ContentType;

import payload.CampaignPayload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;

import repository.CampaignRepository;
import repository.CampaignMapper;
import repository.CampaignStateWriter;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenHandler {
   private final CampaignRepository campaignRepository;
   private final Context context;
   private final SdkInstance sdkInstance;
   private final String tag;

   public AppOpenHandler(Context context, SdkInstance sdkInstance) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
      super();
      this.context = context;
      this.sdkInstance = sdkInstance;
      this.tag = "InApp_9.1.0_AppOpenHandler";
      // Fetched once per handler and shared by the expiry check, the clearing step and the
      // clear-time update.
      this.campaignRepository = InAppManager.INSTANCE.getRepository(context, sdkInstance);
   }

   /**
    * Converts stored campaigns to payloads, keeps those whose content type is HTML and collects
    * their campaign ids into the Set handed to the writer; non-HTML campaigns keep their assets.
    */
   private final void clearHtmlAssetsCache() throws JSONException {
      Logger.log$default(this.sdkInstance.logger, 0, null, null, new kotlin.jvm.functions.Function0() {
         @Override
         public final String invoke() {
            return AppOpenHandler.this.tag + " clearHtmlAssetsCache() : clearing html assets";
         }
      }, 7, null);
      Iterable campaigns = new CampaignMapper().toCampaignPayloads(this.campaignRepository.getStoredCampaigns());
      ArrayList htmlCampaigns = new ArrayList<>();

      for (Object campaign : campaigns) {
         if (((CampaignPayload)campaign).getCampaignMeta().getContentType() == ContentType.HTML) {
            htmlCampaigns.add(campaign);
         }
      }

      Collection campaignIds = new ArrayList<>(p_2.v(htmlCampaigns, 10));
      Iterator iterator = htmlCampaigns.iterator();

      while(iterator.hasNext()) {
         campaignIds.add(((CampaignPayload)iterator.next()).getCampaignMeta().getCampaignId());
      }

      Set campaignIdSet = p_2.p0(campaignIds);
      (new CampaignStateWriter(this.context, this.sdkInstance)).clearHtmlAssets(campaignIdSet);
   }

   /**
    * Example: with a last clear time of 1000, a current time of 1901 counts as expired while 1900
    * does not, because the comparison is strict.
    */
   private final boolean isCacheExpired(long currentTime) {
      // true once more than 900 has passed since the HTML assets were last cleared
      return this.campaignRepository.getLastAssetsClearTime() + 900L < currentTime;
   }

   public final void onAppOpen() {
      try {
         Logger.log$default(this.sdkInstance.logger, 0, null, null, new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
               return AppOpenHandler.this.tag + " onAppOpen() : Processing app open";
            }
         }, 7, null);
         long currentTime = TimeUtils.currentTime();
         // The clear time is stored only after clearing returns; if clearing throws, the catch
         // below skips the update and the controller calls, so the next app open tries again.
         if (this.isCacheExpired(currentTime)) {
            this.clearHtmlAssetsCache();
            this.campaignRepository.setLastAssetsClearTime(currentTime);
         }

         InAppManager manager = InAppManager.INSTANCE;
         manager.getController(this.sdkInstance).q(this.context);
         c_2.b0(manager.getController(this.sdkInstance), this.context, CampaignType.APP_OPEN, null, 4, null);
      } catch (Throwable e) {
         Logger.log$default(this.sdkInstance.logger, 1, e, null, new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
               return AppOpenHandler.this.tag + " onAppOpen() : ";
            }
         }, 4, null);
      }

   }
}
