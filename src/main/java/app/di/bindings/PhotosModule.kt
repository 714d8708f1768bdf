/*
 * Dagger module for the photo screen. It builds the view model from the repository and
 * dispatchers, a PhotosAdapter that starts with an empty list, and the navigator that adapter
 * needs from a FragmentManager.
 */
package app.di.bindings

import androidx.fragment.app.FragmentManager
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import photos2.PhotosAdapter

@Module
class PhotosModule {

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun providePhotosViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers

    ): PhotoReactionViewModel = PhotoReactionViewModel(dataManager, schedulerProvider)

    /**
     * The adapter starts with an empty ArrayList and is filled later through updatePhotos.
     */
    @Provides
    fun providePhotosAdapter(landingPageNavigator: LandingPageNavigator) = PhotosAdapter(
        ArrayList(), landingPageNavigator
    )

    @Provides
    fun navigator(fragmentManager: FragmentManager): LandingPageNavigator =
        LandingPageNavigator(fragmentManager)
}
