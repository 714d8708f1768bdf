/*
 * Factory methods that build the gallery screen's collaborators from their dependencies: an empty
 * photos adapter tied to an event bus, the photo-detail view model, a navigator over a fragment
 * manager, and a snap helper. Each method checks its parameters first and throws on a null one
 * before any object is built.
 */
package app.comments3;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;
import photogallery.PhotosAdapter;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvidersModule {

    public final PhotosAdapter provideGalleryAdapter(@NotNull PublishSubject eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        // Each adapter starts with its own fresh, empty ArrayList, so no list is shared between
        // adapters built here.
        return new PhotosAdapter((List) (new ArrayList()), eventBus);
    }

    public final PhotoDetailViewModel provideCommentsPresenter(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new PhotoDetailViewModel(dataManager, schedulerProvider);
    }

    @NotNull
    public final LandingPageNavigator provideDialogNavigator(@NotNull FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return new LandingPageNavigator(fragmentManager);
    }

    /**
     * Returns a new LinearSnapHelper on each call, not a layout manager.
     */
    @NotNull
    public final androidx.recyclerview.widget.LinearSnapHelper provideLinearLayoutManager() {
        return new androidx.recyclerview.widget.LinearSnapHelper();
    }
}
