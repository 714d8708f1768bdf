/*
 * Dagger factory for EmojiNavigator: get takes a FragmentManager from its provider and passes it
 * to EmojisModule.provideEmojiNavigator.
 */
package app.emojis;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFragmentActivityFactory implements Factory<EmojiNavigator> {
  private final EmojisModule module;

  private final Provider<FragmentManager> appCompatActivityProvider;

  public ProvideFragmentActivityFactory(EmojisModule module,
      Provider<FragmentManager> appCompatActivityProvider) {
    this.module = module;
    this.appCompatActivityProvider = appCompatActivityProvider;
  }

  @Override
  public EmojiNavigator get() {
    // This factory caches nothing; each get asks the provider and the module again.
    return provideFragmentActivity(module, appCompatActivityProvider.get());
  }

  public static EmojiNavigator provideFragmentActivity(EmojisModule instance,
      FragmentManager appCompatActivity) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideEmojiNavigator(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
