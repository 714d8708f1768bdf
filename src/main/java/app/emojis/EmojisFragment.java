/*
 * Shows emojis in a two-column grid bound through RecyclerListBinding and fed by EmojisViewModel.
 * The adapter, layout manager, tracker and view model factory are written into public fields by
 * EmojisFragmentMembersInjector and read through getters that throw while a field is null, so
 * injection must happen before any of them runs. In onCreate the view model starts a load and the
 * fragment observes its LiveData, copying each delivered list into the view model's observable
 * list. onViewCreated stores the binding, swaps in a GridLayoutManager and then attaches animator,
 * adapter and layout manager to the RecyclerView.
 */
package app.emojis;

import app.base2.BaseBindingFragment;

import app.databinding.RecyclerListBinding;

import app.viewmodel.ViewModelFactory;

import analytics.ActivityUrlCallback;

import analytics.FirebaseAnalyticsTracker;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;
import com.telvora.repository.models.mapped.ToolbarProperty;

import emoji.adapter.EmojiListAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Player Emojis page
 */
public final class EmojisFragment extends BaseBindingFragment<RecyclerListBinding, EmojisViewModel> {

    public static final Companion Companion = new Companion(null);
    /**
     * Public so the members injector can assign them directly; each is read through a getter that
     * throws UninitializedPropertyAccessException when the field is still null.
     */
    public ViewModelFactory viewModelFactory;
    public LinearLayoutManager layoutManager;
    public FirebaseAnalyticsTracker screenTracker;
    public EmojisViewModel emojisViewModel;
    /**
     * Stays null until onViewCreated assigns it, and setupRecyclerView tolerates that null.
     */
    private RecyclerListBinding listBinding;
    public EmojiListAdapter emojisAdapter;

    /**
     * LiveData observer target: writes the delivered list back into the same view model's
     * ObservableList, where setEmojiList ignores a null value.
     */
    private static final void updateEmojiList(EmojisFragment fragment, List<Object> list) {
        fragment.getEmojisViewModel().setEmojiList(list);
    }

    /**
     * Runs from onViewCreated after listBinding is set. Each step re-reads the binding and is
     * skipped silently when the binding or its RecyclerView is null.
     */
    private final void setupRecyclerView() {
        // Not guarded by the binding checks, so it throws through getLayoutManager if no manager
        // is set; from onViewCreated it is the GridLayoutManager just stored, which becomes
        // vertical.
        getLayoutManager().setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerListBinding binding = this.listBinding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
        RecyclerListBinding binding2 = this.listBinding;
        if (binding2 != null) {
            RecyclerView recyclerView = binding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(getEmojisAdapter());
            }
        }
        RecyclerListBinding binding3 = this.listBinding;
        if (binding3 != null) {
            RecyclerView recyclerView = binding3.recyclerView;
            if (recyclerView != null) {
                // Only requests the layout animation; it plays on the RecyclerView's next layout
                // pass.
                recyclerView.scheduleLayoutAnimation();
            }
        }
        RecyclerListBinding binding4 = this.listBinding;
        if (binding4 != null) {
            RecyclerView recyclerView = binding4.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(getLayoutManager());
            }
        }
    }

    @Override
    public int getLayoutId() {
        // the layout the mapper binds with MatchCenterBinding, this screen's RecyclerListBinding
        return R.layout.emojis_list;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Emojis", false, false);
    }

    @Override
    public String getScreenName() {
        return "Emojis";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        // The injected Firebase tracker serves as the ActivityUrlCallback, so this throws if
        // screenTracker was never injected.
        return getScreenTracker();
    }

    /**
     * Same pattern as the other getters here: returns the field, or throws through
     * throwUninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    public final EmojiListAdapter getEmojisAdapter() {
        EmojiListAdapter emojisAdapter = this.emojisAdapter;
        if (emojisAdapter != null) {
            return emojisAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emojisAdapter");
        return null;
    }

    public final EmojisViewModel getEmojisViewModel() {
        EmojisViewModel emojisViewModel = this.emojisViewModel;
        if (emojisViewModel != null) {
            return emojisViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emojisViewModel");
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

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    @Override
    public EmojisViewModel createViewModel() {
        // ViewModelProvider returns the fragment-scoped instance, asking the injected factory only
        // when none exists yet, and the result is stored in the field that getEmojisViewModel
        // reads.
        setEmojisViewModel(new ViewModelProvider(this, getViewModelFactory()).get(EmojisViewModel.class));
        return getEmojisViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            return viewModelFactory2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setEmojisViewModel(EmojisViewModel emojisViewModel) {
        Intrinsics.checkNotNullParameter(emojisViewModel, "<set-?>");
        this.emojisViewModel = emojisViewModel;
    }

    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts the player emoji fetch before the observer is registered; LiveData hands its
        // latest value to an observer once it becomes active, so a result set earlier is not lost.
        getEmojisViewModel().showLoadingState();
        // The fragment itself is the lifecycle owner, so the observation spans the fragment's
        // lifetime rather than one view's.
        getEmojisViewModel().getEmojiLiveData().observe(this, value -> updateEmojiList(this, (List) value));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Must be assigned before setupRecyclerView, which does nothing while listBinding is null.
        this.listBinding = (RecyclerListBinding) getBinding();
        // Replaces the injected LinearLayoutManager with a two-column GridLayoutManager, a
        // LinearLayoutManager subclass, on every view creation; setupRecyclerView then attaches
        // this one.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        setLayoutManager(layoutManager);
        setupRecyclerView();
    }


    /**
     * Holds no state; the DefaultConstructorMarker overload just delegates to the private
     * constructor.
     */
    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

    @Override
    public int getBindingVariable() {
        return 9;
    }

}
