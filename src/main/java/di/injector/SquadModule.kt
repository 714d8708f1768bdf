/*
 * Dagger module for the squad screen, supplying its view model, a page navigator and an adapter
 * that starts with an empty list and sends selections to that navigator.
 */
package di.injector

import androidx.fragment.app.FragmentManager
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import squadlist.SquadAdapter

@Module
class SquadModule {

  @Provides
  fun provideSquadViewModel(
      dataManager: AppRepository,
      schedulerProvider: Dispatchers
  ): SquadViewModel {
    return SquadViewModel(dataManager, schedulerProvider)
  }

  @Provides
  fun provideSquadAdapter(squadPageNavigator: SquadPageNavigator) =
      SquadAdapter(ArrayList(), squadPageNavigator)

  /**
   * The FragmentManager comes from the object graph, so the navigator acts on whichever manager is
   * bound there.
   */
  @Provides
  fun provideSquadNavigator(fragmentManager: FragmentManager): SquadPageNavigator {
    return SquadPageNavigator(fragmentManager)
  }
}
