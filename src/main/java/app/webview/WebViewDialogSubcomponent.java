/*
 * Injector for the web view dialog, with a nested builder type.
 */
package app.webview;

import dagger.android.AndroidInjector;

public interface WebViewDialogSubcomponent extends AndroidInjector {

    abstract class WebViewDialogSubcomponentBuilder extends AndroidInjector.Builder {
    }
}
