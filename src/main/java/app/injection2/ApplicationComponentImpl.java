/*
 * Builds every screen's dependencies by hand and installs them as dagger.android injectors. The
 * constructor fills class-keyed maps with factories whose injector is one of this class's inject
 * methods; inject(Object) then hands the application dispatching injectors over those maps. Shared
 * objects (analytics tracker, remote config, Gson, preferences, RemoteRepositoryImpl,
 * AppRepository, dispatchers) are built lazily under the instance lock and reused. Most ViewModels
 * and adapters are built fresh for each injected instance. Java-side screens mostly take
 * RemoteRepositoryImpl with SchedulerProvider, the Kotlin ones AppRepository with Dispatchers.
 */
package app.injection2;

import android.app.Application;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BaseFragmentInjector;
import app.gif.bindings.GifCreatorInjector;
import app.gif.bindings.GifRecorderInjector;
import app.gifs.ApprovedGifAdapter;
import app.gifs.MiGifAdapter;
import app.gifs.PendingGifAdapter;
import app.gifs.TryAgainAdapter;
import app.viewmodel3.FeaturedGifsViewModel;
import app.viewmodel3.GifCategoryViewModel;
import app.viewmodel3.GifSearchViewModel;
import gifs.approved.ApprovedGifFragment;
import gifs.approved.ApprovedGifInjector;
import gifs.approved.PendingGifFragment;
import gifs.approved.PendingGifInjector;
import gifs.approved.RejectedGifFragment;
import gifs.approved.RejectedGifInjector;
import app.viewmodel.GalbeDexViewModel;
import app.viewmodel3.GalleryViewModel;
import app.viewmodel3.GifPreviewDeleteViewModel;
import com.telvora.ui.gifCreator.GifRecorderActivity;
import com.telvora.ui.myGifCordon.activity.GifPreviewActivity;
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity;
import gifframes.GifFramesAdapter;
import app.standings.StandingsAdapter;
import app.standings.StandingsFragment;
import app.standings.StandingsFragmentMembersInjector;
import app.standings.StandingsViewModel;
import app.stats.ui.StatsAdapter;
import app.stats.ui.StatsFragment;
import app.stats.ui.StatsFragmentInjector;
import app.stats.ui.StatsViewModel;
import app.viewmodel.AuthViewModel;
import app.viewmodel.ViewModelFactory;
import app.webview.WebViewFragment2;
import app.webview.WebViewFragmentInjector2;
import app.webview.WebViewModule;
import com.telvora.ui.gifCreator.GifCreatorActivity;
import emojis.EmojisFragment;
import emojis.EmojisFragmentMembersInjector;
import emojis.EmojisModule;
import squad.ZenreTroFragment;
import squad.ZenreTroFragmentInjector;
import squad.ZenreTroModule;

import java.util.ArrayList;

import analytics.FirebaseAnalyticsTracker;
import app.content.NotificationSettingsRepository;
import app.core.AppFontConfigurator;
import app.di2.AppModule;
import app.di2.CalligraphyConfigFactory;
import app.di2.NetworkModule;
import app.injection.DaggerApplication;
import app.injection.InjectorSetters;
import app.membership.login.SplashActivityMembersInjector;
import app.membership.login.SplashModule;
import app.membership.login.SplashNavigatorFactory;
import app.membership.login.SplashViewModel;
import app.membership.login.SplashViewModelFactoryProvider;
import app.membership.login.SplashViewModelProvider;
import app.notifications.NotificationListHandler;
import app.repository.RemoteRepositoryImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.telvora.MyApplication;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.ui.splash.DeepLinkResolver;
import com.telvora.ui.splash.SplashActivity;

import androidx.lifecycle.ViewModelProvider;

import schedulers.SchedulerProvider;
import app.concurrent.dispatchers.DefaultDispatchers;
import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import preferences.FeatureFlagSource;

import dagger.android.AndroidInjector;
import com.telvora.ui.predictor.PredictorActivity;
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity;
import com.telvora.ui.profile.DeleteUserDialogFragment;
import predictor.PredictorActivityInjector;
import predictor.PredictorFactoryModule;
import predictor.PredictorModule;
import predictor.PredictorViewModelModule;
import player.PlayerOfWeekViewModel;
import app.dialog.DialogMembersInjector;
import app.dialog.DialogModule;
import app.dialog.DialogModule_ProvideViewModelFactory;
import app.dialog.TalriViaDialog;
import sizechart.SizeChartDialogFragment;
import sizechart.SizeChartInjector;
import sizechart.SizeChartModule;
import sizechart.SizeChartModuleProvider;
import app.changeaddress.ChangeAddressDialog;
import app.changeaddress.ChangeAddressDialogInjector;
import app.changeaddress.ChangeAddressModule;
import app.changeaddress.ChangeAddressModule_ProvideFactory;
import app.account.viewmodel.EraseProfileViewModel;
import app.injection.login.MainActivityLauncher;
import app.login.terms.TermsAndConditionsFragment;
import app.login.terms.TermsAndConditionsFragment_MembersInjector;
import app.login.terms.TermsViewModelModule;
import app.login.terms.TermsViewModelProvider;
import app.membership.adapters.KnowMoreAdapter;
import app.membership.ui.KnowMoreDialogFragment;
import app.membership.ui.KnowMoreDialogInjector;
import app.viewmodel2.KnowMoreProductViewModel;
import analytics.ChromeLauncher;
import app.account.viewmodel.SocialLoginViewModel;
import app.contact.ContactInfoViewModel;
import app.signup.UpdateEmailNumberDialog;
import app.signup.UpdateEmailNumberDialogInjector;
import profile.di.MessageDialogFragment;
import profile.di.MessageDialogFragmentInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application's Dagger graph, written out as the annotation processor would: it creates the
 * project's modules, takes objects from their factories and hands each Activity, Fragment,
 * Service and Receiver its fields through the project's member injectors.
 */
