/*
 * Static provider that builds the emoji list adapter through EmojiModule.provideEmojisAdapter and
 * passes the result through Preconditions.checkNotNull with the message for a null from a
 * non-@Nullable provider method.
 */
package app.emojis;

import app.di.main.MainNavigator;

import dagger.internal.Factory;
import injection.Preconditions;

import emoji.adapter.EmojiListAdapter;

public abstract class EmojiAdapterFactory implements Factory {
    public static EmojiListAdapter provideEmojisAdapter(EmojiModule emojiModule, MainNavigator mainNavigator, EmojiDetailNavigator emojiPageNavigator)
    {
        return (EmojiListAdapter)Preconditions.checkNotNull(emojiModule.provideEmojisAdapter(mainNavigator, emojiPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
