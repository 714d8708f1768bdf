/*
 * Static provider that gets a CommentsViewModel from the detail module's provideViewModel, using
 * the given repository and dispatchers.
 */
package app.comments2;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;

import dagger.internal.Preconditions;

public final class NavigationProviderFactory implements fv.c_2<CommentsViewModel> {
    public static CommentsViewModel provideNavigation(PhotoDetailModule instance, AppRepository repository, Dispatchers dispatchers) {
        // A null view model is rejected with NullPointerException rather than injected.
        return Preconditions.checkNotNull(
                instance.provideViewModel(repository, dispatchers), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
