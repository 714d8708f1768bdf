/*
 * Dagger Android injector interface with an empty nested builder subclass.
 */
package app.comments2;

import dagger.android.AndroidInjector;

public interface NewsDetailModule2 extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
