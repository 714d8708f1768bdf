/*
 * Injector subcomponent whose nested abstract Builder extends AndroidInjector.Builder.
 */
package app.comments;

import dagger.android.AndroidInjector;

public interface CommentsFragmentSubcomponent extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
