/*
 * Dagger AndroidInjector type with a nested builder for its subcomponent.
 */
package app.comment.di;

import dagger.android.AndroidInjector;

public interface CommentBuilderModule extends AndroidInjector {

    abstract class CommentSubcomponentBuilder extends AndroidInjector.Builder {
    }
}
