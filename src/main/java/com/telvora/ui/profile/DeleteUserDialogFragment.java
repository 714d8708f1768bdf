/*
 * Shows a dialog for deleting the user's account, backed by an EraseProfileViewModel and a
 * data-bound layout. createViewModel stores the view model in a field, and onCreate then observes
 * its live events, so the view model must exist by that point. onViewCreated caches the binding
 * and attaches a text watcher that resets the view model when the input is emptied. View-model
 * events dismiss the dialog, show a toast, write loading state back into the view model, or pass a
 * success message to the callback given to setCallback.
 */
package com.telvora.ui.profile;

import app.account.viewmodel.EraseProfileViewModel;

import analytics.ActivityUrlCallback;
import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ProfileFragmentBinding;

import app.base2.BaseBindingDialogFragment;
import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import kotlin.jvm.functions.Function1;

import app.viewmodel.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteUserDialogFragment extends BaseBindingDialogFragment<ProfileFragmentBinding, EraseProfileViewModel> {
   public static final DeleteUserDialogFragment.Companion Companion = new DeleteUserDialogFragment.Companion(null);
   /**
    * Must be assigned before createViewModel runs, because getViewModelFactory throws
    * UninitializedPropertyAccessException while this is null.
    */
   public ViewModelFactory viewModelFactory;
   /**
    * Must be assigned before getAnalyticsHelper is called, because getScreenTracker throws while
    * this is null.
    */
   public FirebaseAnalyticsTracker screenTracker;
   /**
    * Set by createViewModel. Each use of it throws UninitializedPropertyAccessException if it is
    * still null.
    */
   private EraseProfileViewModel deleteUserViewModel;
   /**
    * Cached in onViewCreated. While it is null, bindTextWatcher attaches nothing.
    */
   private ProfileFragmentBinding binding;
   /**
    * May stay null. In that case success messages are dropped.
    */
   private Function1 callback;

   /**
    * Lets the anonymous TextWatcher read the private view-model field. It returns the field as is,
    * possibly null, and the caller checks for null.
    */
   public static final EraseProfileViewModel access$getDeleteUserViewModel$p(DeleteUserDialogFragment $this) {
      return $this.deleteUserViewModel;
   }

   /**
    * Adds no listener when the binding or its editText is missing.
    */
   private final void bindTextWatcher() {
      ProfileFragmentBinding binding = this.binding;
      if (binding != null) {
         TextView inputField = binding.editText;
         if (inputField != null) {
            // Clearing the input resets the view model's state.
            inputField.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence text, int start, int count, int after) {
               }

               @Override
               public void onTextChanged(CharSequence text, int start, int before, int count) {
                  EraseProfileViewModel viewModel;
                  // Only an empty result triggers a reset. For example, deleting the single
                  // character of "a" leaves length 0 and resets, while typing "ab" does nothing. A
                  // null text is ignored.
                  if (text != null && text.length() == 0) {
                     viewModel = DeleteUserDialogFragment.access$getDeleteUserViewModel$p(DeleteUserDialogFragment.this);
                     if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteUserViewModel");
                        viewModel = null;
                     }

                     viewModel.resetState();
                  }

               }

               @Override
               public void afterTextChanged(Editable editable) {
               }
            });
         }
      }

   }

   /**
    * Observing with the fragment itself as lifecycle owner registers one observer for the
    * fragment's whole life, since onCreate runs once per instance.
    */
   private final void observeViewModel() {
      BaseViewModel viewModel = this.deleteUserViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("deleteUserViewModel");
         viewModel = null;
      }

      viewModel.getLiveEvent().observe(this, event -> onDeleteUserEvent(this, (ScreenEvent) event));
   }

   /**
    * Any ScreenEvent subtype not listed here is ignored. A success event does not dismiss the
    * dialog, and one that arrives before setCallback is lost.
    */
   private static final void onDeleteUserEvent(DeleteUserDialogFragment fragment, ScreenEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
         fragment.dismiss();
      } else if (it instanceof ScreenEvent.DisplayMessages) {
         Toast.makeText(fragment.getContext(), ((ScreenEvent.DisplayMessages)it).getMessage(), Toast.LENGTH_SHORT).show();
      } else if (it instanceof ScreenEvent.LoadingState) {
         // The loading flag carried by the event is fed back into the same view model that emitted
         // it.
         BaseViewModel viewModel = fragment.deleteUserViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteUserViewModel");
            viewModel = null;
         }

         viewModel.setLoading(((ScreenEvent.LoadingState)it).getState());
      } else if (it instanceof ScreenEvent.OnUserAccountDeleteSuccess) {
         Function1 callback = fragment.callback;
         if (callback != null) {
            callback.invoke(((ScreenEvent.OnUserAccountDeleteSuccess)it).getMessage());
         }
      }

   }

   @Override
   public int getBindingVariable() {
      return 7;
   }

   @Override
   public String getScreenName() {
      return "";
   }

   @Override
   public ActivityUrlCallback getAnalyticsHelper() {
      return this.getScreenTracker();
   }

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
   public EraseProfileViewModel createViewModel() {
      // ViewModelProvider returns the instance it already holds for this fragment, so repeated
      // calls give the same view model.
      ViewModelProvider provider = new ViewModelProvider(this, this.getViewModelFactory());
      this.deleteUserViewModel = provider.get(EraseProfileViewModel.class);
      EraseProfileViewModel viewModel = this.deleteUserViewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("deleteUserViewModel");
         return null;
      }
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

   /**
    * Replaces any earlier callback. A null argument fails the Kotlin null check with an exception.
    */
   public final void setCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate. It reads deleteUserViewModel, so createViewModel must already
      // have set it or this throws.
      this.observeViewModel();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      if (window != null) {
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and is
         // as tall as its content. Without a dialog window, nothing is resized.
         window.setLayout(-1, -2);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Must be cached before bindTextWatcher, which reads only this field.
      this.binding = (ProfileFragmentBinding)this.getBindingFromCache();
      this.bindTextWatcher();
   }

   @Override
   public int getLayoutId() {
      return 2131427410;
   }

   /** Kotlin callers reach the companion's factory as DeleteUserDialogFragment.newInstance. */
   public static DeleteUserDialogFragment newInstance() {
      return Companion.create();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds a fresh fragment without an arguments bundle.
       */
      public final DeleteUserDialogFragment create() {
         return new DeleteUserDialogFragment();
      }

      private Companion() {
      }
   }
}
