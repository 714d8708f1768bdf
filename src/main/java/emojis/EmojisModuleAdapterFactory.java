/*
 * Static provider that calls the module's adapter method and throws with the given message if that
 * method returns null.
 */
package emojis;

import emoji.EmojiAdapter;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class EmojisModuleAdapterFactory implements Factory {
   public static EmojiAdapter provideEmojisAdapter(EmojisModule instance) {
      return (EmojiAdapter)Preconditions.checkNotNull(instance.provideEmojisAdapter(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
