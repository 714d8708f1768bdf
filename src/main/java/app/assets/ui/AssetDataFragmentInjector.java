/*
 * Static setters that assign AssetDataFragment's four injectable public fields, one per method,
 * without null checks. They must run before onViewCreated, because the fragment's getters throw
 * while any of these fields is null.
 */
package app.assets.ui;

import analytics.FirebaseAnalyticsTracker;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.assets.ui2.AssetListAdapter;

import app.viewmodel.ViewModelFactory;

public abstract class AssetDataFragmentInjector {
   public static void injectAssetAdapter(AssetDataFragment instance, AssetListAdapter assetAdapter) {
      instance.assetAdapter = assetAdapter;
   }

   public static void injectLayoutManager(AssetDataFragment instance, LinearLayoutManager layoutManager) {
      instance.layoutManager = layoutManager;
   }

   public static void injectScreenTracker(AssetDataFragment instance, FirebaseAnalyticsTracker screenTracker) {
      instance.screenTracker = screenTracker;
   }

   public static void injectViewModelFactory(AssetDataFragment instance, ViewModelFactory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
