package app.assets.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import injection.b_2;
import injection.d_2;

public abstract class LayoutManagerFactory implements b_2 {
   /**
    * Delegates to the module, which uses the fragment for its activity. The result may not be
    * null.
    */
   public static LinearLayoutManager provideLayoutManager(AssetDataModule module, AssetDataFragment fragment) {
      LinearLayoutManager layoutManager = (LinearLayoutManager)d_2.b(module.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
      return layoutManager;
   }
}
