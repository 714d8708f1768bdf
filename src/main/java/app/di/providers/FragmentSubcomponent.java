/*
 * Dagger Android injector for LandingFragment, with its abstract builder nested inside.
 */
package app.di.providers;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<LandingFragment> {
	abstract class Builder extends AndroidInjector.Builder<LandingFragment> {}
}
