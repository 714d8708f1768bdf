/*
 * Supplies the asset screen's dependencies: the list adapter, the view model built from a
 * repository and scheduler provider, and a layout manager.
 */
package app.assets.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.assets.ui2.AssetListAdapter;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AssetDataModule {
   public final AssetListAdapter provideAssetAdapter() {
      // The adapter starts with an empty list; rows arrive later, for example through setItems.
      return new AssetListAdapter(new ArrayList<>());
   }

   public final AssetDataViewModel provideAssetDataViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      return new AssetDataViewModel(dataManager, schedulerProvider);
   }

   public final LinearLayoutManager provideLayoutManager(AssetDataFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // Uses the fragment's activity as context; the fragment swaps in a fresh instance during
      // onViewCreated.
      return new LinearLayoutManager(fragment.getActivity());
   }
}
