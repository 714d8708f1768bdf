/*
 * Dialog that shows one message string and reacts to events from a SocialLoginViewModel. The
 * caller sets the text with showMessage and may register a result callback with onCallBack. The
 * text also survives recreation through the saved-state bundle. onCreate subscribes to the view
 * model's live events, so createViewModel must already have stored the view model by then or it
 * throws. onViewCreated then pushes the message into the view model's status field for the
 * binding. Incoming events dismiss the dialog, show a toast, toggle loading, or hand a
 * restore-success response to the callback.
 */
package profile.di;

import app.account.viewmodel.SocialLoginViewModel;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ActionItemBinding;

import app.base2.BaseBindingDialogFragment;
import app.base2.ScreenEvent;

import app.viewmodel.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends BaseBindingDialogFragment<ActionItemBinding, SocialLoginViewModel> {
   public static final Companion companion = new Companion(null);
   private ActionItemBinding binding;
   /**
    * Optional receiver for the restore-success response; while it is null that event is ignored.
    */
   private Function1<Object, Unit> callback;
   /**
    * Text to display; getContainMessage throws if it is read before being set or restored.
    */
   public String containMessage;
   /**
    * Set by MessageDialogFragmentInjector; getViewModelFactory throws while it is still null.
    */
   public ViewModelFactory viewModelFactory;
   /**
    * Cached result of createViewModel; every reader throws an uninitialized-property error while
    * it is null.
    */
   private SocialLoginViewModel restoreUserViewModel;
   /**
    * Set by MessageDialogFragmentInjector and returned as the analytics helper.
    */
   public FirebaseAnalyticsTracker screenTracker;
   /**
    * Binding variable id and layout resource id handed to the base class through the getters
    * below.
    */
   private final int bindingVariable = 40;
   private final int layoutId = 2131427411;

   public final String getContainMessage() {
      String containMessage = this.containMessage;
      if (containMessage == null) {
         Intrinsics.throwUninitializedPropertyAccessException("containMessage");
      }

      return containMessage;
   }

   public final void setContainMessage(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.containMessage = value;
   }

   @Override
   public int getBindingVariable() {
      return this.bindingVariable;
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public String getScreenName() {
      // Reports an empty screen name.
      return "";
   }

   @Override
   public ActivityUrlCallback getAnalyticsHelper() {
      return this.getScreenTracker();
   }

   public final FirebaseAnalyticsTracker getScreenTracker() {
      FirebaseAnalyticsTracker screenTracker = this.screenTracker;
      if (screenTracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
      }

      return screenTracker;
   }

   @Override
   public SocialLoginViewModel createViewModel() {
      // Gets the view model scoped to this fragment from the injected factory and caches it for
      // the observer and onViewCreated.
      SocialLoginViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(SocialLoginViewModel.class);
      this.restoreUserViewModel = viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("restoreUserViewModel");
         viewModel = null;
      }

      return viewModel;
   }

   public final ViewModelFactory getViewModelFactory() {
      ViewModelFactory viewModelFactory = this.viewModelFactory;
      if (viewModelFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      }

      return viewModelFactory;
   }

   private final void observeRestoreUser() {
      SocialLoginViewModel viewModel = this.restoreUserViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("restoreUserViewModel");
         viewModel = null;
      }

      // This fragment is the lifecycle owner, so events are delivered only while it is active and
      // each one is routed to onRestoreUserEvent.
      viewModel.getLiveEvent().observe(this, event -> onRestoreUserEvent(this, (ScreenEvent)event));
   }

   /**
    * Handles a single event; event types other than the four checked here are ignored.
    */
   private static final void onRestoreUserEvent(MessageDialogFragment fragment, ScreenEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
         fragment.dismiss();
      } else if (it instanceof ScreenEvent.DisplayMessages) {
         Toast.makeText(fragment.getContext(), ((ScreenEvent.DisplayMessages)it).getMessage(), Toast.LENGTH_SHORT).show();
      } else if (it instanceof ScreenEvent.LoadingState) {
         SocialLoginViewModel viewModel = fragment.restoreUserViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restoreUserViewModel");
            viewModel = null;
         }

         // Forwards the loading flag carried by the event back into the view model.
         viewModel.setLoading(((ScreenEvent.LoadingState)it).getState());
      } else if (it instanceof ScreenEvent.OnUserAccountRestoreSuccess) {
         Function1<Object, Unit> callback = fragment.callback;
         // With no callback registered, the success response is dropped.
         if (callback != null) {
            callback.invoke(((ScreenEvent.OnUserAccountRestoreSuccess)it).getSocialLoginResponse());
         }
      }

   }

   /**
    * Only stores the text; it reaches the UI in onViewCreated, so call this before the view is
    * created.
    */
   public final void showMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.setContainMessage(message);
   }

   /**
    * Replaces any earlier callback, so only one receiver is kept.
    */
   public final void onCallBack(Function1<Object, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Restores the saved text only when nothing was set since recreation, so a fresh showMessage
      // call wins; a missing key leaves it null.
      if (savedInstanceState != null && this.containMessage == null) {
         this.containMessage = savedInstanceState.getString("containMessage");
      }
      // Requires restoreUserViewModel to be set already, since observeRestoreUser throws
      // otherwise.
      this.observeRestoreUser();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves the message, possibly null, under the same key that onCreate reads back.
      outState.putString("containMessage", this.containMessage);
   }

   @Override
   public void onStart() {
      super.onStart();
      // getDialog can be null, for example before the dialog exists, so the window is looked up
      // defensively.
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      if (window != null) {
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window that is as tall
         // as its content.
         window.setLayout(-1, -2);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Keeps the binding that the base class produced and cached.
      this.binding = (ActionItemBinding)this.getBindingFromCache();
      SocialLoginViewModel viewModel = this.restoreUserViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("restoreUserViewModel");
         viewModel = null;
      }

      // Hands the text to the view model's status field; this throws if no message was set or
      // restored.
      viewModel.getStatusMessage().set(this.getContainMessage());
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns a bare instance; showMessage must still be called before its view is created.
       */
      public final MessageDialogFragment newInstance() {
         return new MessageDialogFragment();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
