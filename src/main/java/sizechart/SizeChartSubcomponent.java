/*
 * Dagger Android injector declaration whose nested Builder creates the injector.
 */
package sizechart;

import dagger.android.AndroidInjector;

public interface SizeChartSubcomponent extends AndroidInjector {

    public static abstract class Builder extends AndroidInjector.Builder {
    }
}
