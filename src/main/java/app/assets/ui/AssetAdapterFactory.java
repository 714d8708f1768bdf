package app.assets.ui;

import app.assets.ui2.AssetListAdapter;

import injection.b_2;
import injection.d_2;

public abstract class AssetAdapterFactory implements b_2 {
   /**
    * Delegates to the module. The check message states that this provider may not return null.
    */
   public static AssetListAdapter provideAssetAdapter(AssetDataModule module) {
      AssetListAdapter adapter = (AssetListAdapter)d_2.b(module.provideAssetAdapter(), "Cannot return null from a non-@Nullable @Provides method");
      return adapter;
   }
}
