/*
 * Builds and assigns the dependencies of the main activity and its content fragments by hand, with
 * one method per screen class. Shared objects arrive as Suppliers and are read with get() inside
 * each inject method, so they are fetched when a screen is injected. Modules, navigators built
 * with new and ViewModelFactory wrappers are created afresh on every call, so two screens never
 * share those objects. Fragment navigators are built over the hosting activity's support
 * FragmentManager through hostFragmentManager. Activity injection ends by passing the instance to
 * the base deep-link injector.
 */
package app.injection2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.telvora.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

import analytics.ChromeLauncher;
import analytics.FirebaseAnalyticsTracker;
import app.base2.BaseDeepLinkActivity;
import app.content.NotificationSettingsRepository;
import app.di.main.HomeViewModel;
import app.di.main.MainActivityMembersInjector;
import app.di.main.MainActivityModule;
import app.di.providers.LandingPageNavigator;
import app.di2.AppModule;
import app.repository.RemoteRepositoryImpl;
import app.viewmodel.ViewModelFactory;
import dagger.android.DispatchingAndroidInjector;
import app.notifications.NotificationListHandler;
import schedulers.SchedulerProvider;

/**
 * the member injection of the main screen (MainActivity) and of the content screens it
 * opens (news, article, galleries, a gallery, a photo, videos, a video, replies, fixtures, match centre),
 * through their own modules and member injectors, with the graph's shared objects handed in by
 * ApplicationComponentImpl. A screen's navigator works on its host activity's fragments, as the modules'
 * providers take that FragmentManager. ApplicationComponentImpl.bindInjectors binds each class to its method here.
 */
final class ClubMainInjectors {
    /**
     * Used to build the custom tabs builder behind chromeLauncher, the comments adapters of the
     * detail and reply screens, and the fixtures layout manager.
     */
    private final Context context;
    private final AppModule appModule;
    /**
     * Each shared object is held as a Supplier and read with get() only inside the inject methods,
     * not when this object is built.
     */
    private final Supplier<RemoteRepositoryImpl> repository;
    private final Supplier<SchedulerProvider> schedulers;
    private final Supplier<FirebaseAnalyticsTracker> tracker;
    private final Supplier<FirebaseRemoteConfig> remoteConfig;
    private final Supplier<Gson> gson;
    private final Supplier<NotificationSettingsRepository> notificationSettings;
    private final Supplier<NotificationListHandler> notificationList;
    /**
     * Read only by injectMainActivity, which hands the dispatching injector to the activity for
     * its fragments.
     */
    private final Supplier<DispatchingAndroidInjector<Object>> fragmentInjector;
    /**
     * Runs the BaseDeepLinkActivity part of an activity's injection. injectMainActivity calls it
     * as its last step.
     */
    private final Consumer<BaseDeepLinkActivity> baseActivityInjector;

    /**
     * Only stores the suppliers and collaborators. Nothing is fetched from any Supplier here.
     */
    ClubMainInjectors(Context context, AppModule appModule, Supplier<RemoteRepositoryImpl> repository,
            Supplier<SchedulerProvider> schedulers, Supplier<FirebaseAnalyticsTracker> tracker,
            Supplier<FirebaseRemoteConfig> remoteConfig, Supplier<Gson> gson,
            Supplier<NotificationSettingsRepository> notificationSettings, Supplier<NotificationListHandler> notificationList,
            Supplier<DispatchingAndroidInjector<Object>> fragmentInjector, Consumer<BaseDeepLinkActivity> baseActivityInjector) {
        this.context = context;
        this.appModule = appModule;
        this.repository = repository;
        this.schedulers = schedulers;
        this.tracker = tracker;
        this.remoteConfig = remoteConfig;
        this.gson = gson;
        this.notificationSettings = notificationSettings;
        this.notificationList = notificationList;
        this.fragmentInjector = fragmentInjector;
        this.baseActivityInjector = baseActivityInjector;
    }

