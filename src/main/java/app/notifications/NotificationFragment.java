/*
 * Shows the notification list in a RecyclerView inside a SwipeRefreshLayout, driven by
 * NotificationViewModel. onViewCreated caches the binding, builds the layout manager, wires the
 * list and the mark-all-read view, starts a load and observes two streams: the notification live
 * data, which it feeds back into updateNotifications, and the screen events. An item tap reaches
 * onClick, which requests details and marks the item read; when details arrive the view model
 * emits ClickedOnViewPost and the fragment navigates through
 * LandingPageNavigator.openRegisterUser. The cached binding and refresh layout are cleared in
 * onDestroyView.
 */
package app.notifications;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.BaseBindingFragment;
import app.base2.ClickListener;
import app.base2.ScreenEvent;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.ToolbarProperty;

import app.databinding.RefreshListBinding3;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.providers.LandingPageNavigator;

import notifications.NotificationAdapter;

import app.viewmodel.ViewModelFactory;

public final class NotificationFragment extends BaseBindingFragment<RefreshListBinding3, NotificationViewModel> implements SwipeRefreshLayout.OnRefreshListener, ClickListener {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set in onViewCreated and nulled in onDestroyView; every use checks for null, so calls
     * outside that window do nothing.
     */
    private RefreshListBinding3 binding;
    /**
     * Public fields start null: notificationViewModel is filled by createViewModel and
     * layoutManager by onViewCreated, the rest must be assigned from outside before use, and each
     * getter throws UninitializedPropertyAccessException while its field is null.
     */
    public LandingPageNavigator landingPageNavigator;
    public LinearLayoutManager layoutManager;
    public NotificationAdapter notificationAdapter;
    public FirebaseAnalyticsTracker screenTracker;
    /**
     * Same lifetime as binding: taken from it in onViewCreated and nulled in onDestroyView.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    public NotificationViewModel notificationViewModel;
    public ViewModelFactory viewModelFactory;

    private final void setupClickListener() {
        View view;
        RefreshListBinding3 refreshListBinding = this.binding;
        // Without a binding or a mark-all-read view (commentsText), no listener is set.
        if (refreshListBinding == null || (view = refreshListBinding.commentsText) == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                NotificationFragment.setupClickListener$lambda$22$lambda$21(NotificationFragment.this, clickedView);
            }
        });
    }

    private static final void setupClickListener$lambda$22$lambda$21(NotificationFragment notificationFragment, View view) {
        // Sends one mark-read request using the all-new-comments id from the last list result; a
        // null id is sent as an empty string.
        NotificationViewModel viewModel = notificationFragment.getViewModel();
        String allNewCommentsId = notificationFragment.getViewModel().getAllNewCommentsId();
        viewModel.loadNewsData(allNewCommentsId == null ? "" : allNewCommentsId);
    }

    private final void observeViewModel() {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a new one is added for the next view.
        getViewModel().getLiveEvent().observe(getViewLifecycleOwner(), obj -> NotificationFragment.observeViewModel$lambda$24(this, (ScreenEvent) obj));
    }

    private static final void observeViewModel$lambda$24(NotificationFragment notificationFragment, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Loading events go back to the view model's loading flag; event types other than these
        // two are ignored.
        if (it instanceof ScreenEvent.LoadingState) {
            notificationFragment.getViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
            return;
        }
        if (it instanceof ScreenEvent.ClickedOnViewPost) {
            LandingPageNavigator landingPageNavigator = notificationFragment.getLandingPageNavigator();
            // loadNotificationDetails sets the title and first comment before emitting this event;
            // missing values fall back to an empty title and a new Comments object, so navigation
            // still happens.
            String title = (String) notificationFragment.getViewModel().getTitleObservable().get();
            if (title == null) {
                title = "";
            }
            Comments firstComment = notificationFragment.getViewModel().getFirstComment();
            if (firstComment == null) {
                firstComment = new Comments();
            }
            landingPageNavigator.openRegisterUser(true, 2131231260, title, firstComment);
        }
    }

    private static final void updateList$stopRefreshing(NotificationFragment notificationFragment) {
        // Runs from the delayed Runnable in onRefresh; the null check covers a view destroyed
        // during the delay.
        SwipeRefreshLayout swipeRefreshLayout = notificationFragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // This fragment is the refresh listener, so a swipe calls onRefresh.
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setColorSchemeResources(2131034167, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        }
        getLayoutManager().setOrientation(RecyclerView.VERTICAL);
        RefreshListBinding3 refreshListBinding = this.binding;
        if (refreshListBinding != null && (recyclerView = refreshListBinding.recyclerView) != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        RefreshListBinding3 refreshListBinding2 = this.binding;
        if (refreshListBinding2 != null && (recyclerView2 = refreshListBinding2.recyclerView) != null) {
            recyclerView2.setAdapter(getNotificationAdapter());
        }
        // Item clicks come back to onClick on this fragment.
        getNotificationAdapter().setClickListener(this);
        RefreshListBinding3 refreshListBinding3 = this.binding;
        if (refreshListBinding3 != null && (recyclerView3 = refreshListBinding3.recyclerView) != null) {
            // Plays the RecyclerView's layout animation, if one is configured, on its next layout
            // pass.
            recyclerView3.scheduleLayoutAnimation();
        }
        RefreshListBinding3 refreshListBinding4 = this.binding;
        RecyclerView recyclerView4 = refreshListBinding4 != null ? refreshListBinding4.recyclerView : null;
        if (recyclerView4 == null) {
            return;
        }
        recyclerView4.setLayoutManager(getLayoutManager());
    }

    @Override
    public int getBindingVariable() {
        return 26;
    }

    @Override
    public int getLayoutId() {
        return 2131427547;
    }

    @Override
    public String getScreenName() {
        return "Notifications";
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Notifications", false, true);
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        // The screen tracker doubles as the analytics callback, so this throws if it was never
        // assigned.
        return getScreenTracker();
    }

    public final LandingPageNavigator getLandingPageNavigator() {
        LandingPageNavigator landingPageNavigator = this.landingPageNavigator;
        if (landingPageNavigator != null) {
            return landingPageNavigator;
        }
        // throwUninitializedPropertyAccessException always throws, so the return null below is
        // never reached; the other getters follow the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("landingPageNavigator");
        return null;
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    public final NotificationAdapter getNotificationAdapter() {
        NotificationAdapter notificationAdapter = this.notificationAdapter;
        if (notificationAdapter != null) {
            return notificationAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
        return null;
    }

    public final NotificationViewModel getViewModel() {
        NotificationViewModel notificationViewModel = this.notificationViewModel;
        if (notificationViewModel != null) {
            return notificationViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationViewModel");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public NotificationViewModel createViewModel() {
        // ViewModelProvider scoped to this fragment returns the existing instance on later calls,
        // so view model state survives configuration changes; the result is stored so getViewModel
        // works afterwards.
        setViewModel(new ViewModelProvider(this, getViewModelFactory()).get(NotificationViewModel.class));
        return getViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.layoutManager = linearLayoutManager;
    }

    @Override // app.base2.ClickListener
    public void onClick(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        getViewModel().loadNotificationDetails(commentId);
        getViewModel().loadNewsData(commentId);
    }

    public final void setViewModel(NotificationViewModel notificationViewModel) {
        Intrinsics.checkNotNullParameter(notificationViewModel, "<set-?>");
        this.notificationViewModel = notificationViewModel;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // The spinner is stopped by a fixed 2000 ms timer, not by the load finishing, so it can
        // stop before a slow load returns.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Handler() binds to the calling thread's Looper; onRefresh is called on the main thread,
        // so the stop runs there.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                NotificationFragment.updateList$stopRefreshing(NotificationFragment.this);
            }
        }, 2000L);
        // Each refresh registers a new data listener on the handler and starts a one-off fetch
        // through the view model.
        getViewModel().loadNotifications();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding comes from the base class; it and the refresh layout are cached in fields
        // for the setup methods below.
        RefreshListBinding3 refreshListBinding = (RefreshListBinding3) getBinding();
        this.binding = refreshListBinding;
        this.swipeRefreshLayout = refreshListBinding != null ? refreshListBinding.swipeRefreshLayout : null;
        // Must come before setupRecyclerView, whose getLayoutManager call throws while the field
        // is still null.
        setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRecyclerView();
        setupClickListener();
        getViewModel().loadNotifications();
        // Each list the live data emits is copied into the view model's bound ObservableList,
        // which also updates the empty-state flag.
        getViewModel().getNotificationLiveData().observe(getViewLifecycleOwner(), obj -> NotificationFragment.onViewCreated$lambda$15(this, (List) obj));
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references here lets the destroyed view be collected while the
        // fragment instance lives on.
        this.binding = null;
        this.swipeRefreshLayout = null;
    }

    private static final void onViewCreated$lambda$15(NotificationFragment notificationFragment, List it) {
        notificationFragment.getViewModel().updateNotifications(it);
    }

    public static final class Factory {
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Builds a fragment with an empty arguments Bundle; nothing in this class reads the
         * arguments.
         */
        public final NotificationFragment create() {
            Bundle bundle = new Bundle();
            NotificationFragment notificationFragment = new NotificationFragment();
            notificationFragment.setArguments(bundle);
            return notificationFragment;
        }
    }
}
