/*
 * Injector type and builder through which AssetDataFragment instances receive dependencies.
 */
package app.assets.ui;

import dagger.android.AndroidInjector;

public interface AssetDataFragmentSubcomponent extends AndroidInjector {
   public abstract static class Builder extends AndroidInjector.Builder {
   }
}