    /**
     * Returns a new ChromeLauncher on each call. Its custom tabs intent is built from a builder
     * over the stored context, so the main activity, the fixtures screen and the web view each get
     * their own launcher.
     */
    ChromeLauncher chromeLauncher() {
        return new ChromeLauncher(appModule.provideCustomTabsIntent(appModule.provideCustomTabsBuilder(context)));
    }

    /**
     * Returns the activity's FragmentManager rather than the fragment's child manager, so each
     * navigator adds and replaces fragments at activity level. requireActivity throws
     * IllegalStateException when the fragment is not attached, so every method that calls this
     * must run after attachment.
     */
    private static FragmentManager hostFragmentManager(Fragment fragment) {
        return fragment.requireActivity().getSupportFragmentManager();
    }

    /**
     * Builds the home view model first from five shared objects and wraps it in the module's
     * factory near the end. notificationSettings.get() is read twice, once for the view model and
     * once for injectNotificationManager, and schedulers.get() is also read twice.
     */
    void injectMainActivity(MainActivity instance) {
        MainActivityModule module = new MainActivityModule();
        HomeViewModel viewModel = module.provideMainViewModel(repository.get(), schedulers.get(),
                notificationSettings.get(), notificationList.get(), gson.get());
        MainActivityMembersInjector.injectAndroidInjector(instance, fragmentInjector.get());
        MainActivityMembersInjector.injectNavigator(instance, tracker.get());
        MainActivityMembersInjector.injectFragmentFactory(instance, chromeLauncher());
        MainActivityMembersInjector.injectMenuAdapter(instance, module.provideMenuAdapter());
        // The fragment navigator runs on the FragmentManager that the module derives from the
        // activity itself, not on a fragment's manager.
        MainActivityMembersInjector.injectFragmentNavigator(instance,
                module.provideFragmentNavigator(module.provideFragmentManager(instance)));
        MainActivityMembersInjector.injectNotificationManager(instance, notificationSettings.get());
        MainActivityMembersInjector.injectRemoteConfig(instance, remoteConfig.get());
        MainActivityMembersInjector.injectSchedulerProvider(instance, schedulers.get());
        MainActivityMembersInjector.injectViewModelFactory(instance, module.provideViewModelFactory(viewModel));
        // Runs after all the MainActivity-specific members are set, so the base deep-link part of
        // injection comes last.
        baseActivityInjector.accept(instance);
    }

