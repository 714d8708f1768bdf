/*
 * Dagger module whose @Provides methods build the photo detail view model, the gallery and
 * comments adapters, and the landing navigator. No scope annotation is present, so each call
 * returns a new instance.
 */
package app.comments3;

import ui.comments.CommentsAdapter;
import app.di.providers.LandingPageNavigator;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import dagger.Module;
import dagger.Provides;
import photogallery.PhotoGalleryAdapter;

@Module
public final class PhotoDetailModule {
    @Provides
    public final PhotoDetailViewModel provideDataSource(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        return new PhotoDetailViewModel(dataManager, schedulerProvider);
    }

    @Provides
    public final PhotoGalleryAdapter provideLandingAdapter(LandingPageNavigator landingPageNavigator) {
        // The adapter starts with an empty ArrayList and receives its items later.
        return new PhotoGalleryAdapter(new ArrayList<>(), landingPageNavigator);
    }

    @Provides
    public final CommentsAdapter provideCardsAdapter(LandingPageNavigator landingNavigator, boolean isUserHighValue, Context context) {
        return new CommentsAdapter(new ArrayList<>(), landingNavigator, isUserHighValue, context);
    }

    @Provides
    public final LandingPageNavigator provideLandingNavigator(FragmentManager fragmentManager) {
        return new LandingPageNavigator(fragmentManager);
    }
}
