/*
 * A Dagger module that builds the gallery screen's helpers from injected dependencies. None of its
 * methods has a scope annotation, so each injection gets a new instance.
 */
package app.comments2

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import events.LazyString
import photos.PhotoDetailAdapter

@Module
class PhotoGalleryModule {
    @Provides
    fun provideEventAdapter(eventBus: LazyString<String>): PhotoDetailAdapter {
        // The adapter starts with an empty list.
        return PhotoDetailAdapter(ArrayList(), eventBus)
    }

    @Provides
    fun provideDataRepository(dataManager: AppRepository, schedulerProvider: Dispatchers): PhotoDetailViewModel {
        return PhotoDetailViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        // The navigator works on whatever FragmentManager the graph supplies.
        return LandingPageNavigator(fragmentManager)
    }

    @Provides
    fun provideViewPool(): PagerSnapHelper {
        return PagerSnapHelper()
    }
}
