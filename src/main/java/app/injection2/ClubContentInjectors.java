package app.injection2;

import com.telvora.ui.main.MainActivity;

import analytics.FirebaseAnalyticsTracker;
import app.emojis.EmojiModule;
import app.emojis.EmojisFragment;
import app.emojis.EmojisFragmentMembersInjector;
import app.repository.RemoteRepositoryImpl;
import app.viewmodel.ViewModelFactory;
import schedulers.SchedulerProvider;

/**
 * Part clubcontent's member injection for the hand-written graph: the player emojis page (app.emojis.EmojisFragment,
 * the .java copy its EmojisFragmentMembersInjector fits), with EmojiModule's adapter, layout manager and view model;
 * the adapter opens a player's emojis through the host's fragment manager.
 */
final class ClubContentInjectors {
    private ClubContentInjectors() {
    }

    static void injectEmojisFragment(EmojisFragment instance, RemoteRepositoryImpl repository, SchedulerProvider schedulers,
            FirebaseAnalyticsTracker tracker) {
        EmojiModule module = new EmojiModule();
        MainActivity host = (MainActivity) instance.requireActivity();
        EmojisFragmentMembersInjector.injectEmojisAdapter(instance, module.provideEmojisAdapter(host.mainNavigator,
                module.provideEmojiPageNavigator(host.getSupportFragmentManager())));
        EmojisFragmentMembersInjector.injectLayoutManager(instance, module.provideLayoutManager(instance));
        EmojisFragmentMembersInjector.injectScreenTracker(instance, tracker);
        EmojisFragmentMembersInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(module.provideEmojisViewModel(repository, schedulers)));
    }
}
