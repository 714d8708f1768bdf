/*
 * Static provider that gets the fragment's LinearLayoutManager from EmojiModule and passes it
 * through Preconditions.checkNotNull with the message for a null from a non-@Nullable provider.
 */
package app.emojis;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class EmojiLayoutManagerFactory implements Factory
{
    public static LinearLayoutManager provideLayoutManager(EmojiModule emojiModule, EmojisFragment emojisFragment)
    {
        return (LinearLayoutManager)Preconditions.checkNotNull(emojiModule.provideLayoutManager(emojisFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
