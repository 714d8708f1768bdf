/*
 * Dagger Android injector interface; its nested abstract builder adds nothing.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface PreviewInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
