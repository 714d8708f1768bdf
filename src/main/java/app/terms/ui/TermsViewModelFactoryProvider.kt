/*
 * Builds a TermsAndConditionsViewModel straight from a repository and dispatcher pair, keeping no
 * state of its own.
 */
package app.terms.ui

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class TermsViewModelFactoryProvider(){

        fun  createViewModel(
            dataManager: AppRepository,
            schedulerProvider: Dispatchers
        ): TermsAndConditionsViewModel {
            return TermsAndConditionsViewModel(dataManager, schedulerProvider)
        }

}
