/*
 * Pushes a list into a RecyclerView's adapter when that adapter is an AssetListAdapter. A null or
 * different adapter fails the instanceof test, so the call does nothing; a null recyclerView or
 * matchList throws before that.
 */
package app.assets.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui2.AssetListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AssetListUpdater {
   public static final void updateAdapterList(RecyclerView recyclerView, List matchList) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(matchList, "matchList");
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      AssetListAdapter assetAdapter;
      if (adapter instanceof AssetListAdapter) {
         assetAdapter = (AssetListAdapter)adapter;
      } else {
         assetAdapter = null;
      }

      if (assetAdapter != null) {
         assetAdapter.setItems(matchList);
      }

   }
}
