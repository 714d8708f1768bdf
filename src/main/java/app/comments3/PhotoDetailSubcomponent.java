/*
 * Dagger AndroidInjector for PhotoDetailFragment, created through the nested builder.
 */
package app.comments3;

import dagger.android.AndroidInjector;

public interface PhotoDetailSubcomponent extends AndroidInjector<PhotoDetailFragment> {

  abstract class Builder extends AndroidInjector.Builder<PhotoDetailFragment> {
  }
}
