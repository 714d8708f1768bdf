/*
 * Static provider that builds an EmojisViewModel from the remote repository and scheduler provider
 * through EmojiModule, passing the result through Preconditions.checkNotNull with the message for
 * a null from a non-@Nullable provider method.
 */
package app.emojis;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class EmojiViewModelFactory implements Factory {
    public static EmojisViewModel provideEmojisViewModel(EmojiModule emojiModule, RemoteRepositoryImpl remoteRepository, SchedulerProvider schedulerProvider)
    {
        return (EmojisViewModel)Preconditions.checkNotNull(emojiModule.provideEmojisViewModel(remoteRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
