/*
 * Declares a Dagger AndroidInjector subcomponent and its builder, both with raw types.
 */
package emojis;

import dagger.android.AndroidInjector;

public interface EmojisFragmentSubcomponent extends AndroidInjector {
   abstract class Builder extends AndroidInjector.Builder {
   }
}