public final class ApplicationComponentImpl implements AppComponent {
    /**
     * Read by context() and both HTTP caches. The constructor assigns it before bindInjectors
     * runs, since that calls context() for ClubMainInjectors.
     */
    private final Application application;
    /**
     * One instance serves every provide call; the objects meant to be shared are the ones held in
     * the cached fields below.
     */
    private final AppModule appModule = new AppModule();
    /**
     * Builds the HTTP chain behind remoteRepository(); appRepository() uses a separate chain from
     * kotlinNetworkModule.
     */
    private final NetworkModule networkModule = new NetworkModule();

    // Application-wide objects (the graph's singletons), made on first use.
    private SchedulerProvider schedulerProvider;
    /**
     * Both certificate pinners and both repositories take this config, so the first repository
     * built also builds it.
     */
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalyticsTracker analyticsTracker;
    /**
     * Wraps the SharedPreferences file named by providePreferenceName; appRepository's
     * FeatureFlagSource opens a file of the same name.
     */
    private AppPreferences appPreferences;
    private RemoteRepositoryImpl remoteRepository;
    // The Kotlin screens' repository (app.di11's modules: NetworkModule's ApiService, AppModule's
    // DefaultDispatchers and FeatureFlagSource on the same preferences file).
    private final app.di11.NetworkModule kotlinNetworkModule = new app.di11.NetworkModule();
    /**
     * Built on first use by appRepository() or a Kotlin screen's injection. It is then passed to
     * every Kotlin-side ViewModel built here, so they all share one Dispatchers object.
     */
    private Dispatchers dispatchers;
    private AppRepository appRepository;
    private Gson gson;

    /**
     * Keyed by the class to inject. Each value's Provider returns the same factory every time, and
     * that factory ignores its argument and returns the inject method bound for the class (see
     * bind).
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receiverInjectors = new LinkedHashMap<>();

    /**
     * Private: callers go through builder(), whose build() refuses a missing Application.
     */
    private ApplicationComponentImpl(Application application) {
        this.application = application;
        // Fills the maps once, here. No repository is built at this point; ClubMainInjectors and
        // ClubProfileInjectors are created, but they only get suppliers.
        bindInjectors();
    }

