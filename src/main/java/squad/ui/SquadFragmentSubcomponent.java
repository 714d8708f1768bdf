/*
 * Dagger Android injector for the squad fragment, with its builder.
 */
package squad.ui;

import dagger.android.AndroidInjector;

public interface SquadFragmentSubcomponent extends AndroidInjector {

    abstract class SquadFragmentSubcomponentBuilder extends AndroidInjector.Builder {
    }

}
