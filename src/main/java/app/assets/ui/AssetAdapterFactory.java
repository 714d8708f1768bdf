/*
 * Static provider that asks AssetDataModule for the asset list adapter and throws, with the given
 * message, when the module returns null.
 */
package app.assets.ui;

import app.assets.ui2.AssetListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AssetAdapterFactory implements Factory {
   public static AssetListAdapter provideAssetAdapter(AssetDataModule module) {
      AssetListAdapter adapter = Preconditions.checkNotNull(module.provideAssetAdapter(), "Cannot return null from a non-@Nullable @Provides method");
      return adapter;
   }
}
