/*
 * Dagger Android injector contract for the report dialog fragment, with the builder Dagger uses to
 * create it.
 */
package app.report;

import dagger.android.AndroidInjector;

public interface ReportAlertDialogFragmentSubcomponent extends AndroidInjector<ReportAlertDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<ReportAlertDialogFragment> {
  }
}
