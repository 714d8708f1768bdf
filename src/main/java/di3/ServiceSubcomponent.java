/*
 * Dagger Android injector for RejectedGifFragment, with an abstract builder for it.
 */
package di3;

import app.priviza.RejectedGifFragment;

import dagger.android.AndroidInjector;

public interface ServiceSubcomponent extends AndroidInjector<RejectedGifFragment> {
  abstract class Builder extends AndroidInjector.Builder<RejectedGifFragment> {
  }
}
