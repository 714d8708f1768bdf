/*
 * Declares a Dagger AndroidInjector for LoginFragment with an empty abstract Builder.
 */
package app.injection.login;

import dagger.android.AndroidInjector;

public interface ActivityInjectorSubcomponent extends AndroidInjector<LoginFragment> {

  abstract class Builder extends AndroidInjector.Builder<LoginFragment> {

  }
}
