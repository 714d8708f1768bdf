package app.di2

import app.concurrent.dispatchers.SchedulerProvider
import app.gifframes.GifFramesAdapter
import app.repository.AppRepository
import galbedex.GalbeDexViewModel

class ModelModule {

    /**
     * Each call returns a new adapter over its own empty list.
     */
    fun provideListHolder(): GifFramesAdapter {
        return GifFramesAdapter(ArrayList())
    }

    /**
     * A new GalbeDexViewModel per call, built from the passed repository and scheduler.
     */
    fun providePresenter(dataManager: AppRepository,
                         schedulerProvider: SchedulerProvider): GalbeDexViewModel {
        return GalbeDexViewModel(dataManager, schedulerProvider)
    }
}
