/*
 * Dagger module for the standings screen. It provides an adapter over an empty ArrayList and a
 * view model built from the repository and the dispatchers. It also provides a LinearLayoutManager
 * from the fragment's context, which the fragment replaces with its own in onViewCreated.
 */
package standings

import app.standings.StandingsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import app.repository.AppRepository
import app.concurrent.dispatchers.Dispatchers
import java.util.ArrayList

@Module
class StandingsModule  {

    @Provides
    internal fun createAdapter(): StandingsAdapter {
        return StandingsAdapter(ArrayList())
    }

    @Provides
    internal fun createViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers
    ): StandingsViewModel {
        return StandingsViewModel(dataManager, schedulerProvider)
    }

    @Provides
    internal fun createLayoutManager(fragment: StandingsFragment): LinearLayoutManager {
        // The fragment's context is null until it is attached, so a manager built earlier gets a
        // null context.
        return LinearLayoutManager(fragment.context)
    }
}
