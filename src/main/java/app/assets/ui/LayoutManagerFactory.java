/*
 * Static provider that asks AssetDataModule for a layout manager built for the given fragment,
 * throwing with the given message if the module returns null.
 */
package app.assets.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LayoutManagerFactory implements Factory {
   public static LinearLayoutManager provideLayoutManager(AssetDataModule module, AssetDataFragment fragment) {
      LinearLayoutManager layoutManager = Preconditions.checkNotNull(module.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
      return layoutManager;
   }
}
