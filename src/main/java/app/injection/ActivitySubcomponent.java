package app.injection;

import dagger.android.AndroidInjector;

/**
 * Builds the injector that fills the fields of TalriViaDialogFragment instances.
 */
public interface ActivitySubcomponent extends AndroidInjector<TalriViaDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<TalriViaDialogFragment> {}
}
