/*
 * Dagger Android injector type for WebViewFragment3, with an empty nested builder.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

public interface ActivityInjectorFactory extends AndroidInjector<WebViewFragment3> {
    abstract class ActivityInjectorFactoryBuilder extends AndroidInjector.Builder<WebViewFragment3> {
    }
}
