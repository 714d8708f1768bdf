/*
 * Dagger Android injector for PendingGifFragment, with an abstract builder for it.
 */
package di3;

import app.priviza.PendingGifFragment;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<PendingGifFragment> {
  abstract class Builder extends AndroidInjector.Builder<PendingGifFragment> {
  }
}
