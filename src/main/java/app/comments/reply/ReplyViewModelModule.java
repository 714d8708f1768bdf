/*
 * Wraps ReplyModule.provideReplyViewModel for Dagger, creating a CommentViewModel from the
 * repository and scheduler provider.
 */
package app.comments.reply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

public abstract class ReplyViewModelModule implements Factory {


    public static CommentViewModel provideViewModel(ReplyModule instance,RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider provider) {

        // Preconditions.checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideReplyViewModel(remoteRepositoryImpl, provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
