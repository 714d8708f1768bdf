/*
 * Injector for the web view screen, with a nested builder type.
 */
package app.webview;

import dagger.android.AndroidInjector;

public interface WebViewSubcomponent extends AndroidInjector {

    abstract class WebViewSubcomponentBuilder extends AndroidInjector.Builder {
    }
}
