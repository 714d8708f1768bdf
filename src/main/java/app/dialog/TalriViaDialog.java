/*
 * Dialog fragment over BaseBindingDialogFragment whose screen tracker and view-model factory are
 * written into public fields by DialogMembersInjector. createViewModel gets TalriViaViewModel
 * through ViewModelProvider with that factory and stores it, and observeViewModel then subscribes
 * to its liveEvent. ClickedOnDialogDismiss closes the dialog. ClickedOnCloseButton closes it and
 * also notifies the DismissListener given to setCallback. onStart stretches the window to full
 * width.
 */
package app.dialog;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;
import app.databinding.AbstractActionBinding;
import app.viewmodel.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TalriViaDialog
    extends BaseBindingDialogFragment<AbstractActionBinding, TalriViaViewModel> {

  public static final TalriViaDialog.Companion Companion = new TalriViaDialog.Companion(null);

  /** The home tab (Kotlin) opens the dialog through this. */
  public static TalriViaDialog newInstance() {
    return Companion.newInstance();
  }
  private TalriViaViewModel talriViaViewModel;
  public FirebaseAnalyticsTracker screenTracker;
  public ViewModelFactory viewModelFactory;
  private AbstractActionBinding binding6;
  private TalriViaDialog.DismissListener callback;

  /**
   * Any other event type is ignored. The listener is optional, so with no callback set the close
   * button only dismisses.
   */
  private static final void handleViewState(TalriViaDialog dialog, ScreenEvent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
      dialog.dismiss();
    } else if (it instanceof ScreenEvent.ClickedOnCloseButton) {
      // Dismisses first, so the listener runs after the dismiss has been requested.
      dialog.dismiss();
      TalriViaDialog.DismissListener listener = dialog.callback;
      if (listener != null) {
        listener.onDismiss();
      }
    }
  }

  /**
   * talriViaViewModel is assigned only in createViewModel, so this must run after that call.
   */
  private final void observeViewModel() {
    TalriViaViewModel viewModel = this.talriViaViewModel;
    if (viewModel == null) {
      // This intrinsic always throws, so the null assignment after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("talriViaViewModel");
      viewModel = null;
    }

    viewModel.getLiveEvent()
        .observe(this, event -> handleViewState(this, (ScreenEvent) event));
  }

  @Override
  public int getBindingVariable() {
    return 27;
  }

  @Override
  public int getLayoutId() {
    return 2131427407;
  }

  @Override
  public String getScreenName() {
    // An empty screen name is handed to the base class.
    return "";
  }

  @Override
  public ActivityUrlCallback getAnalyticsHelper() {
    return this.getScreenTracker();
  }

  /**
   * Throws UninitializedPropertyAccessException if injection has not set the tracker.
   */
  public final FirebaseAnalyticsTracker getScreenTracker() {
    FirebaseAnalyticsTracker tracker = this.screenTracker;
    if (tracker != null) {
      return tracker;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
      return null;
    }
  }

  @Override
  public TalriViaViewModel createViewModel() {
    // The provider is scoped to this fragment, so repeated calls for the same owner return the
    // same view model instance.
    TalriViaViewModel viewModel = (new ViewModelProvider(this,
        this.getViewModelFactory()))
        .get(TalriViaViewModel.class);
    this.talriViaViewModel = viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("talriViaViewModel");
      viewModel = null;
    }

    return viewModel;
  }

  public final ViewModelFactory getViewModelFactory() {
    ViewModelFactory factory = this.viewModelFactory;
    if (factory != null) {
      return factory;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      return null;
    }
  }

  public final void setCallback(TalriViaDialog.DismissListener callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Depends on createViewModel having already run, which presumably happens in the base onCreate
    // called above. Otherwise the uninitialized-property exception is thrown.
    this.observeViewModel();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    Window dialogWindow;
    if (dialog != null) {
      dialogWindow = dialog.getWindow();
    } else {
      dialogWindow = null;
    }

    Window window = dialogWindow;
    if (window != null) {
      // Window layout values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      window.setLayout(-1, -2);
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.binding6 = (AbstractActionBinding)this.getBindingFromCache();
  }

  public interface DismissListener {
    void onDismiss();
  }

  /**
   * The constructor that takes DefaultConstructorMarker lets the static Companion field be built
   * with null while the no-argument constructor stays private.
   */
  public static final class Companion {
    public final TalriViaDialog newInstance() {
      return new TalriViaDialog();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
