/*
 * Dagger module that supplies a comments adapter, a gallery adapter, a CommentsViewModel and a
 * LandingPageNavigator built on a FragmentManager. None of the providers is scoped, so each
 * injection gets a new instance. Both adapters start with empty lists and are filled later through
 * binding adapters.
 */
package app.comments2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.adapter.CommentsAdapter
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import photos.PhotoGalleryAdapter
import java.util.ArrayList

@Module
class PhotoDetailModule {
    @Provides
    fun provideCommentsAdapter(landingNavigator: LandingPageNavigator, hasListener: Boolean, context: Context): CommentsAdapter {
        return CommentsAdapter(
            ArrayList(),
            landingNavigator,
            hasListener,
            context
        )
    }

    @Provides
    fun provideViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers
    ): CommentsViewModel =
        CommentsViewModel(dataManager, schedulerProvider)

    @Provides
    fun providePhotosAdapter(landingPageNavigator: LandingPageNavigator): PhotoGalleryAdapter =
        PhotoGalleryAdapter(ArrayList(), landingPageNavigator)

    @Provides
    fun provideLandingPageNavigator(fragmentManager: FragmentManager): LandingPageNavigator =
        LandingPageNavigator(fragmentManager)
}