    /**
     * The returned Builder needs application(...) before build().
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /** One entry per injected class: the factory whose injector fills its fields. */
    private void bindInjectors() {
        // For a SplashActivity, the map gives a factory whose create(activity) returns
        // injectSplashActivity, so injecting that activity runs the method. Every entry below
        // works the same way.
        bind(activityInjectors, SplashActivity.class, this::injectSplashActivity);
        bind(activityInjectors, GifCreatorActivity.class, this::injectGifCreatorActivity);
        bind(activityInjectors, GifRecorderActivity.class, this::injectGifRecorderActivity);
        bind(activityInjectors, MyGifScreenActivity.class, this::injectMyGifScreenActivity);
        bind(activityInjectors, GifPreviewActivity.class, this::injectGifPreviewActivity);
        // Fragments, plus the activities further down that dagger.android injects through the
        // fragment map. This map also backs every fragment injector handed out through
        // dispatching(fragmentInjectors).
        bind(fragmentInjectors, StandingsFragment.class, this::injectStandingsFragment);
        bind(fragmentInjectors, ApprovedGifFragment.class, this::injectApprovedGifFragment);
        bind(fragmentInjectors, PendingGifFragment.class, this::injectPendingGifFragment);
        bind(fragmentInjectors, RejectedGifFragment.class, this::injectRejectedGifFragment);
        bind(fragmentInjectors, StatsFragment.class, this::injectStatsFragment);
        bind(fragmentInjectors, EmojisFragment.class, this::injectEmojisFragment);
        bind(fragmentInjectors, ZenreTroFragment.class, this::injectZenreTroFragment);
        bind(fragmentInjectors, WebViewFragment2.class, this::injectWebViewFragment2);
        // the Kotlin screen set (BaseToolbarFragment family)
        bind(fragmentInjectors, standings.StandingsFragment.class, this::injectKotlinStandingsFragment);
        bind(fragmentInjectors, stats.StatsFragment.class, this::injectKotlinStatsFragment);
        bind(fragmentInjectors, emoji2.EmojiDetailFragment.class, this::injectEmojiDetailFragment);
        bind(fragmentInjectors, zenretro.ZenreTroFragment.class, this::injectKotlinZenreTroFragment);
        bind(fragmentInjectors, di.injector.SquadFragment.class, this::injectKotlinSquadFragment);
        // predictor, player of the week and the account dialogs
        bind(activityInjectors, PredictorActivity.class, this::injectPredictorActivity);
        bind(activityInjectors, PlayerOfWeekActivity.class, this::injectPlayerOfWeekActivity);
        bind(fragmentInjectors, TalriViaDialog.class, this::injectTalriViaDialog);
        bind(fragmentInjectors, SizeChartDialogFragment.class, this::injectSizeChartDialogFragment);
        bind(fragmentInjectors, ChangeAddressDialog.class, this::injectChangeAddressDialog);
        bind(fragmentInjectors, DeleteUserDialogFragment.class, this::injectDeleteUserDialogFragment);
        bind(fragmentInjectors, UpdateEmailNumberDialog.class, this::injectUpdateEmailNumberDialog);
        bind(fragmentInjectors, MessageDialogFragment.class, this::injectMessageDialogFragment);
        bind(fragmentInjectors, TermsAndConditionsFragment.class, this::injectTermsAndConditionsFragment);
        bind(fragmentInjectors, KnowMoreDialogFragment.class, this::injectKnowMoreDialogFragment);
        // MainActivity and the content screens it opens (ClubMainInjectors)
        ClubMainInjectors clubMain = new ClubMainInjectors(context(), appModule, this::remoteRepository, this::schedulerProvider,
                this::analyticsTracker, this::remoteConfig, this::gson, this::notificationSettingsRepository,
                this::notificationListHandler, () -> dispatching(fragmentInjectors), this::injectBaseDeepLinkActivity);
        // Method references on clubMain all use the one ClubMainInjectors built just above. Its
        // suppliers reach this graph's cached objects only when a screen is injected. The
        // fragment-injector supplier reads the map only when asked, not while this method is still
        // binding later entries.
        bind(activityInjectors, com.telvora.ui.main.MainActivity.class, clubMain::injectMainActivity);
        bind(fragmentInjectors, app.comments.NewsFragment.class, clubMain::injectNewsFragment);
        bind(fragmentInjectors, app.comments2.NewsDetailFragment.class, clubMain::injectNewsDetailFragment);
        bind(fragmentInjectors, app.comments4.PhotosFragment.class, clubMain::injectPhotosFragment);
        bind(fragmentInjectors, app.comments3.GalleryDetailsFragment.class, clubMain::injectGalleryDetailsFragment);
        bind(fragmentInjectors, app.comments3.PhotoDetailFragment.class, clubMain::injectPhotoDetailFragment);
        bind(fragmentInjectors, app.videos.ui.VideosFragment.class, clubMain::injectVideosFragment);
        bind(fragmentInjectors, app.comment.di.VideoDetailFragment.class, clubMain::injectVideoDetailFragment);
        bind(fragmentInjectors, app.comments.reply.ReplyFragment.class, clubMain::injectReplyFragment);
        bind(fragmentInjectors, app.fixtures.FixturesFragment.class, clubMain::injectFixturesFragment);
        bind(fragmentInjectors, app.webview.WebViewFragment.class, clubMain::injectWebViewFragment);
        // part landing: the home tab and its campaign and congratulation pop-ups
        bind(fragmentInjectors, app.di.providers.LandingFragment.class, this::injectLandingFragment);
        bind(fragmentInjectors, app.di.main.CampaignBannerDialog.class, this::injectCampaignBannerDialog);
        bind(fragmentInjectors, app.di.main.CongratulationDialog.class, this::injectCongratulationDialog);
        // club: account
        bind(activityInjectors, com.telvora.ui.login.LoginActivity.class, i -> clubAccount().injectLoginActivity(i));
        bind(activityInjectors, com.telvora.ui.notificationsettings.NotificationSettingsActivity.class,
                i -> clubAccount().injectNotificationSettingsActivity(i));
        bind(fragmentInjectors, app.login.LoginFragment.class, i -> clubAccount().injectLoginFragment(i));
        bind(fragmentInjectors, app.signup.RegisterFragment.class, i -> clubAccount().injectRegisterFragment(i));
        bind(fragmentInjectors, app.resendemail.ResendEmailFragment.class, i -> clubAccount().injectResendEmailFragment(i));
        bind(fragmentInjectors, changepassword.ChangePasswordDialog.class, i -> clubAccount().injectChangePasswordDialog(i));
        bind(fragmentInjectors, app.notifications.NotificationFragment.class, i -> clubAccount().injectNotificationFragment(i));
        bind(fragmentInjectors, app.notificationsettings.NotificationSettingsFragment.class,
                i -> clubAccount().injectNotificationSettingsFragment(i));
        // end part clubaccount
        // the player emojis page (app.emojis.EmojisFragment, .java copy)
        bind(fragmentInjectors, app.emojis.EmojisFragment.class, i -> ClubContentInjectors.injectEmojisFragment(i,
                remoteRepository(), schedulerProvider(), analyticsTracker()));
        // the comment report dialog
        bind(fragmentInjectors, app.report.ReportAlertDialogFragment.class, i -> ClubContentInjectors.injectReportAlertDialogFragment(i,
                remoteRepository(), schedulerProvider(), analyticsTracker()));
        // the predictor game's promo over the home tab
        bind(fragmentInjectors, app.dialog.TalriViaDialog.class, i -> ClubContentInjectors.injectTalriViaDialog(i,
                remoteRepository(), schedulerProvider(), analyticsTracker()));
        // the squad page MainNavigator.showSquadPage opens (squad.ui.SquadFragment)
        bind(fragmentInjectors, squad.ui.SquadFragment.class, i -> ClubContentInjectors.injectSquadFragment(i,
                remoteRepository(), schedulerProvider(), analyticsTracker()));
        // end part clubcontent
        // the club profile screen (ClubProfileInjectors)
        ClubProfileInjectors clubProfile = new ClubProfileInjectors(this::remoteRepository, this::schedulerProvider, this::gson,
                this::analyticsTracker, () -> dispatching(fragmentInjectors), this::injectBaseDeepLinkActivity);
        // ClubProfileInjectors is created at construction, but its suppliers build the repository,
        // scheduler provider and Gson only when the profile screen is injected.
        bind(activityInjectors, com.telvora.ui.profile.ProfileActivity.class, clubProfile::injectProfileActivity);
        // end part clubprofile
        // the membership plans and the payment page
        bind(fragmentInjectors, app.membership.ui.MembershipFragment.class, this::injectMembershipFragment);
        // The payment page gets its own members and then the shared BaseDeepLinkActivity fields.
        bind(activityInjectors, com.telvora.ui.membership.MembershipPaymentGatewayActivity.class, this::injectMembershipPaymentGatewayActivity);
        // the membership form is a dagger.android DaggerAppCompatActivity (app.base.BaseActivity), which
        // dagger.android.AndroidInjection injects through the application's androidInjector(), the fragment map
        bind(fragmentInjectors, com.telvora.ui.membership.FillMembershipFormActivity.class, this::injectFillMembershipFormActivity);
        // the video community's entry MiriRiaActivity, an app.base.BaseActivity injected the same way
        bind(fragmentInjectors, com.telvora.ui.miriRia.MiriRiaActivity.class, i -> com.telvora.ui.miriRia.MiriRiaInjector.setViewModelFactory(i,
                new ViewModelFactory<>(new fr.MiriRiaViewModel(remoteRepository(), appRepository(), dispatchers()))));
        // who reacted (app.assets.ui.AssetDataFragment), as AssetDataModule provides its members
        bind(fragmentInjectors, app.assets.ui.AssetDataFragment.class, this::injectAssetDataFragment);
    }

