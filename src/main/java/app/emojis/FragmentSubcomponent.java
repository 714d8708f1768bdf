/*
 * Dagger Android injector for EmojisFragment, created through its abstract Builder.
 */
package app.emojis;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<EmojisFragment> {
  abstract class Builder extends AndroidInjector.Builder<EmojisFragment> {}
}
