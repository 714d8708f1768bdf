package app.emojis;

import androidx.fragment.app.m_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the activity provider again and passes the result to the module.
 */
public final class ProvideFragmentActivityFactory implements Factory<EmojiNavigator> {
  private final EmojisModule module;

  private final Provider<m_2> appCompatActivityProvider;

  public ProvideFragmentActivityFactory(EmojisModule module,
      Provider<m_2> appCompatActivityProvider) {
    this.module = module;
    this.appCompatActivityProvider = appCompatActivityProvider;
  }

  @Override
  public EmojiNavigator get() {
    return provideFragmentActivity(module, appCompatActivityProvider.get());
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static EmojiNavigator provideFragmentActivity(EmojisModule instance,
      m_2 appCompatActivity) {
    return Preconditions.checkNotNull(instance.provideEmojiNavigator(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