    /**
     * One navigator, built on the host's FragmentManager, goes both to the fragment and into the
     * module's provider for the news adapter. Taps in the list and the fragment's own navigation
     * therefore act on the same FragmentManager.
     */
    void injectNewsFragment(app.comments.NewsFragment instance) {
        app.comments.NewsCommentsModule module = new app.comments.NewsCommentsModule();
        LandingPageNavigator navigator = module.provideNavigatorFromFragmentManager(hostFragmentManager(instance));
        app.comments.NewsFragmentInjector.injectScreenTracker(instance, tracker.get());
        app.comments.NewsFragmentInjector.injectLandingPageNavigator(instance, navigator);
        app.comments.NewsFragmentInjector.injectNewsAdapter(instance, module.provideNavigator(navigator));
        app.comments.NewsFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideCommentsViewModel(repository.get(), schedulers.get())));
    }

    /**
     * Builds the navigator directly instead of through a module. The comments adapter starts with
     * an empty list and gets true as its third argument, as the gallery and video detail adapters
     * do, while the reply adapter gets false.
     */
    void injectNewsDetailFragment(app.comments2.NewsDetailFragment instance) {
        LandingPageNavigator navigator = new LandingPageNavigator(hostFragmentManager(instance));
        app.comments2.NewsDetailInjector.injectLandingPageNavigator(instance, navigator);
        app.comments2.NewsDetailInjector.injectScreenTracker(instance, tracker.get());
        app.comments2.NewsDetailInjector.injectAdapter(instance,
                new ui.comments.CommentsAdapter(new ArrayList<>(), navigator, true, context));
        app.comments2.NewsDetailInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new app.comments2.CommentsViewModel(repository.get(), schedulers.get())));
    }

    /**
     * The module builds the navigator from the host's FragmentManager, and that same navigator
     * goes into the photos list adapter and the fragment.
     */
    void injectPhotosFragment(app.comments4.PhotosFragment instance) {
        app.comments4.CommentsModule module = new app.comments4.CommentsModule();
        LandingPageNavigator navigator = module.provideNavigator(hostFragmentManager(instance));
        app.comments4.PhotosFragmentInjector.injectLandingPageNavigator(instance, navigator);
        app.comments4.PhotosFragmentInjector.injectPhotosAdapter(instance, module.provideListAdapter(navigator));
        app.comments4.PhotosFragmentInjector.injectScreenTracker(instance, tracker.get());
        app.comments4.PhotosFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideCommentsViewModel(repository.get(), schedulers.get())));
    }

    /**
     * A single navigator is shared by the fragment, the photo gallery adapter and the comments
     * adapter. Both adapters start from empty lists that the fragment fills later.
     */
    void injectGalleryDetailsFragment(app.comments3.GalleryDetailsFragment instance) {
        LandingPageNavigator navigator = new LandingPageNavigator(hostFragmentManager(instance));
        app.comments3.FragmentMemberInjector.setDialogNavigator(instance, navigator);
        app.comments3.FragmentMemberInjector.setScreenTracker(instance, tracker.get());
        app.comments3.FragmentMemberInjector.setRemoteConfig(instance, remoteConfig.get());
        app.comments3.FragmentMemberInjector.setPhotosAdapter(instance,
                new photogallery.PhotoGalleryAdapter(new ArrayList<>(), navigator));
        app.comments3.FragmentMemberInjector.setCommentsAdapter(instance,
                new ui.comments.CommentsAdapter(new ArrayList<>(), navigator, true, context));
        app.comments3.FragmentMemberInjector.setViewModelFactory(instance,
                new ViewModelFactory<>(new app.comments3.CommentViewModel(repository.get(), schedulers.get())));
    }

    /**
     * Unlike the other screens, the photos adapter is built over AppModule.provideSubject() rather
     * than a navigator. The navigator built from the host's FragmentManager goes only to the
     * fragment.
     */
    void injectPhotoDetailFragment(app.comments3.PhotoDetailFragment instance) {
        app.comments3.FragmentProvidersModule module = new app.comments3.FragmentProvidersModule();
        app.comments3.PhotoDetailFragmentInjector.injectLandingPageNavigator(instance,
                module.provideDialogNavigator(hostFragmentManager(instance)));
        app.comments3.PhotoDetailFragmentInjector.injectFirebaseRemoteConfig(instance, remoteConfig.get());
        app.comments3.PhotoDetailFragmentInjector.injectPhotosAdapter(instance,
                module.provideGalleryAdapter(appModule.provideSubject()));
        app.comments3.PhotoDetailFragmentInjector.injectScreenTracker(instance, tracker.get());
        app.comments3.PhotoDetailFragmentInjector.injectSnapHelper(instance, module.provideLinearLayoutManager());
        app.comments3.PhotoDetailFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideCommentsPresenter(repository.get(), schedulers.get())));
    }

    /**
     * The videos adapter and the comments view model are constructed directly here. The adapter
     * shares the fragment's navigator and starts with an empty list.
     */
    void injectVideosFragment(app.videos.ui.VideosFragment instance) {
        app.videos.ui.CommentsModule module = new app.videos.ui.CommentsModule();
        LandingPageNavigator navigator = new LandingPageNavigator(hostFragmentManager(instance));
        app.videos.ui.VideosFragmentInjector.setLandingPageNavigator(instance, navigator);
        app.videos.ui.VideosFragmentInjector.setVideosAdapter(instance, new videos.VideosAdapter(new ArrayList<>(), navigator));
        app.videos.ui.VideosFragmentInjector.setScreenTracker(instance, tracker.get());
        app.videos.ui.VideosFragmentInjector.setFirebaseRemoteConfig(instance, remoteConfig.get());
        app.videos.ui.VideosFragmentInjector.setViewModelFactory(instance,
                new ViewModelFactory<>(new app.videos.ui.VideoCommentsViewModel(repository.get(), schedulers.get())));
    }

    /**
     * The module's navigator, built on the host's FragmentManager, is passed both to the fragment
     * and into the comment adapter, which gets true as its third argument like the other detail
     * screens.
     */
    void injectVideoDetailFragment(app.comment.di.VideoDetailFragment instance) {
        app.comment.di.CommentModule module = new app.comment.di.CommentModule();
        LandingPageNavigator navigator = module.provideNavigator(hostFragmentManager(instance));
        app.comment.di.CommentFragmentInjector.setNavigator(instance, navigator);
        app.comment.di.CommentFragmentInjector.setAdapter(instance, module.provideCommentAdapter(navigator, true, context));
        app.comment.di.CommentFragmentInjector.setRemoteConfig(instance, remoteConfig.get());
        app.comment.di.CommentFragmentInjector.setViewModel(instance, tracker.get());
        app.comment.di.CommentFragmentInjector.setSettings(instance,
                new ViewModelFactory<>(module.provideCommentViewModel(repository.get(), schedulers.get())));
    }

    /**
     * Assigns the fragment's fields directly instead of going through a member injector. The
     * adapter takes MainActivity's mainNavigator, so the cast throws ClassCastException unless the
     * fragment is hosted by MainActivity. requireActivity also throws when the fragment is
     * detached.
     */
    void injectFixturesFragment(app.fixtures.FixturesFragment instance) {
        instance.viewModelFactory = new ViewModelFactory<>(new app.fixtures.FixturesViewModel(repository.get(), schedulers.get()));
        instance.layoutManager = new LinearLayoutManager(context);
        instance.fixturesAdapter = new app.ui.matches.MatchAdapter(new ArrayList<>(),
                ((MainActivity) instance.requireActivity()).mainNavigator);
        instance.screenTracker = tracker.get();
        instance.chromeTabs = chromeLauncher();
    }

    /**
     * Only this screen's view model also takes the shared Gson, along with the repository and
     * schedulers. It receives its own ChromeLauncher.
     */
    void injectWebViewFragment(app.webview.WebViewFragment instance) {
        app.webview.WebViewFragmentInjector.setScreenTracker(instance, tracker.get());
        app.webview.WebViewFragmentInjector.setChromeUtil(instance, chromeLauncher());
        app.webview.WebViewFragmentInjector.setViewModelFactory(instance,
                new ViewModelFactory<>(new app.webview.WebViewModule().provideWebViewModel(repository.get(), schedulers.get(), gson.get())));
    }
    /**
     * The module's navigator is shared by the fragment and the reply adapter. The adapter gets
     * false as its third argument, where every other comments adapter here gets true.
     */
    void injectReplyFragment(app.comments.reply.ReplyFragment instance) {
        app.comments.reply.ReplyModule module = new app.comments.reply.ReplyModule();
        LandingPageNavigator navigator = module.provideLandingPageNavigator(hostFragmentManager(instance));
        app.comments.reply.ReplyFragmentInjector.injectLandingPageNavigator(instance, navigator);
        app.comments.reply.ReplyFragmentInjector.injectAdapter(instance, module.provideAdapter(navigator, false, context));
        app.comments.reply.ReplyFragmentInjector.injectScreenTracker(instance, tracker.get());
        app.comments.reply.ReplyFragmentInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideReplyViewModel(repository.get(), schedulers.get())));
    }
}
