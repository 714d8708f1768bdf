package app.dialog;

import dagger.android.AndroidInjector;

/**
 * Dagger builds this subcomponent to inject TalriViaDialog; the abstract Builder is completed by
 * generated code.
 */
public interface DialogSubcomponent extends AndroidInjector<TalriViaDialog> {
  public abstract static class Builder extends AndroidInjector.Builder<TalriViaDialog> {
  }
}
