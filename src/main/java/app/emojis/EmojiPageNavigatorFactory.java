/*
 * Static provider that creates an EmojiDetailNavigator over the given FragmentManager via
 * EmojiModule and passes it through Preconditions.checkNotNull with the non-@Nullable provider
 * message.
 */
package app.emojis;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class EmojiPageNavigatorFactory implements Factory {
    public static EmojiDetailNavigator provideEmojiPageNavigator(EmojiModule emojiModule, FragmentManager fragmentManager)
    {
        return (EmojiDetailNavigator)Preconditions.checkNotNull(emojiModule.provideEmojiPageNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
