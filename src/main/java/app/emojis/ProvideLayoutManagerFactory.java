/*
 * Dagger factory for the LinearLayoutManager that EmojisModule.provideLayoutManager builds from
 * the EmojisFragment its provider supplies.
 */
package app.emojis;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final EmojisModule module;

  private final Provider<EmojisFragment> fragmentProvider;

  public ProvideLayoutManagerFactory(EmojisModule module,
      Provider<EmojisFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Each get fetches the fragment again, and no instance is kept.
    return provideLayoutManager(module, fragmentProvider.get());
  }

  public static LinearLayoutManager provideLayoutManager(EmojisModule instance,
      EmojisFragment fragment) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
