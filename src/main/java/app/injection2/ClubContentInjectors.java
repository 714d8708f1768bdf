package app.injection2;

import com.telvora.ui.main.MainActivity;

import analytics.FirebaseAnalyticsTracker;
import app.dialog.DialogMembersInjector;
import app.dialog.DialogModule;
import app.dialog.TalriViaDialog;
import app.emojis.EmojiModule;
import app.emojis.EmojisFragment;
import app.emojis.EmojisFragmentMembersInjector;
import app.report.ReportAlertDialogFragment;
import app.report.ReportAlertDialogFragment_MembersInjector;
import app.report.ReportViewModelModule;
import app.repository.RemoteRepositoryImpl;
import app.viewmodel.ViewModelFactory;
import schedulers.SchedulerProvider;

/**
 * Part clubcontent's member injection for the hand-written graph: the player emojis page (app.emojis.EmojisFragment,
 * the .java copy its EmojisFragmentMembersInjector fits), with EmojiModule's adapter, layout manager and view model;
 * the adapter opens a player's emojis through the host's fragment manager; the comment report dialog
 * (app.report.ReportAlertDialogFragment, which LandingPageNavigator.openReportComment shows) with ReportViewModelModule's view model;
 * the predictor game's promo (app.dialog.TalriViaDialog, which the home tab opens for a live match) with DialogModule's view model;
 * the squad page (squad.ui.SquadFragment, which MainNavigator.showSquadPage opens) with SquadModule's adapter and view model.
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

    static void injectReportAlertDialogFragment(ReportAlertDialogFragment instance, RemoteRepositoryImpl repository,
            SchedulerProvider schedulers, FirebaseAnalyticsTracker tracker) {
        ReportAlertDialogFragment_MembersInjector.injectScreenTracker(instance, tracker);
        ReportAlertDialogFragment_MembersInjector.injectViewModelFactory(instance,
                new ViewModelFactory<>(new ReportViewModelModule().provideReportViewModel(repository, schedulers)));
    }

    static void injectTalriViaDialog(TalriViaDialog instance, RemoteRepositoryImpl repository, SchedulerProvider schedulers,
            FirebaseAnalyticsTracker tracker) {
        DialogMembersInjector.setScreenTracker(instance, tracker);
        DialogMembersInjector.setViewModelFactory(instance,
                new ViewModelFactory<>(new DialogModule().provideViewModel(repository, schedulers)));
    }

    static void injectSquadFragment(squad.ui.SquadFragment instance, RemoteRepositoryImpl repository, SchedulerProvider schedulers,
            FirebaseAnalyticsTracker tracker) {
        squad.ui.SquadModule module = new squad.ui.SquadModule();
        instance.screenTracker = tracker;
        instance.squadAdapter = module.provideSquadAdapter(module.provideSquadNavigator(instance.getParentFragmentManager()));
        instance.viewModelFactory = new ViewModelFactory<>(module.provideSquadViewModel(repository, schedulers));
    }
}
