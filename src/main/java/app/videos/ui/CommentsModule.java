/*
 * Dagger module for the comments screen. It builds a navigator from a FragmentManager, then an
 * adapter that uses that navigator, and a VideoCommentsViewModel from the remote repository and
 * scheduler provider.
 */
package app.videos.ui;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import videos.VideosAdapter;

@Module
public final class CommentsModule {
   @Provides
   @NotNull
   public final VideosAdapter provideLandingPagePresenter(@NotNull LandingPageNavigator landingPageNavigator) {
      // The adapter always starts with a new, empty ArrayList, so no items exist until something
      // adds them.
      return new VideosAdapter((List)(new ArrayList()), landingPageNavigator);
   }


   @Provides
   @NotNull
   public final LandingPageNavigator provideLandingNavigator(@NotNull FragmentManager fragmentManager) {
      return new LandingPageNavigator(fragmentManager);
   }


   @Provides
   @NotNull
   public final VideoCommentsViewModel provideCommentsViewModel(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider) {
      return new VideoCommentsViewModel(dataManager, schedulerProvider);
   }
}
