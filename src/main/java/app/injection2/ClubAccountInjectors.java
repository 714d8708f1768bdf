/*
 * Fills in the dependencies of the club account screens (sign-in, sign-up, resend e-mail, change
 * password, notifications and notification settings) once an instance exists. Shared graph objects
 * come from the suppliers given at construction, and each inject call reads them again. Each call
 * builds new navigators, view model factories and adapters and writes them into the instance,
 * either through fields or through static injector helpers. Fragment navigators use the host
 * activity's fragment manager. The two activity methods end by handing the instance to the base
 * activity injector.
 */
package app.injection2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

import analytics.FirebaseAnalyticsTracker;
import app.base2.BaseDeepLinkActivity;
import app.base2.BaseFragmentInjector;
import app.concurrent.dispatchers.Dispatchers;
import app.content.NotificationSettingsRepository;
import app.di.main.MainNavigator;
import app.di.providers.LandingPageNavigator;
import app.injection.login.GoogleSignInModule;
import app.injection.login.LoginActivityMembersInjector;
import app.injection.login.MainActivityLauncher;
import app.login.LoginFragment;
import app.login.LoginViewModel;
import app.notifications.NotificationFragment;
import app.notifications.NotificationListHandler;
import app.notifications.NotificationViewModel;
import app.notificationsettings.NotificationSettingsFactory;
import app.notificationsettings.NotificationSettingsFragment;
import app.notificationsettings.NotificationSettingsFragmentInjector;
import app.notificationsettings.NotificationSettingsActivityInjector;
import app.notificationsettings.NotificationSettingsModule;
import com.telvora.ui.notificationsettings.NotificationSettingsActivity;
import app.repository.AppRepository;
import app.repository.RemoteRepositoryImpl;
import app.resendemail.ResendEmailFragment;
import app.resendemail.ResendEmailViewModelProvider;
import app.signup.RegisterFragment;
import app.signup.UpdateEmailNumberModule_Injector;
import app.contact.SignUpViewModel;
import app.viewmodel.ViewModelFactory;
import changepassword.ChangePasswordDialog;
import changepassword.ChangePasswordModule;
import dagger.android.DispatchingAndroidInjector;
import notifications.NotificationAdapter;
import schedulers.SchedulerProvider;

/**
 * the member injection of the club account screens (sign-in activity and pages,
 * sign-up, resend e-mail, change password, notifications and their settings), through their own
 * member injectors and modules, with the graph's shared objects handed in by ApplicationComponentImpl.
 * A screen's navigators work on its host activity's fragments, like the content screens' ones.
 */
final class ClubAccountInjectors {
    /**
     * Used to build the Google sign-in client, the notification list's layout manager and the main
     * activity launcher.
     */
    private final Context context;
    /**
     * Feeds most view models and is also set as the base fragment's data manager; each use calls
     * get() again.
     */
    private final Supplier<RemoteRepositoryImpl> repository;
    private final Supplier<SchedulerProvider> schedulers;
    private final Supplier<AppRepository> appRepository;
    private final Supplier<Dispatchers> dispatchers;
    private final Supplier<FirebaseAnalyticsTracker> tracker;
    /**
     * Tracker type used by the resend e-mail and change password screens, while the other screens
     * take the tracker above.
     */
    private final Supplier<app.analytics3.FirebaseAnalyticsTracker> kotlinTracker;
    private final Supplier<FirebaseRemoteConfig> remoteConfig;
    private final Supplier<NotificationSettingsRepository> notificationSettings;
    private final Supplier<NotificationListHandler> notificationList;
    /**
     * Read per activity injection and passed through a raw cast, because the activity injectors
     * take the raw type.
     */
    private final Supplier<DispatchingAndroidInjector<Object>> fragmentInjector;
    /**
     * Runs the base class's member injection after a screen's own members are set.
     */
    private final Consumer<BaseDeepLinkActivity> baseActivityInjector;

    ClubAccountInjectors(Context context, Supplier<RemoteRepositoryImpl> repository, Supplier<SchedulerProvider> schedulers,
            Supplier<AppRepository> appRepository, Supplier<Dispatchers> dispatchers, Supplier<FirebaseAnalyticsTracker> tracker,
            Supplier<app.analytics3.FirebaseAnalyticsTracker> kotlinTracker, Supplier<FirebaseRemoteConfig> remoteConfig,
            Supplier<NotificationSettingsRepository> notificationSettings, Supplier<NotificationListHandler> notificationList,
            Supplier<DispatchingAndroidInjector<Object>> fragmentInjector, Consumer<BaseDeepLinkActivity> baseActivityInjector) {
        this.context = context;
        this.repository = repository;
        this.schedulers = schedulers;
        this.appRepository = appRepository;
        this.dispatchers = dispatchers;
        this.tracker = tracker;
        this.kotlinTracker = kotlinTracker;
        this.remoteConfig = remoteConfig;
        this.notificationSettings = notificationSettings;
        this.notificationList = notificationList;
        this.fragmentInjector = fragmentInjector;
        this.baseActivityInjector = baseActivityInjector;
    }