    /**
     * Builds a new AssetDataModule for each fragment and takes the adapter, the layout manager
     * (made for this fragment instance) and the ViewModel from it.
     */
    private void injectAssetDataFragment(app.assets.ui.AssetDataFragment instance) {
        app.assets.ui.AssetDataModule module = new app.assets.ui.AssetDataModule();
        app.assets.ui.AssetDataFragmentInjector.injectAssetAdapter(instance, module.provideAssetAdapter());
        app.assets.ui.AssetDataFragmentInjector.injectLayoutManager(instance, module.provideLayoutManager(instance));
        app.assets.ui.AssetDataFragmentInjector.injectScreenTracker(instance, analyticsTracker());
        app.assets.ui.AssetDataFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideAssetDataViewModel(remoteRepository(), schedulerProvider())));
    }

    /**
     * Set once by clubAccount() and then reused for every account screen.
     */
    private ClubAccountInjectors clubAccount;

    /**
     * Synchronized, so two threads injecting account screens at once get the same
     * ClubAccountInjectors. The suppliers it receives put off all repository and tracker work
     * until one of its inject methods runs.
     */
    private synchronized ClubAccountInjectors clubAccount() {
        if (clubAccount == null) {
            clubAccount = new ClubAccountInjectors(context(), this::remoteRepository, this::schedulerProvider,
                    this::appRepository, this::dispatchers, this::analyticsTracker, this::kotlinScreenTracker,
                    this::remoteConfig, this::notificationSettingsRepository, this::notificationListHandler,
                    () -> dispatching(fragmentInjectors), this::injectBaseDeepLinkActivity);
        }
        return clubAccount;
    }

    /**
     * Not cached: asks appModule for the held Application's context on every call.
     */
    private Context context() {
        return appModule.provideContext(application);
    }

    /**
     * Each cached getter follows this pattern: under the instance lock, build on the first call
     * and return the same object afterwards. All of them lock on this, so nested calls re-enter
     * the lock instead of blocking, for example remoteRepository() calling remoteConfig().
     */
    private synchronized SchedulerProvider schedulerProvider() {
        if (schedulerProvider == null) {
            schedulerProvider = appModule.provideSchedulerProvider();
        }
        return schedulerProvider;
    }

    private synchronized FirebaseRemoteConfig remoteConfig() {
        if (remoteConfig == null) {
            // The settings object is built only for this call and passed straight into the config
            // it sets up.
            remoteConfig = appModule.provideRemoteConfig(appModule.provideRemoteConfigSettings());
        }
        return remoteConfig;
    }

    private synchronized FirebaseAnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) {
            // The FirebaseAnalytics wrapped here is kept. kotlinScreenTracker() instead wraps a
            // fresh one for each Kotlin screen.
            analyticsTracker = appModule.provideAnalyticsHelper(appModule.provideFirebaseAnalytics(context()));
        }
        return analyticsTracker;
    }

    private synchronized Gson gson() {
        if (gson == null) {
            gson = appModule.provideGson();
        }
        return gson;
    }

    private synchronized AppPreferences appPreferences() {
        if (appPreferences == null) {
            SharedPreferences prefs = appModule.provideSharedPreferences(context(), appModule.providePreferenceName());
            appPreferences = new AppPreferences(prefs);
        }
        return appPreferences;
    }

    private synchronized RemoteRepositoryImpl remoteRepository() {
        if (remoteRepository == null) {
            // The client builder gets the cache, the logging, request and curl-logging
            // interceptors and a certificate pinner built from remote config. A first call
            // therefore also builds remoteConfig(), schedulerProvider() and appPreferences() if
            // they do not exist yet.
            remoteRepository = new RemoteRepositoryImpl(
                    networkModule.apiService(networkModule.retrofit(networkModule.okHttpClientBuilder(
                            networkModule.cache2(application),
                            networkModule.loggingInterceptor(),
                            networkModule.requestInterceptor(),
                            networkModule.curlLoggingInterceptor(),
                            networkModule.certificatePinner(remoteConfig())))),
                    schedulerProvider(), appPreferences(), remoteConfig());
        }
        return remoteRepository;
    }

    private synchronized Dispatchers dispatchers() {
        if (dispatchers == null) {
            dispatchers = new DefaultDispatchers();
        }
        return dispatchers;
    }

    private synchronized AppRepository appRepository() {
        if (appRepository == null) {
            // Built from kotlinNetworkModule's own chain, so this repository and
            // remoteRepository() have separate HTTP clients and caches. The FeatureFlagSource
            // reads SharedPreferences opened under the same name as appPreferences().
            appRepository = new AppRepository(
                    kotlinNetworkModule.provideApiService(kotlinNetworkModule.provideRetrofit(kotlinNetworkModule.provideOkHttpClientBuilder(
                            kotlinNetworkModule.provideCache(application),
                            kotlinNetworkModule.provideHttpLoggingInterceptor(),
                            kotlinNetworkModule.provideRequestInterceptor(),
                            kotlinNetworkModule.provideCurlLoggingInterceptor(),
                            kotlinNetworkModule.provideCertificatePinner(remoteConfig())))),
                    dispatchers(),
                    new FeatureFlagSource(appModule.provideSharedPreferences(context(), appModule.providePreferenceName())),
                    remoteConfig());
        }
        return appRepository;
    }

    /**
     * Not cached: each call builds a new instance over the shared remoteRepository() and scheduler
     * provider.
     */
    private NotificationSettingsRepository notificationSettingsRepository() {
        return new NotificationSettingsRepository(remoteRepository(), context(), schedulerProvider());
    }

    /**
     * Also built anew on each call, through appModule's provideDataRepository.
     */
    private NotificationListHandler notificationListHandler() {
        return appModule.provideDataRepository(remoteRepository(), schedulerProvider());
    }

    /**
     * Splash members first, then injectBaseDeepLinkActivity. The DeepLinkResolver given here and
     * the one set as the base route manager are two separate objects over the same remote config.
     */
    private void injectSplashActivity(SplashActivity instance) {
        SplashModule module = new SplashModule();
        // The ViewModel built here is the one handed to the factory provider three lines below.
        SplashViewModel viewModel = SplashViewModelProvider.provideSplashViewModel(module, remoteRepository(), schedulerProvider());
        SplashActivityMembersInjector.injectSplashNavigator(instance, SplashNavigatorFactory.provideSplashNavigator(module, instance));
        SplashActivityMembersInjector.injectScreenTracker(instance, analyticsTracker());
        SplashActivityMembersInjector.injectViewModelFactory(instance, SplashViewModelFactoryProvider.provideViewModelFactory(module, viewModel));
        SplashActivityMembersInjector.injectPreferences(instance, notificationSettingsRepository());
        SplashActivityMembersInjector.injectRemoteConfig(instance, remoteConfig());
        SplashActivityMembersInjector.injectSplashNavigatorImpl(instance, new DeepLinkResolver(remoteConfig()));
        SplashActivityMembersInjector.injectSchedulerProvider(instance, schedulerProvider());
        injectBaseDeepLinkActivity(instance);
    }

    /**
     * Like every activity inject method here, it ends with injectBaseDeepLinkActivity, which sets
     * the fields the BaseDeepLinkActivity parent reads.
     */
    private void injectGifCreatorActivity(GifCreatorActivity instance) {
        GifCreatorInjector.setViewModel(instance, analyticsTracker());
        GifCreatorInjector.setSettings(instance, new ViewModelFactory<>(new AuthViewModel(remoteRepository(), schedulerProvider())));
        injectBaseDeepLinkActivity(instance);
    }

    private void injectGifRecorderActivity(GifRecorderActivity instance) {
        GifRecorderInjector.setRecorderViewModel(instance, new GifFramesAdapter(new ArrayList<>()));
        GifRecorderInjector.setRemoteConfig(instance, remoteConfig());
        GifRecorderInjector.setSchedulerProvider(instance, schedulerProvider());
        GifRecorderInjector.setViewModel(instance, analyticsTracker());
        GifRecorderInjector.setSettings(instance, new ViewModelFactory<>(new GalbeDexViewModel(remoteRepository(), schedulerProvider())));
        injectBaseDeepLinkActivity(instance);
    }

    /**
     * Writes the fields directly. The fragment injector built over the fragment map is what lets
     * the activity inject its approved, pending and rejected tabs.
     */
    private void injectMyGifScreenActivity(MyGifScreenActivity instance) {
        instance.fragmentDispatchingAndroidInjector = dispatching(fragmentInjectors);
        instance.miGifAdapter = new MiGifAdapter(new ArrayList<>());
        instance.screenTracker = analyticsTracker();
        instance.mViewModelFactory = new ViewModelFactory<>(new GalleryViewModel(remoteRepository(), schedulerProvider()));
        injectBaseDeepLinkActivity(instance);
    }

    private void injectGifPreviewActivity(GifPreviewActivity instance) {
        instance.screenTracker = analyticsTracker();
        instance.mViewModelFactory = new ViewModelFactory<>(new GifPreviewDeleteViewModel(remoteRepository(), schedulerProvider()));
        injectBaseDeepLinkActivity(instance);
    }

    /**
     * Each GIF tab gets an empty adapter, a new ViewModel over the shared repository and the
     * shared tracker. BaseFragmentInjector then sets the data manager the base fragment reads.
     */
    private void injectApprovedGifFragment(ApprovedGifFragment instance) {
        ApprovedGifInjector.injectAdapter(instance, new ApprovedGifAdapter(new ArrayList<>()));
        ApprovedGifInjector.injectViewModelFactory(instance, new ViewModelFactory<>(new GifCategoryViewModel(remoteRepository(), schedulerProvider())));
        ApprovedGifInjector.injectScreenTracker(instance, analyticsTracker());
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectPendingGifFragment(PendingGifFragment instance) {
        PendingGifInjector.injectAdapter(instance, new PendingGifAdapter(new ArrayList<>()));
        PendingGifInjector.injectViewModelFactory(instance, new ViewModelFactory<>(new FeaturedGifsViewModel(remoteRepository(), schedulerProvider())));
        PendingGifInjector.injectScreenTracker(instance, analyticsTracker());
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectRejectedGifFragment(RejectedGifFragment instance) {
        RejectedGifInjector.injectAdapter(instance, new TryAgainAdapter(new ArrayList<>()));
        RejectedGifInjector.injectViewModelFactory(instance, new ViewModelFactory<>(new GifSearchViewModel(remoteRepository(), schedulerProvider())));
        RejectedGifInjector.injectScreenTracker(instance, analyticsTracker());
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    /**
     * The layout manager is built on the application context, not the fragment's.
     */
    private void injectStandingsFragment(StandingsFragment instance) {
        StandingsFragmentMembersInjector.injectLayoutManager(instance, new LinearLayoutManager(context()));
        StandingsFragmentMembersInjector.injectScreenTracker(instance, analyticsTracker());
        StandingsFragmentMembersInjector.injectStandingsAdapter(instance, new StandingsAdapter(new ArrayList<>()));
        StandingsFragmentMembersInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new StandingsViewModel(remoteRepository(), schedulerProvider())));
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectStatsFragment(StatsFragment instance) {
        StatsFragmentInjector.setScreenTracker(instance, analyticsTracker());
        StatsFragmentInjector.setStatsAdapter(instance, new StatsAdapter(new ArrayList<>()));
        StatsFragmentInjector.setViewModelFactory(instance,
                new ViewModelFactory<>(new StatsViewModel(remoteRepository(), schedulerProvider())));
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectEmojisFragment(EmojisFragment instance) {
        EmojisModule module = new EmojisModule();
        EmojisFragmentMembersInjector.injectEmojisAdapter(instance, module.provideEmojisAdapter());
        EmojisFragmentMembersInjector.injectScreenTracker(instance, analyticsTracker());
        EmojisFragmentMembersInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideEmojisViewModel(remoteRepository(), schedulerProvider())));
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectZenreTroFragment(ZenreTroFragment instance) {
        ZenreTroFragmentInjector.injectScreenTracker(instance, analyticsTracker());
        ZenreTroFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new ZenreTroModule().provideZenreTroViewModel(remoteRepository(), schedulerProvider())));
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    private void injectWebViewFragment2(WebViewFragment2 instance) {
        WebViewFragmentInjector2.setScreenTracker(instance, analyticsTracker());
        WebViewFragmentInjector2.setViewModelFactory(instance,
                new ViewModelFactory<>(new WebViewModule().provideWebViewModel(remoteRepository(), schedulerProvider(), gson())));
        BaseFragmentInjector.injectDataManager(instance, remoteRepository());
    }

    /**
     * Not cached: each Kotlin screen gets a new tracker over the FirebaseAnalytics that appModule
     * provides.
     */
    private app.analytics3.FirebaseAnalyticsTracker kotlinScreenTracker() {
        return new app.analytics3.FirebaseAnalyticsTracker(appModule.provideFirebaseAnalytics(context()));
    }

    /**
     * Writes the Kotlin fragment's fields directly. standingsViewModel must be set before the
     * factory line, which wraps that same field, so the field and the factory hand out one
     * ViewModel.
     */
    private void injectKotlinStandingsFragment(standings.StandingsFragment instance) {
        // Uses the fragment's own context, which is null if the fragment is not attached when
        // injected.
        instance.layoutManager = new LinearLayoutManager(instance.getContext());
        instance.standingsViewModel = new standings.StandingsViewModel(appRepository(), dispatchers());
        instance.viewModelFactory = new app.viewmodel.ViewModelFactory<>(instance.standingsViewModel);
        instance.standingsAdapter = new StandingsAdapter(new ArrayList<>());
        instance.screenTracker = kotlinScreenTracker();
        instance.eventTracker = new app.analytics3.BcTracker(context());
    }

    /**
     * StatsFactory supplies both the ViewModel, over the Kotlin repository, and the adapter.
     */
    private void injectKotlinStatsFragment(stats.StatsFragment instance) {
        stats.StatsFactory factory = new stats.StatsFactory();
        instance.viewModelFactory = new app.viewmodel.ViewModelFactory<>(factory.createViewModel(appRepository(), dispatchers()));
        instance.statsAdapter = factory.createAdapter();
        instance.screenTracker = kotlinScreenTracker();
        instance.eventLogger = new app.analytics3.BcTracker(context());
    }

    /**
     * Unlike standings and stats, this screen gets no BcTracker, only the screen tracker.
     */
    private void injectEmojiDetailFragment(emoji2.EmojiDetailFragment instance) {
        emoji2.EmojiModule module = new emoji2.EmojiModule();
        instance.viewModelFactory = new app.viewmodel.ViewModelFactory<>(module.createEmojiViewModel(appRepository(), dispatchers()));
        instance.emojisAdapter = module.createEmojisAdapter();
        instance.screenTracker = kotlinScreenTracker();
    }

    // club: account
    private void injectPredictorActivity(PredictorActivity instance) {
        PredictorModule module = new PredictorModule();
        PredictorActivityInjector.injectAdapter(instance, analyticsTracker());
        PredictorActivityInjector.injectPresenter(instance, remoteRepository());
        PredictorActivityInjector.injectViewModelFactory(instance, PredictorFactoryModule.provideFactory(module,
                PredictorViewModelModule.providePredictorViewModel(module, remoteRepository(), schedulerProvider(), gson())));
        injectBaseDeepLinkActivity(instance);
    }

    /**
     * Fields are written directly, then the shared deep-link fields.
     */
    private void injectPlayerOfWeekActivity(PlayerOfWeekActivity instance) {
        instance.appTracking = analyticsTracker();
        instance.dataManager = remoteRepository();
        instance.viewModelFactory = new ViewModelFactory<>(new PlayerOfWeekViewModel(remoteRepository(), schedulerProvider(), gson()));
        injectBaseDeepLinkActivity(instance);
    }

    private void injectTalriViaDialog(TalriViaDialog instance) {
        DialogMembersInjector.setScreenTracker(instance, analyticsTracker());
        DialogMembersInjector.setViewModelFactory(instance, new ViewModelFactory<>(
                DialogModule_ProvideViewModelFactory.provideDialogViewModel(new DialogModule(), remoteRepository(), schedulerProvider())));
    }

    private void injectSizeChartDialogFragment(SizeChartDialogFragment instance) {
        SizeChartInjector.injectScreenTracker(instance, analyticsTracker());
        SizeChartInjector.injectViewModelFactory(instance, new ViewModelFactory<>(
                SizeChartModuleProvider.provideViewModel(new SizeChartModule(), remoteRepository(), schedulerProvider())));
    }

    private void injectChangeAddressDialog(ChangeAddressDialog instance) {
        ChangeAddressDialogInjector.injectScreenTracker(instance, analyticsTracker());
        ChangeAddressDialogInjector.injectViewModelFactory(instance, new ViewModelFactory<>(
                ChangeAddressModule_ProvideFactory.provideChangeAddressViewModel(new ChangeAddressModule(), remoteRepository(), schedulerProvider())));
    }

    /**
     * Only two fields; as a dialog fragment it takes none of the BaseDeepLinkActivity fields.
     */
    private void injectDeleteUserDialogFragment(DeleteUserDialogFragment instance) {
        instance.screenTracker = analyticsTracker();
        instance.viewModelFactory = new ViewModelFactory<>(new EraseProfileViewModel(remoteRepository(), schedulerProvider()));
    }

    private void injectUpdateEmailNumberDialog(UpdateEmailNumberDialog instance) {
        UpdateEmailNumberDialogInjector.injectScreenTracker(instance, analyticsTracker());
        UpdateEmailNumberDialogInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new ContactInfoViewModel(remoteRepository(), schedulerProvider())));
        // Gives the dialog a dispatching injector over the fragment map.
        UpdateEmailNumberDialogInjector.injectAndroidInjector(instance, dispatching(fragmentInjectors));
    }

    private void injectMessageDialogFragment(MessageDialogFragment instance) {
        MessageDialogFragmentInjector.injectScreenTracker(instance, analyticsTracker());
        MessageDialogFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new SocialLoginViewModel(remoteRepository(), schedulerProvider())));
    }

    private void injectKotlinZenreTroFragment(zenretro.ZenreTroFragment instance) {
        instance.viewModelFactory = new app.viewmodel.ViewModelFactory<>(
                new zenretro.ZenreTroViewModelFactory().create(appRepository(), dispatchers()));
        // A new BcTracker on the application context and a new screen tracker for each injection.
        instance.bcTracking = new app.analytics3.BcTracker(context());
        instance.screenTracker = kotlinScreenTracker();
    }

    /**
     * Needs the fragment attached to a FragmentManager, since getParentFragmentManager throws
     * IllegalStateException otherwise. The router is built over that manager through SquadModule's
     * fragment provider.
     */
    private void injectKotlinSquadFragment(di.injector.SquadFragment instance) {
        di.injector.SquadModule module = new di.injector.SquadModule();
        di.injector.ActivityMembersInjector.injectNavigator(instance, new app.analytics3.BcTracker(context()));
        di.injector.ActivityMembersInjector.injectPresenter(instance, kotlinScreenTracker());
        di.injector.ActivityMembersInjector.injectRouter(instance, di.injector.ProvideRouterFactory.provideRouter(module,
                di.injector.ProvideFragmentFactory.provideFragment(module, instance.getParentFragmentManager())));
        di.injector.ActivityMembersInjector.injectViewModelFactory(instance, new app.viewmodel.ViewModelFactory<>(
                di.injector.ProvideUseCaseFactory.provideUseCase(module, appRepository(), dispatchers())));
    }

    private void injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        TermsAndConditionsFragment_MembersInjector.injectScreenTracker(instance, analyticsTracker());
        TermsAndConditionsFragment_MembersInjector.injectViewModelFactory(instance, new ViewModelFactory<>(
                TermsViewModelProvider.provideTermsViewModel(new TermsViewModelModule(), remoteRepository(), schedulerProvider())));
        // The login navigator is a MainActivityLauncher on the application context.
        TermsAndConditionsFragment_MembersInjector.injectLoginNavigator(instance, new MainActivityLauncher(context()));
        TermsAndConditionsFragment_MembersInjector.injectRemoteConfig(instance, remoteConfig());
    }

    /** The home tab: LandingModule's objects through its providers, written into the fragment by FragmentMembersInjector. */
    private void injectLandingFragment(app.di.providers.LandingFragment instance) {
        app.di.providers.LandingModule module = new app.di.providers.LandingModule();
        // This ViewModel is both assigned to landingViewModel and wrapped in the factory below, so
        // the field and the factory hand out the same object.
        com.telvora.ui.landing.LandingViewModel viewModel = app.di.providers.ProvideLandingViewModelFactory
                .provideLandingViewModel(module, appRepository(), dispatchers());
        // One LandingFragmentFactory is shared by the app-config field and the use case built from
        // it.
        app.di.providers.LandingFragmentFactory pages = app.di.providers.ProvideAppConfigFactory.provideAppConfig(module);
        // requireActivity throws IllegalStateException unless the fragment is attached, so the
        // home tab must be injected after it attaches. The navigator works on the activity's
        // support FragmentManager and goes into the repository provider.
        app.di.main.MainNavigator navigator = new app.di.main.MainNavigator(instance.requireActivity().getSupportFragmentManager());
        instance.landingViewModel = viewModel;
        instance.layoutManager = new LinearLayoutManager(instance.getContext());
        app.di.providers.FragmentMembersInjector.injectPreferences(instance, kotlinScreenTracker());
        app.di.providers.FragmentMembersInjector.injectEventTracker(instance, new app.analytics3.BcTracker(context()));
        app.di.providers.FragmentMembersInjector.injectLayoutManager(instance,
                app.di.providers.ProvideLayoutManagerFactory.provideLayoutManager(module));
        app.di.providers.FragmentMembersInjector.injectViewModelFactory(instance, new ViewModelFactory<>(viewModel));
        app.di.providers.FragmentMembersInjector.injectRemoteConfig(instance, remoteConfig());
        app.di.providers.FragmentMembersInjector.injectSchedulerProvider(instance, dispatchers());
        app.di.providers.FragmentMembersInjector.injectAppConfig(instance, pages);
        // The repository provider combines the Kotlin repository with the navigator built above.
        app.di.providers.FragmentMembersInjector.injectRepository(instance,
                app.di.providers.ProvideRepositoryFactory.provideRepository(module, appRepository(), navigator));
        // The use case is built from the fragment itself and the same pages factory given to the
        // app-config field.
        app.di.providers.FragmentMembersInjector.injectUseCase(instance,
                app.di.providers.ProvideUseCaseFactory.provideUseCase(module, instance, pages));
    }

    /**
     * Both pop-ups take the shared tracker and a new ViewModel over RemoteRepositoryImpl, the
     * congratulation one also Gson.
     */
    private void injectCampaignBannerDialog(app.di.main.CampaignBannerDialog instance) {
        app.di.main.ViewBindingMembersInjector.setFirstInjectedField(instance, analyticsTracker());
        app.di.main.ViewBindingMembersInjector.setSecondInjectedField(instance, new ViewModelFactory<>(
                new app.di.main.CampaignBannerViewModel(remoteRepository(), schedulerProvider())));
    }

    private void injectCongratulationDialog(app.di.main.CongratulationDialog instance) {
        app.di.main.ActivityMembersInjector.setFirstInjectedField(instance, analyticsTracker());
        app.di.main.ActivityMembersInjector.setSecondInjectedField(instance, new ViewModelFactory<>(
                new app.di.main.MembershipCardViewModel(remoteRepository(), schedulerProvider(), gson())));
    }

    /**
     * The ChromeLauncher wraps a custom-tabs intent built for each injection from the application
     * context.
     */
    private void injectKnowMoreDialogFragment(KnowMoreDialogFragment instance) {
        KnowMoreDialogInjector.injectScreenTracker(instance, analyticsTracker());
        KnowMoreDialogInjector.injectKnowMoreAdapter(instance, new KnowMoreAdapter(new ArrayList<>()));
        KnowMoreDialogInjector.injectChromeUtil(instance,
                new ChromeLauncher(appModule.provideCustomTabsIntent(appModule.provideCustomTabsBuilder(context()))));
        KnowMoreDialogInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new KnowMoreProductViewModel(remoteRepository(), schedulerProvider())));
    }

    /** The fields every BaseDeepLinkActivity reads. */
    // the plans screen's navigators work on its host activity's fragments, as the other
    // screens' modules' MainNavigator providers do.
    private void injectMembershipFragment(app.membership.ui.MembershipFragment instance) {
        androidx.fragment.app.FragmentManager hostFragments = instance.requireActivity().getSupportFragmentManager();
        app.membership.ui.DependencyInjector.injectScreenTracker(instance, analyticsTracker());
        app.membership.ui.DependencyInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new app.viewmodel2.MembershipPlanViewModel(remoteRepository(), schedulerProvider())));
        app.membership.ui.DependencyInjector.injectPagerAdapter(instance, new app.membership.ui.KnowMorePagerAdapter(hostFragments));
        app.membership.ui.DependencyInjector.injectMembershipInformationAdapter(instance, new app.membership.adapters.MembershipAdapter(new ArrayList<>()));
        app.membership.ui.DependencyInjector.injectMembershipCardAdapter(instance, new app.membership.adapters.MembershipCardAdapter(new ArrayList<>()));
        app.membership.ui.DependencyInjector.injectLayoutManager(instance, new androidx.recyclerview.widget.LinearSnapHelper());
        app.membership.ui.DependencyInjector.injectOfferRepository(instance, new app.di.main.MainNavigator(hostFragments));
    }

    /**
     * Payment-page members first, then the shared BaseDeepLinkActivity fields.
     */
    private void injectMembershipPaymentGatewayActivity(com.telvora.ui.membership.MembershipPaymentGatewayActivity instance) {
        app.membership.ui.MembershipPaymentGatewayInjector.injectScreenTracker(instance, analyticsTracker());
        app.membership.ui.MembershipPaymentGatewayInjector.injectViewModel(instance, remoteRepository());
        app.membership.ui.MembershipPaymentGatewayInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new app.viewmodel2.LoadingViewModel(remoteRepository(), schedulerProvider())));
        injectBaseDeepLinkActivity(instance);
    }

    // club: membership form
    private void injectFillMembershipFormActivity(com.telvora.ui.membership.FillMembershipFormActivity instance) {
        // No injectBaseDeepLinkActivity call here. The form is found through the fragment map, and
        // its own androidInjector over that map serves the fragments it hosts.
        app.membership.ui.FillMembershipFormInjector.injectScreenTracker(instance, analyticsTracker());
        app.membership.ui.FillMembershipFormInjector.injectChromeUtil(instance,
                new ChromeLauncher(appModule.provideCustomTabsIntent(appModule.provideCustomTabsBuilder(context()))));
        app.membership.ui.FillMembershipFormInjector.injectAndroidInjector(instance, dispatching(fragmentInjectors));
        app.membership.ui.FillMembershipFormInjector.injectMembershipAdapter(instance, new app.membership.adapters.JerseyAdapter(new ArrayList<>()));
        app.membership.ui.FillMembershipFormInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new app.viewmodel2.MembershipFormViewModel(remoteRepository(), schedulerProvider())));
        app.membership.ui.FillMembershipFormInjector.injectRemoteConfig(instance, remoteConfig());
    }

    /**
     * Sets the four fields the BaseDeepLinkActivity parent reads. The route manager is a new
     * DeepLinkResolver on each call.
     */
    private void injectBaseDeepLinkActivity(app.base2.BaseDeepLinkActivity instance) {
        instance.baseDataManager = remoteRepository();
        instance.schedulerProvider = schedulerProvider();
        instance.appdataTracking = analyticsTracker();
        instance.routManager = new DeepLinkResolver(remoteConfig());
    }

    /**
     * Wraps an inject method as Provider, then factory, then injector, with the factory ignoring
     * the instance it is created for. Map.put replaces an earlier entry, so if one class is bound
     * twice only the last injector runs, while the LinkedHashMap keeps the key at its first
     * position.
     */
    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type,
            AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        map.put(type, () -> factory);
    }

    /**
     * Builds a new DispatchingAndroidInjector over the class-keyed map, with an empty string-keyed
     * map; each call gives a new injector.
     */
    private static DispatchingAndroidInjector<Object> dispatching(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * Public access to a fragment injector over this graph's fragment map; each call builds a new
     * one.
     */
    public DispatchingAndroidInjector<Object> fragmentInjector() {
        return dispatching(fragmentInjectors);
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException for any object that is not a MyApplication.
        MyApplication app = (MyApplication) instance;
        // Font config first, then the five dispatching injectors, and markInjected only once all
        // of them are set.
        AppFontConfigurator.setCalligraphyConfig(app, CalligraphyConfigFactory.provideInstance(appModule));
        InjectorSetters.setActivityInjector(app, dispatching(activityInjectors));
        InjectorSetters.setFragmentInjector(app, dispatching(fragmentInjectors));
        InjectorSetters.setServiceInjector(app, dispatching(serviceInjectors));
        InjectorSetters.setBroadcastReceiverInjector(app, dispatching(receiverInjectors));
        // Content providers get an injector over an empty map, so none has an entry.
        InjectorSetters.setContentProviderInjector(app, dispatching(Collections.emptyMap()));
        InjectorSetters.markInjected((DaggerApplication) app);
    }

    /**
     * Only the Application is needed; the component creates every module itself.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // A missing application fails here with a clear message, not later at the first
            // context() call.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new ApplicationComponentImpl(application);
        }
    }
}
