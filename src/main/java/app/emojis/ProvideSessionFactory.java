/*
 * Dagger factory for EmojiAdapter: get obtains a MainNavigator and an EmojiNavigator from their
 * providers and passes both to EmojisModule.provideEmojisAdapter.
 */
package app.emojis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import emoji.EmojiAdapter;

import app.home.MainNavigator;

import javax.inject.Provider;

public final class ProvideSessionFactory implements Factory<EmojiAdapter> {
  private final EmojisModule module;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<EmojiNavigator> emojiNavigatorProvider;

  public ProvideSessionFactory(EmojisModule module,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<EmojiNavigator> emojiNavigatorProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.emojiNavigatorProvider = emojiNavigatorProvider;
  }

  @Override
  public EmojiAdapter get() {
    // The main navigator is fetched before the emoji navigator each time get runs, and no adapter
    // is cached here.
    return provideSession(module, mainNavigatorProvider.get(), emojiNavigatorProvider.get());
  }

  public static EmojiAdapter provideSession(EmojisModule instance,
      MainNavigator mainNavigator, EmojiNavigator emojiNavigator) {
    // A null adapter throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideEmojisAdapter(mainNavigator, emojiNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
