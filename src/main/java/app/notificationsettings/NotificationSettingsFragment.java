/*
 * Shows notification settings as a vertical RecyclerView list backed by
 * NotificationSettingsViewModel. onCreate starts the load and observes three LiveData streams:
 * loaded lists are copied into the view model's observable list, a false or null loading state
 * hides the progress bar and finishes the activity, and a save event redraws the adapter.
 * onViewCreated takes the binding, builds the layout manager, wires the RecyclerView and installs
 * a listener that updates matching settings and the select-all state. Injected fields are read
 * through getters that throw when unset.
 */
package app.notificationsettings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.NotificationSettingsAdapter;
import app.base2.BaseBindingFragment;
import app.databinding.SettingsBindingBase;
import app.viewmodel.ViewModelFactory;

import com.telvora.repository.models.mapped.NotificationSettings;
import com.telvora.repository.models.mapped.ToolbarProperty;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsFragment
    extends BaseBindingFragment<SettingsBindingBase, NotificationSettingsViewModel> {

  /**
   * Shared entry point for creating the fragment; the null marker only selects the public
   * constructor.
   */
  public static final Factory FACTORY =new Factory(null);

  public NotificationSettingsAdapter settingsAdapter;
  public FirebaseAnalyticsTracker screenTracker;
  public ViewModelFactory viewModelFactory;

  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Set by createViewModel; observeViewModel and the click listener read it through
   * getSettingsViewModel, which throws while it is unset.
   */
  public NotificationSettingsViewModel settingsViewModel;
  /**
   * Null until onViewCreated; setupRecyclerView skips its steps while it is null, but
   * updateLoadingState requires it and throws without it.
   */
  private SettingsBindingBase binding;
  public LinearLayoutManager layoutManager;

  private static final void updateList(NotificationSettingsFragment fragment, List list) {
    fragment.getSettingsViewModel().updateSettings(list);
  }

  // Shows the progress bar while saving; closes the screen once saving ends.
  private static final void updateLoadingState(NotificationSettingsFragment fragment, Boolean isLoading) {
    // Only an exact TRUE counts as loading; false and null both take the branch that closes the
    // screen.
    if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
      SettingsBindingBase binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      binding.progressBar.setVisibility(View.VISIBLE);
    } else {
      SettingsBindingBase binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      binding.progressBar.setVisibility(View.GONE);
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }
    }

  }

  /**
   * The boolean value is ignored: every save event, true or false, redraws the whole list.
   */
  private static final void notifyAdapterChanged(NotificationSettingsFragment fragment, Boolean changed) {
    fragment.getSettingsAdapter().notifyDataSetChanged();
  }

  private final void setAdapterListener() {
    this.getSettingsAdapter().setClickListener(new NotificationSettingsAdapter.SettingClickListener() {
      @Override
      public void onSettingChanged(NotificationSettings item, boolean checked) {
         Intrinsics.checkNotNullParameter(item, "item");
         Iterable settingsItems = NotificationSettingsFragment.this.getSettingsViewModel().getSettingsList();
         NotificationSettingsFragment fragment = NotificationSettingsFragment.this;
        Iterator iterator = settingsItems.iterator();

         while(true) {
            while(iterator.hasNext()) {
               NotificationSettings it = (NotificationSettings)iterator.next();
               // Items are matched by event id, not by reference, and null entries are skipped by
               // the null-safe lookup; if two items share the id, both take the new state and
               // select-all is recomputed for each.
               if (Intrinsics.areEqual(it != null ? it.getEventId() : null, item.getEventId())) {
                  it.setChecked(Boolean.valueOf(checked));
                  fragment.getSettingsViewModel().updateSelectAllState();
               }
            }

            return;
         }
      }
    });
  }

  /**
   * Orientation is set before the layout manager is attached; each step repeats the null checks,
   * so a missing binding or list simply leaves the RecyclerView unconfigured.
   */
  private final void setupRecyclerView() {
    this.getLayoutManager().setOrientation(RecyclerView.VERTICAL);
    SettingsBindingBase binding = this.binding;
    if (binding != null) {
      RecyclerView recyclerView = binding.settingsList;
      if (recyclerView != null) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
      }
    }

    binding = this.binding;
    RecyclerView recyclerView;
    if (binding != null) {
      recyclerView = binding.settingsList;
      if (recyclerView != null) {
        recyclerView.setLayoutManager(this.getLayoutManager());
      }
    }

    binding = this.binding;
    if (binding != null) {
      recyclerView = binding.settingsList;
      if (recyclerView != null) {
        recyclerView.setAdapter(this.getSettingsAdapter());
      }
    }

  }

  private final void observeViewModel() {
    // loadSettings runs before the observers are attached; LiveData still hands its latest value
    // to an observer once it becomes active.
    this.getSettingsViewModel().loadSettings();
    // The fragment itself is the lifecycle owner, so these observers stay registered until the
    // fragment is destroyed, not just until its view is.
    this.getSettingsViewModel().getSettingsListLiveData().observe(this, (value) -> {
      NotificationSettingsFragment.updateList(this, (java.util.List) value);
    });
    // A loading value that arrives before onViewCreated has set binding makes updateLoadingState
    // throw.
    this.getSettingsViewModel().getLoadingState().observe(this, (value) -> {
      NotificationSettingsFragment.updateLoadingState(this, (java.lang.Boolean) value);
    });
    this.getSettingsViewModel().getSaveEvent().observe(this, (value) -> {
      NotificationSettingsFragment.notifyAdapterChanged(this, (java.lang.Boolean) value);
    });
  }

  @Override
  public int getLayoutId() {
    return 2131427424;
  }

  @Override
  public ToolbarProperty getToolbarProperty() {
    return new ToolbarProperty("Notification Settings", false, false);
  }

  @Override
  public int getBindingVariable() {
    return 20;
  }

  @Override
  public String getScreenName() {
    return "Notification Settings Listing";
  }

  @Override
  public ActivityUrlCallback getAnalyticsHelper() {
    return this.getScreenTracker();
  }

  /**
   * Acts like a Kotlin lateinit property: reading it before setLayoutManager throws
   * UninitializedPropertyAccessException.
   */
  public final LinearLayoutManager getLayoutManager() {
    LinearLayoutManager layoutManager = this.layoutManager;
    if (layoutManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
    }

    return layoutManager;
  }

  public final FirebaseAnalyticsTracker getScreenTracker() {
    FirebaseAnalyticsTracker screenTracker = this.screenTracker;
    if (screenTracker == null) {
      Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
    }

    return screenTracker;
  }

  public final NotificationSettingsAdapter getSettingsAdapter() {
    NotificationSettingsAdapter settingsAdapter = this.settingsAdapter;
    if (settingsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
    }

    return settingsAdapter;
  }

  public final NotificationSettingsViewModel getSettingsViewModel() {
    NotificationSettingsViewModel settingsViewModel = this.settingsViewModel;
    if (settingsViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
    }

    return settingsViewModel;
  }

  @Override
  public NotificationSettingsViewModel createViewModel() {
    // ViewModelProvider returns the instance already stored for this fragment if there is one, so
    // configuration changes keep the same view model; the field assignment makes it readable
    // through getSettingsViewModel.
    NotificationSettingsViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory()))
        .get(NotificationSettingsViewModel.class);
    this.setSettingsViewModel(viewModel);
    return this.getSettingsViewModel();
  }

  public final ViewModelFactory getViewModelFactory() {
    ViewModelFactory viewModelFactory = this.viewModelFactory;
    if (viewModelFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    return viewModelFactory;
  }

  public final void setLayoutManager(LinearLayoutManager layoutManager) {
    Intrinsics.checkNotNullParameter(layoutManager, "<set-?>");
    this.layoutManager = layoutManager;
  }

  public final void setSettingsViewModel(NotificationSettingsViewModel settingsViewModel) {
    Intrinsics.checkNotNullParameter(settingsViewModel, "<set-?>");
    this.settingsViewModel = settingsViewModel;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getArguments();
    // observeViewModel needs settingsViewModel to be set already, or getSettingsViewModel throws.
    this.observeViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases only this fragment's own CompositeDisposable; the view model disposes its
    // subscriptions in its own onCleared.
    this.disposables.dispose();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // binding must be set before setupRecyclerView, which skips its steps while binding is null.
    this.binding =(SettingsBindingBase)this.getBinding();
    // The layout manager must exist before setupRecyclerView, whose first line reads it through
    // the throwing getter.
    this.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    this.setupRecyclerView();
    this.setAdapterListener();
  }

  public static final class Factory {
    public final NotificationSettingsFragment newInstance() {
      NotificationSettingsFragment fragment = new NotificationSettingsFragment();
      Bundle args = new Bundle();
      fragment.setArguments(args);
      return fragment;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
