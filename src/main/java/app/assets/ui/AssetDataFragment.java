/*
 * Full-screen dialog that lists the assets of one item in a vertical RecyclerView. A caller builds
 * it through newInstance, which packs four values into the arguments bundle. onViewCreated reads
 * them back, wires the layout manager and injected adapter into the list, starts
 * AssetDataViewModel.loadAssets and observes the view model's asset LiveData. Each emitted list
 * goes back into the view model's replaceAssets, so the displayed list is held by the view model,
 * not by this fragment. The injected fields must be set before the view is created, because their
 * getters throw while unset.
 */
package app.assets.ui;

import analytics.ActivityUrlCallback;

import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui2.AssetListAdapter;
import app.base2.BaseBindingDialogFragment;
import app.databinding.RecyclerContentBinding;

import app.viewmodel.ViewModelFactory;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDataFragment extends BaseBindingDialogFragment<RecyclerContentBinding, AssetDataViewModel> {
   /**
    * Shared stateless holder whose newInstance backs the static newInstance below.
    */
   public static final AssetDataFragment.Companion Companion = new AssetDataFragment.Companion((DefaultConstructorMarker)null);

   /** The navigators (Kotlin) open the dialog through this; Kotlin reads Companion as the nested class, not the field. */
   public static AssetDataFragment newInstance(boolean isCommentAsset, int assetId, int assetTypeId, int commentId) { return Companion.newInstance(isCommentAsset, assetId, assetTypeId, commentId); }
   /**
    * These fields are assigned by AssetDataFragmentInjector; each public getter throws
    * UninitializedPropertyAccessException while its field is still null.
    */
   public AssetListAdapter assetAdapter;
   /**
    * Taken from the base class's binding cache in onViewCreated; until then it is null and
    * setupRecyclerView leaves the list untouched.
    */
   private RecyclerContentBinding binding;
   public LinearLayoutManager layoutManager;
   public FirebaseAnalyticsTracker screenTracker;
   public AssetDataViewModel assetDataViewModel;
   public ViewModelFactory viewModelFactory;

   /**
    * Configures the list in three steps: item animator, layout manager, adapter. Each step rereads
    * binding and silently skips when it or its recyclerView is null, but getLayoutManager is
    * called first regardless and throws if the field is unset.
    */
   private final void setupRecyclerView() {
      this.getLayoutManager().setOrientation(LinearLayoutManager.VERTICAL);
      RecyclerContentBinding binding = this.binding;
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
         }
      }

      binding = this.binding;
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setLayoutManager(this.getLayoutManager());
         }
      }

      binding = this.binding;
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter(this.getAssetAdapter());
         }
      }

   }

   /**
    * Observer body: forwards each emitted list to replaceAssets, which ignores null and otherwise
    * replaces the view model's displayed list.
    */
   private static final void updateAssetList$lambda_0(AssetDataFragment fragment, List assets) {
      fragment.getViewModel().replaceAssets(assets);
   }

   @Override
   public int getBindingVariable() {
      return 3;
   }

   @Override
   public int getLayoutId() {
      return 2131427375;
   }

   @Override
   public String getScreenName() {
      return "AssetData";
   }

   @Override
   public ActivityUrlCallback getAnalyticsHelper() {
      return this.getScreenTracker();
   }

   public final AssetListAdapter getAssetAdapter() {
      AssetListAdapter adapter = this.assetAdapter;
      if (adapter != null) {
         return adapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("assetAdapter");
         return null;
      }
   }

   public final AssetDataViewModel getViewModel() {
      AssetDataViewModel viewModel = this.assetDataViewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("assetDataViewModel");
         return null;
      }
   }

   public final LinearLayoutManager getLayoutManager() {
      LinearLayoutManager manager = this.layoutManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
         return null;
      }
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
   public AssetDataViewModel createViewModel() {
      // The provider is scoped to this fragment, so repeated calls return the same
      // AssetDataViewModel; storing it in assetDataViewModel is what lets getViewModel succeed
      // afterwards.
      this.setViewModel((new ViewModelProvider(this, this.getViewModelFactory())).get(AssetDataViewModel.class));
      return this.getViewModel();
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

   public final void setViewModel(AssetDataViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
      this.assetDataViewModel = viewModel;
   }

   public final void setLayoutManager(LinearLayoutManager manager) {
      Intrinsics.checkNotNullParameter(manager, "<set-?>");
      this.layoutManager = manager;
   }

   @Override
   public void onStart() {
      super.onStart();
      // getDialog is null when the fragment is not shown as a dialog, and then no window is
      // resized.
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      if (window != null) {
         // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
         window.setLayout(-1, -1);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The binding must be cached before setupRecyclerView runs, since that method reads
      // this.binding.
      this.binding = (RecyclerContentBinding)this.getBindingFromCache();
      // Replaces whatever layout manager was injected with a new one bound to the current
      // activity, before setupRecyclerView attaches it.
      this.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.setupRecyclerView();
      // Each argument is read on its own; a missing bundle yields null and a missing key yields
      // the getBoolean or getInt default, and both end up as false or 0 in the loadAssets call.
      // Example: a fragment created without arguments loads with (false, 0, 0, 0).
      Bundle arguments = this.getArguments();
      Boolean isCommentAsset;
      if (arguments != null) {
         isCommentAsset = arguments.getBoolean("IsCommentAsset", false);
      } else {
         isCommentAsset = null;
      }

      arguments = this.getArguments();
      Integer assetId;
      if (arguments != null) {
         assetId = arguments.getInt("AssetId", 0);
      } else {
         assetId = null;
      }

      arguments = this.getArguments();
      Integer assetTypeId;
      if (arguments != null) {
         assetTypeId = arguments.getInt("AssetTypeId", 0);
      } else {
         assetTypeId = null;
      }

      arguments = this.getArguments();
      Integer commentId;
      if (arguments != null) {
         commentId = arguments.getInt("CommentId", 0);
      } else {
         commentId = null;
      }

      // Loading starts before the observer is registered; LiveData hands its latest value to a
      // newly active observer, so a result set in between is still delivered.
      this.getViewModel().loadAssets(isCommentAsset != null ? isCommentAsset : false, assetId != null ? assetId : 0,
              assetTypeId != null ? assetTypeId : 0, commentId != null ? commentId : 0);
      // Using the view lifecycle owner stops updates once the view is destroyed, even while the
      // fragment instance itself lives on.
      this.getViewModel().getAssetLiveData().observe(this.getViewLifecycleOwner(), assets -> updateAssetList$lambda_0(this, (List) assets));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * These keys must match the ones onViewCreated reads; a mismatched key silently falls back
       * to false or 0.
       */
      public final AssetDataFragment newInstance(boolean isCommentAsset, int assetId, int assetTypeId, int commentId) {
         Bundle bundle = new Bundle();
         AssetDataFragment fragment = new AssetDataFragment();
         bundle.putBoolean("IsCommentAsset", isCommentAsset);
         bundle.putInt("AssetId", assetId);
         bundle.putInt("AssetTypeId", assetTypeId);
         bundle.putInt("CommentId", commentId);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
