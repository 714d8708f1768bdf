/*
 * Fragment that shows a player's detail page: it reads the player id, name and women-team flag
 * from its arguments, asks the view model to fetch the detail, and renders the returned HTML
 * content in a WebView. The view model and analytics tracker must be set before use, because their
 * getters throw while they are still null. onCreate registers a callback on the view model's
 * content field and sends a profile analytics event, and onDestroy removes that callback. The
 * binding exists only between onViewCreated and onDestroyView, so the callback checks it before
 * touching the WebView.
 */
package squad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.telvora.repository.models.mapped.ToolbarProperty;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.ContentScreenBinding;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import app.viewmodel.ViewModelFactory;
import analytics.FirebaseAnalyticsTracker;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZenreTroFragment extends BaseBindingFragment<ContentScreenBinding, ZenreTroViewModel> {

    public final static ZenreTroFragment.ZenreTroFragmentFactory factory = new ZenreTroFragment.ZenreTroFragmentFactory((DefaultConstructorMarker) null);
    public ViewModelFactory viewModelFactory;
    public FirebaseAnalyticsTracker screenTracker;
    /**
     * Defaults to empty so that the screen name and the analytics event never receive null.
     */
    private String playerName = "";
    private ContentScreenBinding binding;
    /**
     * Kept so that onDestroy can remove the exact callback registered in subscribeToState.
     */
    private Observable.OnPropertyChangedCallback contentCallback;
    public ZenreTroViewModel zenreTroViewModel;

    private final void subscribeToState() {
        this.getViewModel().getEvents().observe(this, event -> handleEvent(this, (ScreenEvent) event));
        this.contentCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String content = ZenreTroFragment.this.getViewModel().getContent().get();
                // Empty or missing content leaves whatever the WebView already shows.
                if (content == null || content.length() == 0) {
                    return;
                }

                // Set the background color of the WebView to transparent
                ContentScreenBinding binding = ZenreTroFragment.this.getContentBinding();
                // The callback lives until onDestroy, but the binding is cleared in onDestroyView,
                // so updates that arrive in between are skipped.
                if (binding == null) {
                    return;
                }
                binding.contentWebView.setBackgroundColor(0);

                // The content is wrapped in a full page that loads a bundled font from the app's
                // assets and makes both the html and body backgrounds transparent, so the
                // fragment's own background shows through the transparent WebView.
                String html = "\n    <html>\n        <head>\n            <style>\n                @font-face {\n                    font-family: \"NoirProMedium\";\n                    src: url(\"file:///android_asset/fonts/NoirProMedium.ttf\") format('truetype');\n                }\n                body { \n                    background-color: transparent;\n                    font-family: \"NoirProMedium\", sans-serif; /* Apply custom font */\n                }\n                html { \n                    background-color: transparent;\n                }\n            </style>\n        </head>\n        <body>\n            " + content + "\n        </body>\n    </html>\n";

                ContentScreenBinding binding1 = ZenreTroFragment.this.getContentBinding();
                Intrinsics.checkNotNull(binding1);
                binding1.contentWebView.loadDataWithBaseURL((String) null, html, "text/html", "UTF-8", (String) null);
            }
        };
        this.getViewModel().getContent().addOnPropertyChangedCallback(this.contentCallback);
    }

    /**
     * Handles two event kinds. A loading state is copied into the view model, and a
     * display-messages event shows a fixed string resource as a toast over the root coordinator
     * layout. Other events are ignored.
     */
    private static final void handleEvent(ZenreTroFragment fragment, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof ScreenEvent.LoadingState) {
            fragment.getViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
        } else if (it instanceof ScreenEvent.DisplayMessages) {
            ContentScreenBinding binding = fragment.binding;
            if (binding != null) {
                CoordinatorLayout layout = binding.rootCoordinator;
                if (layout != null) {
                    Context activity = fragment.getActivity();
                    Resources resources;
                    String message;
                    if (activity != null && (resources = activity.getResources()) != null) {
                        message = resources.getString(2131689565);
                    } else {
                        message = null;
                    }
                    fragment.showToast(layout, String.valueOf(message));
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return 2131427428;
    }

    private final void trackPlayerProfileView() {
        // Any failure, including a tracker that was never injected, is swallowed, so analytics
        // cannot interrupt onCreate.
        try {
            FirebaseAnalyticsTracker tracker = this.getScreenTracker();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The event carries fixed title, asset type and platform values plus the current
            // playerName, which onCreate sets just before calling this method.
            tracker.trackMoEngageEvent(context, FirebaseAnalyticsTracker.AnalyticsEvent.PLAYER_PROFILE_VIEW.getEventName(), kotlin.collections.MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), "Player Profile"), TuplesKt.to(FirebaseAnalyticsTracker.EventParam.ASSET_TYPE.getParamName(), "player_profile"), TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLAYER_NAME.getParamName(), playerName), TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
        } catch (Exception e) {
        }

    }


    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Squad", false, true);
    }

    /**
     * Throws an uninitialized-property exception until the injector has set screenTracker.
     */
    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = this.screenTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        }

        return tracker;
    }

    public final ContentScreenBinding getContentBinding() {
        return this.binding;
    }

    public final ZenreTroViewModel getViewModel() {
        ZenreTroViewModel viewModel = this.zenreTroViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zenreTroViewModel");
        }

        return viewModel;
    }


    @Override
    public String getScreenName() {
        String detail = "Player detail - {{player_name}}";
        // For playerName "X" this yields "Player detail - X"; the replacement is case-sensitive.
        return kotlin.text.StringsKt.replace(detail, "{{player_name}}", playerName, false);
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return this.getScreenTracker();

    }

    @Override
    public ZenreTroViewModel createViewModel() {
        // Resolves the view model through the injected factory, scoped to this fragment, and
        // stores it so that getViewModel can return it afterwards.
        this.setViewModel((new ViewModelProvider(this, this.getViewModelFactory())).get(ZenreTroViewModel.class));
        return this.getViewModel();

    }



    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return factory;
    }

    public final void setViewModel(ZenreTroViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.zenreTroViewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments and a missing key both fall back to an empty name.
        String name = null;
        Bundle arguments = this.getArguments();
        if (arguments != null)
            name = arguments.getString("player_name");
        if (name == null)
            name = "";
        this.playerName = name;
        // playerName is set first because the analytics event reads it; subscribing calls
        // getViewModel, which throws unless the view model already exists at this point.
        this.subscribeToState();
        this.trackPlayerProfileView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume logs a PAGEVIEW event with a fixed screen name, separate from the
        // player-specific event sent once in onCreate.
        Analytics analytics = AnalyticsFactory.getInstance(getActivity());
        Map<String, String> p = new LinkedHashMap();
        p.put("screenName", "Squads-Details");
        analytics.trackEvent("PAGEVIEW", p, getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view; the content callback checks for this
        // null.
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so the content field stops calling back into
        // this fragment.
        this.getViewModel().getContent().removeOnPropertyChangedCallback(this.contentCallback);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding = (ContentScreenBinding) super.getBinding();
        String playerId = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            playerId = arguments.getString("playerId");
        }

        boolean womenTeam = false;
        arguments = this.getArguments();
        if (arguments != null) {
            // getBoolean yields false when the key is missing.
            womenTeam = arguments.getBoolean("womenTeam");
        }

        // The flag is stored on the view model even without a player id, but a fetch starts only
        // when an id is present.
        this.getViewModel().setWomenTeam(womenTeam);
        if (playerId != null) 
            this.getViewModel().fetchPlayerDetail(playerId, womenTeam);
        
    }

    @Override
    public int getBindingVariable() {
        return 49;
    }

    /**
     * Builds configured fragment instances; the constructor that takes a marker only delegates to
     * the private no-argument one.
     */
    public static final class ZenreTroFragmentFactory {

        public ZenreTroFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        private ZenreTroFragmentFactory() {
        }

        public final ZenreTroFragment newInstance(String playerId, boolean womenTeam, String playerName) {
            Intrinsics.checkNotNullParameter(playerId, "playerId");
            Intrinsics.checkNotNullParameter(playerName, "playerName");
            Bundle args = new Bundle();
            // These keys must match the ones read back in onCreate and onViewCreated.
            args.putString("playerId", playerId);
            args.putString("player_name", playerName);
            args.putBoolean("womenTeam", womenTeam);
            ZenreTroFragment zenreTroFragment = new ZenreTroFragment();
            zenreTroFragment.setArguments(args);
            return zenreTroFragment;
        }
    }
}
