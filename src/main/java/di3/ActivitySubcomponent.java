/*
 * Dagger Android injector for ApprovedGifFragment, with an abstract builder for it.
 */
package di3;

import app.priviza.ApprovedGifFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<ApprovedGifFragment> {
  abstract class Builder extends AndroidInjector.Builder<ApprovedGifFragment> {
  }
}
