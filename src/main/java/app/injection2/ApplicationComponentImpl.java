package app.injection2;

import android.app.Application;

import android.content.Context;
import android.content.SharedPreferences;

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

import dagger.android.AndroidInjector;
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
    private final Application application;
    private final AppModule appModule = new AppModule();
    private final NetworkModule networkModule = new NetworkModule();

    // Application-wide objects (the graph's singletons), made on first use.
    private SchedulerProvider schedulerProvider;
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalyticsTracker analyticsTracker;
    private AppPreferences appPreferences;
    private RemoteRepositoryImpl remoteRepository;
    private Gson gson;

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receiverInjectors = new LinkedHashMap<>();

    private ApplicationComponentImpl(Application application) {
        this.application = application;
        bindInjectors();
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /** One entry per injected class: the factory whose injector fills its fields. */
    private void bindInjectors() {
        bind(activityInjectors, SplashActivity.class, this::injectSplashActivity);
    }

    private Context context() {
        return appModule.provideContext(application);
    }

    private synchronized SchedulerProvider schedulerProvider() {
        if (schedulerProvider == null) {
            schedulerProvider = appModule.provideSchedulerProvider();
        }
        return schedulerProvider;
    }

    private synchronized FirebaseRemoteConfig remoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = appModule.provideRemoteConfig(appModule.provideRemoteConfigSettings());
        }
        return remoteConfig;
    }

    private synchronized FirebaseAnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) {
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

    private NotificationSettingsRepository notificationSettingsRepository() {
        return new NotificationSettingsRepository(remoteRepository(), context(), schedulerProvider());
    }

    private NotificationListHandler notificationListHandler() {
        return appModule.provideDataRepository(remoteRepository(), schedulerProvider());
    }

    private void injectSplashActivity(SplashActivity instance) {
        SplashModule module = new SplashModule();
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

    /** The fields every BaseDeepLinkActivity reads. */
    private void injectBaseDeepLinkActivity(app.base2.BaseDeepLinkActivity instance) {
        instance.baseDataManager = remoteRepository();
        instance.schedulerProvider = schedulerProvider();
        instance.appdataTracking = analyticsTracker();
        instance.routManager = new DeepLinkResolver(remoteConfig());
    }

    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type,
            AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        map.put(type, () -> factory);
    }

    private static DispatchingAndroidInjector<Object> dispatching(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    public DispatchingAndroidInjector<Object> fragmentInjector() {
        return dispatching(fragmentInjectors);
    }

    @Override
    public void inject(Object instance) {
        MyApplication app = (MyApplication) instance;
        AppFontConfigurator.setCalligraphyConfig(app, CalligraphyConfigFactory.provideInstance(appModule));
        InjectorSetters.setActivityInjector(app, dispatching(activityInjectors));
        InjectorSetters.setFragmentInjector(app, dispatching(fragmentInjectors));
        InjectorSetters.setServiceInjector(app, dispatching(serviceInjectors));
        InjectorSetters.setBroadcastReceiverInjector(app, dispatching(receiverInjectors));
        InjectorSetters.setContentProviderInjector(app, dispatching(Collections.emptyMap()));
        InjectorSetters.markInjected((DaggerApplication) app);
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new ApplicationComponentImpl(application);
        }
    }
}
