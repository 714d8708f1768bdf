/*
 * Runs the app's launch screen: it plays a bundled splash video, then decides which screen to
 * open. onCreate sets up the view, event observer, push token and video, then runs two device
 * checks; if either check fails, it stops there. Otherwise checkNetworkAndProceed loads remote
 * config. When that succeeds, startRouting resolves the launch intent into a DeepLink.
 * checkForUpdate may then hold navigation behind an update dialog before SplashRouteHandler opens
 * the target. The injected fields, the lazily built binding and two Disposables are shared across
 * these steps, and onDestroy cancels the Disposables.
 */
package com.telvora.ui.splash;

import analytics.EdgeToEdgeKt;
import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseDeepLinkActivity;
import app.base2.ScreenEvent;
import app.content.NotificationSettingsRepository;
import app.content.NotificationType;
import app.membership.login.SplashViewModel;
import app.membership.login.RootDetector;
import app.databinding.VideoPlayerBinding;
import events.Analytics;
import logging.Logger;
import schedulers.SchedulerProvider;

import android.app.TaskStackBuilder;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.ui.gifCreator.GifCreatorActivity;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.main.MainActivity;
import com.telvora.ui.membership.FillMembershipFormActivity;
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity;
import com.telvora.ui.predictor.PredictorActivity;
import com.telvora.ui.splash.DeepLinkResolver.DeepLink;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SplashActivity extends BaseDeepLinkActivity {
    /**
     * These public fields are never assigned in this class; they are only read through getters,
     * and onCreate dereferences most of them, so they need values before it runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public SchedulerProvider scheduler;
    /**
     * Starts as unknown and is only overwritten in the LandingPageLink branch of
     * SplashRouteHandler, which then reads it back for its switch.
     */
    private NotificationType deepLinkTarget = NotificationType.unknown;

    public RootDetector appSecurityManager;
    public FirebaseAnalyticsTracker appTracking;
    public FirebaseRemoteConfig remoteConfig;
    public NotificationSettingsRepository notificationSettingsRepository;
    public DeepLinkResolver routingManager;
    /**
     * Holds the remote-config subscription so onDestroy can dispose it; stays null if onCreate
     * returned early at a device check.
     */
    private Disposable splashDisposable;
    /**
     * Holds the zipped routing subscription; assigned only once startRouting runs.
     */
    private Disposable routingDisposable;
    /**
     * Inflated on the first getBinding call and then reused, so onCreate, applyInsets and
     * playSplashVideo all work on the same views.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(() -> inflateBinding(this));
    public SplashViewModel splashViewModel;
    public static final Companion Companion = new Companion();

    /**
     * Builds a task with MainActivity below the target, so Back from the target lands on the main
     * screen instead of leaving the app. finish removes the splash from that stack.
     */
    private final void startWithBackStack(Intent targetIntent) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(new Intent(this, MainActivity.class));
        taskStackBuilder.addNextIntent(targetIntent);
        taskStackBuilder.startActivities();
        finish();
    }

    public final void setDeepLinkTarget(NotificationType notificationType) {
        this.deepLinkTarget = notificationType;
    }

    /**
     * Maps each DeepLink subtype to one analytics source tag and one destination. It is handed to
     * checkForUpdate, so navigate runs either at once or after the user skips a skippable update
     * dialog.
     */
    private static final class SplashRouteHandler implements NavigationCallback {
        final DeepLink routes;
        final SplashActivity activity;

        SplashRouteHandler(DeepLink routes, SplashActivity activity) {
            this.routes = routes;
            this.activity = activity;
        }

        @Override
        public void navigate() {
            DeepLink route = this.routes;
            SplashActivity activity = this.activity;
            // Screens inside MainActivity are chosen through two extras: a deep_link_type string
            // and, for most links, a deep_link_url.
            if (route instanceof DeepLink.MatchCentreLink) {
                activity.trackNotification("notification", "general");
                Bundle deepLink = new Bundle();
                deepLink.putString("deep_link_type", "match_centre_fragment");
                deepLink.putString("deep_link_url", ((DeepLink.MatchCentreLink) route).getUrl());
                activity.openMain(deepLink);
            } else if (route instanceof DeepLink.LandingPageLink) {
                // The link's content type is turned into a NotificationType and stored in the
                // field; the switch below then reads that same value back through the getter.
                activity.setDeepLinkTarget(NotificationType.Companion.fromTypeId(((DeepLink.LandingPageLink) route).getContentType()));
                switch (activity.getDeepLinkTarget()) {
                    // The three list cases pass the type's own id as deep_link_type and send no
                    // URL; they differ only in that id.
                    case allNews:
                        activity.trackNotification("notification", "news");
                        Bundle deepLink2 = new Bundle();
                        deepLink2.putString("deep_link_type", activity.getDeepLinkTarget().getTypeId());
                        activity.openMain(deepLink2);
                        break;
                    case allPhotos:
                        activity.trackNotification("notification", "news");
                        Bundle deepLink3 = new Bundle();
                        deepLink3.putString("deep_link_type", activity.getDeepLinkTarget().getTypeId());
                        activity.openMain(deepLink3);
                        break;
                    case allVideos:
                        activity.trackNotification("notification", "news");
                        Bundle deepLink4 = new Bundle();
                        deepLink4.putString("deep_link_type", activity.getDeepLinkTarget().getTypeId());
                        activity.openMain(deepLink4);
                        break;
                    // The three detail cases instead send a fixed fragment name together with the
                    // link's URL.
                    case newsDetails:
                        activity.trackNotification("notification", "news");
                        Bundle deepLink5 = new Bundle();
                        deepLink5.putString("deep_link_type", "news_fragment");
                        deepLink5.putString("deep_link_url", ((DeepLink.LandingPageLink) route).getUrl());
                        activity.openMain(deepLink5);
                        break;
                    case photosDetails:
                        activity.trackNotification("notification", "photo");
                        Bundle deepLink6 = new Bundle();
                        deepLink6.putString("deep_link_type", "photos_fragment");
                        deepLink6.putString("deep_link_url", ((DeepLink.LandingPageLink) route).getUrl());
                        activity.openMain(deepLink6);
                        break;
                    case videosDetails:
                        activity.trackNotification("notification", "video");
                        Bundle deepLink7 = new Bundle();
                        deepLink7.putString("deep_link_type", "videos_fragment");
                        deepLink7.putString("deep_link_url", ((DeepLink.LandingPageLink) route).getUrl());
                        activity.openMain(deepLink7);
                        break;
                    // Any other type, including unknown, opens the main screen with no extras.
                    default:
                        Bundle emptyExtras = Bundle.EMPTY;
                        activity.openMain(emptyExtras);
                        break;
                }
            } else if (route instanceof DeepLink.MembershipLink) {
                // No screen is opened here. The next screen depends on a ScreenEvent that
                // onSplashEvent handles, if the view model posts one after the verification
                // request.
                activity.trackNotification("notification", "verify email");
                activity.getSplashViewModel().requestVerification(((DeepLink.MembershipLink) route).getVerifyString(), ((DeepLink.MembershipLink) route).getProductId());
            } else if (route instanceof DeepLink.MembershipPageLink) {
                activity.trackNotification("notification", "membership");
                Bundle deepLink8 = new Bundle();
                deepLink8.putString("deep_link_type", "membership_fragment");
                activity.openMain(deepLink8);
            } else if (route instanceof DeepLink.ShopLink) {
                activity.trackNotification("notification", "shopping");
                Bundle deepLink9 = new Bundle();
                deepLink9.putString("deep_link_type", "general_webview_shop");
                deepLink9.putString("deep_link_url", ((DeepLink.ShopLink) route).getUrl());
                activity.openMain(deepLink9);
            } else if (route instanceof DeepLink.AuctionLink) {
                activity.trackNotification("notification", "auction");
                Bundle deepLink10 = new Bundle();
                deepLink10.putString("deep_link_type", "auction_page");
                deepLink10.putString("deep_link_url", ((DeepLink.AuctionLink) route).getUrl());
                activity.openMain(deepLink10);
            } else if (route instanceof DeepLink.EsaLink) {
                activity.trackNotification("notification", "Esa");
                Bundle deepLink11 = new Bundle();
                deepLink11.putString("deep_link_type", "esa_page");
                deepLink11.putString("deep_link_url", ((DeepLink.EsaLink) route).getUrl());
                activity.openMain(deepLink11);
            } else if (route instanceof DeepLink.MyoJerseyLink) {
                activity.trackNotification("notification", "myojersey");
                Bundle deepLink12 = new Bundle();
                deepLink12.putString("deep_link_type", "myo_jersey_page");
                deepLink12.putString("deep_link_url", ((DeepLink.MyoJerseyLink) route).getUrl());
                activity.openMain(deepLink12);
            } else if (route instanceof DeepLink.PartnersLink) {
                activity.trackNotification("notification", "partnersandsponsors");
                Bundle deepLink13 = new Bundle();
                deepLink13.putString("deep_link_type", "partners_sponsors_page");
                deepLink13.putString("deep_link_url", ((DeepLink.PartnersLink) route).getUrl());
                activity.openMain(deepLink13);
            } else if (route instanceof DeepLink.AboutMiLink) {
                activity.trackNotification("notification", "aboutmi");
                Bundle deepLink14 = new Bundle();
                deepLink14.putString("deep_link_type", "about_mi_page");
                deepLink14.putString("deep_link_url", ((DeepLink.AboutMiLink) route).getUrl());
                activity.openMain(deepLink14);
            } else if (route instanceof DeepLink.WebViewLink) {
                activity.trackNotification("notification", "general");
                Bundle deepLink15 = new Bundle();
                deepLink15.putString("deep_link_type", "general_web_view");
                deepLink15.putString("deep_link_url", ((DeepLink.WebViewLink) route).getUrl());
                activity.openMain(deepLink15);
            } else if (route instanceof DeepLink.GenericLink) {
                // GenericLink and the final else both open the main screen with empty extras; only
                // the analytics call differs.
                activity.trackNotification("notification", "generic");
                Bundle genericExtras = Bundle.EMPTY;
                activity.openMain(genericExtras);
            } else if (route instanceof DeepLink.PredictorLink) {
                // These three branches open standalone activities through startWithBackStack
                // rather than a MainActivity extra.
                activity.trackNotification("notification", "paltan page");
                activity.openPredictorPage();
            } else if (route instanceof DeepLink.PlayerOfWeekLink) {
                activity.trackNotification("notification", "player of week");
                activity.openPlayerOfWeekPage();
            } else if (route instanceof DeepLink.GifCreatorLink) {
                activity.trackNotification("notification", "gif cordon");
                activity.openGifCreator();
            } else if (route instanceof DeepLink.SelectorLink) {
                activity.trackNotification("notification", "squad_selector");
                Bundle deepLink16 = new Bundle();
                deepLink16.putString("deep_link_type", "squad_selector_page");
                deepLink16.putString("deep_link_url", ((DeepLink.SelectorLink) route).getUrl());
                activity.openMain(deepLink16);
            } else {
                Bundle fallbackExtras = Bundle.EMPTY;
                activity.openMain(fallbackExtras);
            }
        }
    }

    private final void openGifCreator() {
        startWithBackStack(new Intent(this, GifCreatorActivity.class));
    }

    /**
     * Starts MainActivity without building a back stack; finish keeps Back from returning to the
     * splash.
     */
    private final void openMain(Bundle data) {
        Intent targetIntent = new Intent(this, MainActivity.class);
        targetIntent.putExtras(data);
        startActivity(targetIntent);
        finish();
    }

    private static final VideoPlayerBinding inflateBinding(SplashActivity activity) {
        VideoPlayerBinding inflate = VideoPlayerBinding.inflate(activity.getLayoutInflater());
        return inflate;
    }

    /**
     * The activity is the lifecycle owner, so LiveData delivers events only while the activity is
     * started. This runs in onCreate, before any routing, so membership verification results are
     * not missed.
     */
    private final void observeSplashState() {
        getSplashViewModel().getLiveEvent().observe(this, event -> onSplashEvent(this, (ScreenEvent) event));
    }

    /**
     * Only two event types lead anywhere. GoBackToNextScreen opens the main screen without extras,
     * and MembershipDeepLinkSuccess opens the membership form. Any other event is ignored.
     */
    private static final void onSplashEvent(SplashActivity splashActivity, ScreenEvent it) {
        if (it instanceof ScreenEvent.GoBackToNextScreen) {
            Bundle emptyExtras = Bundle.EMPTY;
            splashActivity.openMain(emptyExtras);
        } else if (it instanceof ScreenEvent.MembershipDeepLinkSuccess) {
            splashActivity.openMembershipForm(((ScreenEvent.MembershipDeepLinkSuccess) it).getMembershipItem());
        }
    }

    /**
     * Every caller in this class passes "notification" as the event name, so the source value is
     * what tells destinations apart in analytics.
     */
    private final void trackNotification(String eventName, String source) {
        Bundle params = new Bundle();
        params.putString("source", source);
        getAppTracking().logEvent(eventName, params);
    }

    /**
     * Copies the top inset into the layout's top padding and the bottom inset into its bottom
     * padding, keeping the side padding. For example, insets of top 24 and bottom 48 give padding
     * (left, 24, right, 48). Each write is skipped if the binding or its layout is null.
     */
    private static final Unit applyInsets(SplashActivity activity, Insets it) {
        int top = it.top;
        VideoPlayerBinding binding2 = activity.getBinding();
        View view;
        if (binding2 != null && (view = binding2.layout) != null) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
        VideoPlayerBinding binding3 = activity.getBinding();
        View view2;
        if (binding3 != null && (view2 = binding3.layout) != null) {
            int bottom = it.bottom;
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), bottom);
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks the launch as coming from membership and attaches the verified item. The flags value
     * below sets the task behaviour; unlike openMain, this method does not call finish itself.
     */
    private final void openMembershipForm(MembershipItem membershipItem) {
        Intent intent = new Intent(this, FillMembershipFormActivity.class);
        intent.putExtra("from_membership", true);
        intent.putExtra("membership_item", membershipItem);
        intent.setFlags(268468224);
        startActivity(intent);
    }

    /**
     * With a social session the predictor opens directly. Without one, the login screen opens with
     * a flag naming the predictor page. Both paths keep "notification" as the source and use the
     * MainActivity back stack.
     */
    private final void openPredictorPage() {
        Intent targetIntent;
        if (getSplashViewModel().hasSocialSession()) {
            targetIntent = new Intent(this, PredictorActivity.class);
            targetIntent.putExtra("source", "notification");
        } else {
            targetIntent = new Intent(this, LoginActivity.class);
            targetIntent.putExtra("open_predictor_page", true);
            targetIntent.putExtra("source", "notification");
        }
        startWithBackStack(targetIntent);
    }

    /**
     * Same session check as openPredictorPage, but the target is the player-of-week screen and the
     * login extra is open_player_of_week_page.
     */
    private final void openPlayerOfWeekPage() {
        Intent targetIntent;
        if (getSplashViewModel().hasSocialSession()) {
            targetIntent = new Intent(this, PlayerOfWeekActivity.class);
            targetIntent.putExtra("source", "notification");
        } else {
            targetIntent = new Intent(this, LoginActivity.class);
            targetIntent.putExtra("open_player_of_week_page", true);
            targetIntent.putExtra("source", "notification");
        }
        startWithBackStack(targetIntent);
    }

    /**
     * subscribeOn and observeOn both use the io scheduler, so the result callbacks run off the
     * main thread. That is why they post toasts through a main-looper Handler.
     */
    private final void checkNetworkAndProceed() {
        // The 1500 ms delay applies to the result, so routing starts at least 1.5 s after the
        // config request answers. The disposable is kept so onDestroy can cancel it.
        this.splashDisposable = createLoadObservable().subscribeOn(getScheduler().io()).observeOn(getScheduler().io()).delay(1500, TimeUnit.MILLISECONDS, getScheduler().io()).subscribe(loaded -> onRemoteConfigLoaded(this, (Boolean) loaded), error -> onRemoteConfigError(this, (Throwable) error));
    }

    /**
     * True moves on to routing; startRouting picks its own schedulers, so being on an io thread
     * here is fine. False only shows a toast and leaves the splash showing, with no retry.
     */
    private static final Unit onRemoteConfigLoaded(SplashActivity activity, Boolean it) {
        if (it.booleanValue()) {
            activity.startRouting();
        } else {
            new Handler(activity.getMainLooper()).post(() -> showNetworkError(activity));
        }
        return Unit.INSTANCE;
    }

    private static final Unit onRemoteConfigError(SplashActivity activity, Throwable it) {
        // Errors reaching here come from the Rx chain itself, because a failed config fetch
        // arrives as false rather than as an error. The toast is posted 10 ms later on the main
        // thread and the error is logged.
        new Handler(activity.getMainLooper()).postDelayed(() -> showNetworkError(activity), 10);
        Logger.error(it);
        return Unit.INSTANCE;
    }

    private static final void showNetworkError(SplashActivity activity) {
        Toast.makeText(activity, "Please check network connection", 1).show();
    }

    /**
     * The video is read from the app's raw "splash" resource through an android.resource URI. Any
     * exception is printed and swallowed, so a failed video never blocks routing.
     */
    private final void playSplashVideo() {
        try {
            String videoUri = "android.resource://" + getPackageName() + "/raw/splash";
            Uri uri = Uri.parse(videoUri);
            VideoPlayerBinding binding2 = getBinding();
            VideoView videoView = binding2.videoView;
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            videoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
            videoView.setOnCompletionListener(mp -> onVideoCompleted(mp));
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true marks the MediaPlayer error as handled, so VideoView shows no error dialog of
     * its own and the completion listener is not called for it.
     */
    private static final boolean onVideoError(MediaPlayer mp, int what, int extra) {
        Log.d("SplashActivity", "VideoView error what - " + what + ", extra - " + extra);
        return true;
    }

    /**
     * Video completion does nothing; when to leave this screen is decided only by the config and
     * routing chain.
     */
    private static final void onVideoCompleted(MediaPlayer mp) {
    }

    /**
     * The token request is asynchronous and routing never waits for it; its result is handled in
     * onPushTokenResult.
     */
    private final void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onPushTokenResult(this, task));
    }

    /**
     * The token is saved only on success; a failed task is ignored.
     */
    private static final void onPushTokenResult(SplashActivity activity, Task task) {
        if (task.isSuccessful()) {
            SplashViewModel splashViewModel2 = activity.getSplashViewModel();
            Object token = task.getResult();
            splashViewModel2.saveToken((String) token);
        }
    }

    /**
     * zip pairs the first value of resolveLink with the first value of clearSession, so routing
     * waits for both and both run on io. The combined callback runs on the ui scheduler, which
     * lets it show dialogs and start activities. An error from either source, or from the
     * combiner, goes to onErrorReturn, which ends the splash.
     */
    private final void startRouting() {
        this.routingDisposable = Observable.zip(getRoutingManager().resolveLink(getIntent()).subscribeOn(getScheduler().io()).observeOn(getScheduler().ui()), getSplashViewModel().clearSession().subscribeOn(getScheduler().io()).observeOn(getScheduler().ui()), (routes, isLoggedIn) -> onRoutesResolved(this, (DeepLink) routes, (Boolean) isLoggedIn)).onErrorReturn(error -> onRoutingError(this, (Throwable) error)).subscribe();
    }

    /**
     * isLoggedIn comes from clearSession but is not read. Only the resolved link is passed on,
     * wrapped as the navigation callback for the update check.
     */
    private static final Unit onRoutesResolved(SplashActivity activity, DeepLink routes, Boolean isLoggedIn) {
        activity.checkForUpdate(new SplashRouteHandler(routes, activity));
        return Unit.INSTANCE;
    }

    /**
     * Logs the error and closes the splash without opening any other screen.
     */
    private static final Unit onRoutingError(SplashActivity activity, Throwable it) {
        Logger.error(it);
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * The store link comes from remote config. If starting the VIEW intent throws, for example
     * because nothing can handle the URI, the splash finishes. On success the splash stays in
     * place and the deep-link callback is not called.
     */
    private final void openPlayStore() {
        String androidPlayStoreUrl = getRemoteConfig().getString("android_play_store_url");
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(androidPlayStoreUrl)));
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public boolean shouldApplyInsets() {
        return false;
    }

    /**
     * setCancelable(false) means Back or a tap outside cannot dismiss the dialog, so only the
     * buttons act. The positive button always goes to the store. The negative button is added only
     * when skippable, and it continues the deep-link navigation.
     */
    private final void showUpdateDialog(String title, String message, boolean isSkippable, String negativeText, String positiveText, NavigationCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveText, (dialog, which) -> onUpdateClicked(this, dialog, which));
        if (isSkippable) {
            builder.setNegativeButton(negativeText, (dialog, which) -> onSkipClicked(callback, dialog, which));
        }
        builder.setCancelable(false);
        builder.show();
    }

    private static final void onUpdateClicked(SplashActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openPlayStore();
    }

    /**
     * The null check guards the callback, although checkForUpdate always passes one in this class.
     */
    private static final void onSkipClicked(NavigationCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.navigate();
        }
    }

    /**
     * Navigation happens at once unless an update is required and the popup type is "1" or "2".
     * For example, live version "99" with type "2" shows a dialog with no skip button, so
     * navigation never runs; live version "98" navigates directly whatever the type.
     */
    private final void checkForUpdate(NavigationCallback callback) {
        if (!isUpdateRequired() || !shouldShowUpdatePopup()) {
            callback.navigate();
            return;
        }
        String popupType = getRemoteConfig().getString("update_popup_type");
        String popupText = getRemoteConfig().getString("update_popup_text");
        String popupYes = getRemoteConfig().getString("update_popup_yes");
        String popupNo = getRemoteConfig().getString("update_popup_no");
        String popupTitle = getRemoteConfig().getString("update_popup_title");
        // Type "1" lets the user skip the update, type "2" does not
        showUpdateDialog(popupTitle, popupText, popupType.equals("1"), popupNo, popupYes, callback);
    }

    /**
     * Any popup type other than exactly "1" or "2", including a different case or extra spaces,
     * suppresses the dialog.
     */
    private final boolean shouldShowUpdatePopup() {
        String popupType = getRemoteConfig().getString("update_popup_type");
        return popupType.equals("1") || popupType.equals("2");
    }

    private final boolean isUpdateRequired() {
        // Compares the live version from remote config with this build's version code
        String liveVersion = getRemoteConfig().getString("android_live_app_version");
        // The check is a strict comparison: a live value of "98" is not an update, while "99" is.
        // Non-numeric text makes parseInt throw NumberFormatException. That happens inside the zip
        // combiner, so it reaches onRoutingError and the splash finishes.
        return 98 < Integer.parseInt(liveVersion);
    }

    /**
     * Each subscription starts a new config fetch and receives a single Boolean. The emitter is
     * never completed, so the delay only forwards that one value.
     */
    private final Observable createLoadObservable() {
        Observable create = Observable.create(subscriber -> loadRemoteConfig(this, subscriber));
        return create;
    }

    private static final void loadRemoteConfig(SplashActivity activity, ObservableEmitter subscriber) {
        // Listeners added to a Task without an executor run on the main thread. The chain's
        // scheduling therefore only takes effect after the emitter is called.
        activity.getRemoteConfig().fetchAndActivate().addOnSuccessListener(activated -> emitLoaded(subscriber, activated)).addOnFailureListener(e -> emitFailed(subscriber, e));
    }

    // Proceeds once the config request succeeds, whether or not new values were activated
    private static final Unit emitLoaded(ObservableEmitter subscriber, Boolean it) {
        subscriber.onNext(true);
        return Unit.INSTANCE;
    }

    /**
     * A fetch failure is sent as false rather than onError, so it goes to the toast in
     * onRemoteConfigLoaded instead of onRemoteConfigError.
     */
    private static final void emitFailed(ObservableEmitter subscriber, Exception it) {
        subscriber.onNext(false);
    }

    public final SchedulerProvider getScheduler() {
        return this.scheduler;
    }

    /**
     * The order matters. The binding is created and shown first, then insets are applied and the
     * event observer registered, before any routing can post events. The token fetch and video
     * start next. The device checks run last and can stop the flow before the config step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        EdgeToEdgeKt.applyEdgeToEdge(this, insets -> applyInsets(this, (Insets) insets));
        observeSplashState();
        fetchPushToken();
        playSplashVideo();
        boolean isDeviceRooted = getAppSecurityManager().isDeviceRooted();
        int result = getAppSecurityManager().getSignatureCheckResult();
        // Only when the stored user id is empty, the current local time is saved as HH:mm:ss, for
        // example "14:05:09".
        if (getSplashViewModel().getUserId().length() == 0) {
            SplashViewModel splashViewModel2 = getSplashViewModel();
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String format = dateFormat.format(new Date());
            splashViewModel2.saveTime(format);
        }
        // For a logged-in user, an app_download event is sent with a fixed type and version, and
        // then the view model's flag is cleared.
        if (getSplashViewModel().isLoggedIn()) {
            Analytics analytics = Analytics.AnalyticsFactory.getInstance(this);
            Bundle params = new Bundle();
            params.putString("type", "Android");
            params.putString("version", "4.53");
            analytics.logEvent("app_download", params);
            getSplashViewModel().clearFlag();
        }
        // The signature check comes before the root check, so at most one toast appears. Either
        // one returns before checkNetworkAndProceed, leaving the video playing with no navigation.
        if (result == getAppSecurityManager().getMismatchResult()) {
            Toast.makeText(this, "Signature is invalid", 1).show();
            return;
        }
        if (isDeviceRooted) {
            Toast.makeText(this, "This application seems to be running on a rooted device, which could result in user data breach", 1).show();
            return;
        }
        checkNetworkAndProceed();
    }

    @Override
    protected void onDestroy() {
        // Either Disposable can be null if its step never started, hence the null checks.
        // Disposing stops the pending callbacks from routing after the activity is gone.
        super.onDestroy();
        Disposable disposable = this.splashDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.routingDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    public final RootDetector getAppSecurityManager() {
        return this.appSecurityManager;
    }

    public final FirebaseAnalyticsTracker getAppTracking() {
        return this.appTracking;
    }

    public final NotificationType getDeepLinkTarget() {
        return this.deepLinkTarget;
    }

    @Override
    public SplashViewModel getViewModel() {
        // A new ViewModelProvider with the injected factory returns the view model scoped to this
        // activity and stores it in splashViewModel. Until this runs, getSplashViewModel returns
        // null.
        setSplashViewModel((SplashViewModel) new ViewModelProvider(this, getViewModelFactory()).get(SplashViewModel.class));
        return getSplashViewModel();
    }

    @Override
    public int getVariableId() {
        return 48;
    }

    public final VideoPlayerBinding getBinding() {
        // The first call triggers inflateBinding through the Lazy; later calls return the same
        // instance.
        return (VideoPlayerBinding) this.bindingDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131427370;
    }

    public final SplashViewModel getSplashViewModel() {
        return this.splashViewModel;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    public final DeepLinkResolver getRoutingManager() {
        return this.routingManager;
    }

    public final void setSplashViewModel(SplashViewModel membershipViewModel) {
        this.splashViewModel = membershipViewModel;
    }

    /**
     * Holds no members beyond a private constructor; the static Companion instance only exposes
     * this empty holder.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Lets checkForUpdate delay navigation without knowing which screen comes next.
     * SplashRouteHandler is the only implementation in this class.
     */
    public interface NavigationCallback {
        void navigate();
    }
}
