/*
 * Dagger Android injector type for the WebViewFragment2 imported from app.webview, with an empty
 * nested builder.
 */
package app.di.injectors;

import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public interface ComponentInjectorFactory extends AndroidInjector<WebViewFragment2> {
    abstract class ComponentInjectorFactoryBuilder extends AndroidInjector.Builder<WebViewFragment2> {
    }
}
