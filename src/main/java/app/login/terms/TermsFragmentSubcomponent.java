/*
 * Dagger subcomponent that injects TermsAndConditionsFragment, built through the nested abstract
 * Builder.
 */
package app.login.terms;

import dagger.android.AndroidInjector;

public interface TermsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {

  abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsFragment> {

  }
}
