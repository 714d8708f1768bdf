/*
 * Dagger Android injector for SquadFragment, with an abstract builder for it.
 */
package di.injector;

import dagger.android.AndroidInjector;

public interface ActivityInjectorComponent extends AndroidInjector<SquadFragment> {

  abstract class Builder extends AndroidInjector.Builder<SquadFragment> {

  }

}