    /**
     * Navigators act on the activity's manager, not the fragment's child manager. requireActivity
     * throws IllegalStateException if the fragment is not attached, so fragment injection must
     * happen after attach.
     */
    private static FragmentManager hostFragmentManager(Fragment fragment) {
        return fragment.requireActivity().getSupportFragmentManager();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void injectLoginActivity(LoginActivity instance) {
        // Both navigators below share this activity's own manager, since the activity is its own
        // host.
        FragmentManager fragmentManager = instance.getSupportFragmentManager();
        LoginActivityMembersInjector.injectDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) fragmentInjector.get());
        // The helper names don't match the values passed; each call gets a new navigator on the
        // same manager.
        LoginActivityMembersInjector.injectSessionManager(instance, new LandingPageNavigator(fragmentManager));
        LoginActivityMembersInjector.injectLoginViewModel(instance, new MainNavigator(fragmentManager));
        // Every call builds a new view model instance, wrapped so the activity can fetch it
        // through the factory.
        LoginActivityMembersInjector.injectLoginRepositoryProvider(instance,
                new ViewModelFactory<>(new LoginViewModel(repository.get(), schedulers.get())));
        // Last step, so base class injection follows the login-specific members.
        baseActivityInjector.accept(instance);
    }

    void injectLoginFragment(LoginFragment instance) {
        // A new module is created per injection; its provide methods are called directly rather
        // than through a graph.
        GoogleSignInModule signIn = new GoogleSignInModule();
        instance.viewModelFactory = new ViewModelFactory<>(signIn.provideLoginViewModel(repository.get(), schedulers.get()));
        instance.screenTracker = tracker.get();
        // Built inside out: options, then the client (using the context), then the sign-in intent
        // from that client.
        instance.googleSignIntent = signIn.provideSignInIntent(
                signIn.provideGoogleSignInClient(signIn.provideGoogleSignInOptions(), context));
        instance.mainNavigator = new MainNavigator(hostFragmentManager(instance));
        instance.remoteConfig = remoteConfig.get();
        // Gets the repository supplier's current value, separate from the get() used for the view
        // model above.
        BaseFragmentInjector.injectDataManager(instance, repository.get());
    }

    void injectRegisterFragment(RegisterFragment instance) {
        // The register screen gets two navigators: one moves between fragments on the host's
        // manager, the other starts the main activity from the context.
        UpdateEmailNumberModule_Injector.injectMainNavigator(instance, new MainNavigator(hostFragmentManager(instance)));
        UpdateEmailNumberModule_Injector.injectRemoteConfig(instance, remoteConfig.get());
        UpdateEmailNumberModule_Injector.injectScreenTracker(instance, tracker.get());
        UpdateEmailNumberModule_Injector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new SignUpViewModel(repository.get(), schedulers.get())));
        UpdateEmailNumberModule_Injector.injectNavigator(instance, new MainActivityLauncher(context));
        BaseFragmentInjector.injectDataManager(instance, repository.get());
    }

    void injectResendEmailFragment(ResendEmailFragment instance) {
        // Unlike the sign-in screens, this view model is built from the app repository and
        // dispatchers, not the remote repository and schedulers.
        instance.viewModelFactory = new ViewModelFactory<>(
                new ResendEmailViewModelProvider().createViewModel(appRepository.get(), dispatchers.get()));
        instance.screenTracker = kotlinTracker.get();
        // No data manager is set for this fragment, unlike the other fragments here.
        instance.navigator = new MainNavigator(hostFragmentManager(instance));
    }

    void injectChangePasswordDialog(ChangePasswordDialog instance) {
        // The dialog gets only a view model factory and a tracker, with no navigator.
        instance.viewModelFactory = new ViewModelFactory<>(
                new ChangePasswordModule().createViewModel(appRepository.get(), dispatchers.get()));
        instance.screenTracker = kotlinTracker.get();
    }

    void injectNotificationFragment(NotificationFragment instance) {
        // One navigator object serves both the fragment and the adapter, so adapter clicks and
        // fragment actions navigate on the same manager.
        LandingPageNavigator navigator = new LandingPageNavigator(hostFragmentManager(instance));
        instance.landingPageNavigator = navigator;
        instance.layoutManager = new LinearLayoutManager(context);
        // The adapter starts with an empty list; items come later, not from this injection.
        instance.notificationAdapter = new NotificationAdapter(new ArrayList<>(), navigator);
        instance.screenTracker = tracker.get();
        instance.viewModelFactory = new ViewModelFactory<>(
                new NotificationViewModel(repository.get(), schedulers.get(), notificationList.get()));
        BaseFragmentInjector.injectDataManager(instance, repository.get());
    }

    @SuppressWarnings("rawtypes")
    void injectNotificationSettingsActivity(NotificationSettingsActivity instance) {
        // The settings activity gets its view model factory, navigator and fragment manager from
        // this module's provide methods.
        NotificationSettingsModule module = new NotificationSettingsModule();
        NotificationSettingsActivityInjector.injectScreenTracker(instance, tracker.get());
        NotificationSettingsActivityInjector.injectDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) fragmentInjector.get());
        NotificationSettingsActivityInjector.injectViewModelFactory(instance, module.provideViewModelFactory(
                module.provideMainViewModel(repository.get(), schedulers.get(), notificationSettings.get())));
        // The fragment manager comes from the activity itself, via the module, not from
        // hostFragmentManager.
        NotificationSettingsActivityInjector.injectNavigator(instance,
                module.provideNavigator(module.provideFragmentManager(instance)));
        NotificationSettingsActivityInjector.injectRemoteConfig(instance, remoteConfig.get());
        // As with sign-in, base class injection runs after the screen's own members.
        baseActivityInjector.accept(instance);
    }

    void injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
        // A new factory per injection; the adapter receives a landing page navigator on the host
        // activity's manager.
        NotificationSettingsFactory factory = new NotificationSettingsFactory();
        NotificationSettingsFragmentInjector.injectScreenTracker(instance, tracker.get());
        NotificationSettingsFragmentInjector.injectSettingsAdapter(instance,
                factory.createSettingsAdapter(factory.createLandingPageNavigator(hostFragmentManager(instance))));
        NotificationSettingsFragmentInjector.injectViewModelFactory(instance, new ViewModelFactory<>(
                factory.createSettingsViewModel(repository.get(), schedulers.get(), notificationSettings.get())));
        BaseFragmentInjector.injectDataManager(instance, repository.get());
    }
}
