/*
 * Assembles the profile activity's members by hand. A fresh ProfileModule supplies the view model,
 * its factory and the adapter, while the shared objects are read from Suppliers at injection time.
 * The adapter's FragmentManager comes from FragmentManagerProvider over the module and the
 * activity itself. The base deep-link injection runs only after the profile members are set.
 */
package app.injection2;

import com.google.gson.Gson;
import com.telvora.ui.profile.ProfileActivity;

import java.util.function.Consumer;
import java.util.function.Supplier;

import analytics.FirebaseAnalyticsTracker;
import app.base2.BaseDeepLinkActivity;
import app.repository.RemoteRepositoryImpl;
import dagger.android.DispatchingAndroidInjector;
import profile.di.FragmentManagerProvider;
import profile.di.ProfileActivityInjector;
import profile.di.ProfileModule;
import schedulers.SchedulerProvider;

/**
 * the member injection of the club profile screen (ProfileActivity), through its own
 * module (profile.di.ProfileModule) and member injector, with the graph's shared objects handed in by
 * ApplicationComponentImpl. Its navigator (the change-address, change-password and card-benefit dialogs)
 * works on the activity's own fragments.
 */
final class ClubProfileInjectors {
    /**
     * Each shared object is read with get() only inside injectProfileActivity, so a Supplier is
     * not consulted when this object is built.
     */
    private final Supplier<RemoteRepositoryImpl> repository;
    private final Supplier<SchedulerProvider> schedulers;
    private final Supplier<Gson> gson;
    private final Supplier<FirebaseAnalyticsTracker> tracker;
    private final Supplier<DispatchingAndroidInjector<Object>> fragmentInjector;
    private final Consumer<BaseDeepLinkActivity> baseActivityInjector;

    ClubProfileInjectors(Supplier<RemoteRepositoryImpl> repository, Supplier<SchedulerProvider> schedulers,
            Supplier<Gson> gson, Supplier<FirebaseAnalyticsTracker> tracker,
            Supplier<DispatchingAndroidInjector<Object>> fragmentInjector, Consumer<BaseDeepLinkActivity> baseActivityInjector) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.gson = gson;
        this.tracker = tracker;
        this.fragmentInjector = fragmentInjector;
        this.baseActivityInjector = baseActivityInjector;
    }

    /**
     * The fragment injector is cast to the raw DispatchingAndroidInjector type, which is why
     * rawtypes warnings are suppressed. The view model is built first from the repository,
     * schedulers and Gson, then wrapped by the module's factory provider.
     */
    @SuppressWarnings("rawtypes")
    void injectProfileActivity(ProfileActivity instance) {
        ProfileModule module = new ProfileModule();
        ProfileActivityInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) fragmentInjector.get());
        ProfileActivityInjector.injectViewModelFactory(instance, module.provideProfileViewModelFactory(
                module.provideProfileViewModel(repository.get(), schedulers.get(), gson.get())));
        ProfileActivityInjector.injectAdapter(instance,
                module.provideProfileAdapter(FragmentManagerProvider.provideFragmentManager(module, instance)));
        ProfileActivityInjector.injectScreenTracker(instance, tracker.get());
        // Runs the shared base-activity injection last, after the profile-specific members are
        // set.
        baseActivityInjector.accept(instance);
    }
}
