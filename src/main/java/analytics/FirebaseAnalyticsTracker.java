/*
 * Wraps one FirebaseAnalytics instance to record screen views and named events, and routes user
 * ids and custom events to MoEngage through MoEngageHelper and MoEngageSdk. openUrl and logEvent
 * go to Firebase; setUserId, trackMoEngageEvent and initMoEngage go to MoEngage and never touch
 * the Firebase instance. trackMoEngageEvent copies a plain map into a MoEngageProperties object
 * before handing it on. The two nested enums turn their constant names into lowercase strings for
 * use as event and parameter names.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import moengage.MoEngageProperties;
import moengage.MoEngageSdk;

import tracking.MoEngageHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements ActivityUrlCallback {
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in the constructor; openUrl and logEvent both send to this instance.
     */
    private final FirebaseAnalytics analytics;

    @Override
    public void openUrl(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // TextUtils.isEmpty is true for both null and "", so an empty screen name is skipped
        // rather than recorded.
        if (!TextUtils.isEmpty(screenName)) {
            this.analytics.setCurrentScreen(activity, screenName, null);
        }
    }

    public FirebaseAnalyticsTracker(FirebaseAnalytics fireBaseAnalytics) {
        Intrinsics.checkNotNullParameter(fireBaseAnalytics, "fireBaseAnalytics");
        this.analytics = fireBaseAnalytics;
    }

    public final void setUserId(Context context, String uniqueId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        // An empty id is ignored, so MoEngage never receives a blank unique id.
        if (uniqueId.length() > 0) {
            MoEngageHelper.INSTANCE.setUniqueId(context, uniqueId);
        }
    }

    public void logEvent(String eventName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // No null check is made on bundle, so a null bundle is passed to Firebase as given.
        this.analytics.logEvent(eventName, bundle);
    }

    public final void trackMoEngageEvent(Context context, String eventName, HashMap<String, Object> eventProperties) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        MoEngageProperties properties = new MoEngageProperties();
        // Each map entry becomes one property under the same key and value; the order follows
        // HashMap iteration, which is unspecified.
        for (Map.Entry<String, Object> entry : eventProperties.entrySet()) {
            properties.addProperty(entry.getKey(), entry.getValue());
        }
        // Logs the event name and the raw map under the tag trackMoEngageEvent, for example
        // "login>>>{a=1}".
        Log.d("trackMoEngageEvent", eventName + ">>>" + eventProperties);
        MoEngageHelper.INSTANCE.trackEvent(context, eventName, properties);
    }

    public final void initMoEngage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MoEngageSdk.INSTANCE.initialize(context);
    }

    public enum EventParam {
        TITLE,
        LEAGUE_TYPE,
        BUTTON_NAME,
        SCREEN_NAME,
        PLATFORM,
        SLUG,
        ASSET_TYPE,
        MATCH_NAME,
        REACTION_ID,
        PLAYER_NAME;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public final String getParamName() {
            // Locale.ROOT keeps the result the same whatever the device language; for example
            // LEAGUE_TYPE gives "league_type".
            String lowerCase = name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return lowerCase;
        }


    }

    public enum AnalyticsEvent {
        USER_LOGIN,
        REGISTER,
        LOGOUT_PROFILE,
        DELETE_PROFILE,
        UPDATE_PROFILE,
        NEWS_VIEW,
        PHOTOS_VIEW,
        VIDEOS_VIEW,
        NEWS_LISTING,
        PHOTOS_LISTING,
        VIDEOS_LISTING,
        BUTTON_CLICKED,
        AUCTION_PAGE_VIEWED,
        ESA_PAGE_VIEWED,
        VIDEOS_LIKED,
        VIDEOS_COMMENTED,
        PHOTOS_LIKED,
        PHOTOS_COMMENTED,
        NEWS_LIKED,
        NEWS_COMMENTED,
        FIXTURES_VIEW,
        STANDINGS_VIEW,
        MATCH_CENTRE_VIEW,
        MEMBERSHIP_PAGE_VIEW,
        STATS_VIEW,
        PLAYER_PROFILE_VIEW,
        DOWNLOAD_FIXTURE_PDF,
        GENERAL_WEB_VIEW,
        SQUAD_VIEW;
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public final String getEventName() {
            // Same lowercasing rule as the parameter names: MATCH_CENTRE_VIEW gives
            // "match_centre_view".
            String lowerCase = name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return lowerCase;
        }


    }

    public static final class Companion {


        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the static Companion field is created through
         * this one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
