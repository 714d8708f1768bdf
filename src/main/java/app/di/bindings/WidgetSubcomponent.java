/*
 * Dagger Android injector for PhotosFragment, with its abstract builder nested inside.
 */
package app.di.bindings;

import dagger.android.AndroidInjector;

public interface WidgetSubcomponent extends AndroidInjector<PhotosFragment> {
	abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {}
}
