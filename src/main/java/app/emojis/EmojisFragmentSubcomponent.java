/*
 * Dagger Android injector contract for EmojisFragment, with an abstract Builder that creates it.
 */
package app.emojis;

import dagger.android.AndroidInjector;

public interface EmojisFragmentSubcomponent extends AndroidInjector<EmojisFragment> {

    public static abstract class Builder extends AndroidInjector.Builder<EmojisFragment> {
    }
}
