/*
 * Declares an AndroidInjector subcomponent and its builder for Dagger Android injection.
 */
package app.comments.reply;

import dagger.android.AndroidInjector;

public interface ReplyFragmentSubcomponent extends AndroidInjector {
    public abstract class Builder extends AndroidInjector.Builder {
    }
}
