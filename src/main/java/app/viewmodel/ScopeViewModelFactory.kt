/*
 * A plain ViewModelProvider.Factory that resolves view models from a Koin scope using the class,
 * qualifier and parameter definition carried in ViewModelParameters.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.core.scope.Scope

class ScopeViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameters<T>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted; the class comes from parameters.clazz.
        return scope.get<T>(
            clazz = parameters.clazz,
            qualifier = parameters.qualifier,
            parameters = parameters.parametersDefinition
        )
    }
}
