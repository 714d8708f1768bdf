/*
 * Declares a Dagger Android injector with an empty builder subclass.
 */
package squad;

import dagger.android.AndroidInjector;

public interface ZenreTroSubcomponent extends AndroidInjector {

    abstract class ZenreTroSubcomponentBuilder extends AndroidInjector.Builder {
    }
}
