/*
 * Lets the AndroidX saved-state machinery build view models through a Koin scope, so each instance
 * receives its SavedStateHandle alongside any caller-supplied parameters.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Construction fails with IllegalStateException when the parameters carry no stateRegistryOwner.
 */
internal class ScopeSavedStateViewModelFactory<T: ViewModel>(
    private val scope: Scope,
    val parameters: ViewModelParameters<T>
) : AbstractSavedStateViewModelFactory(
    checkNotNull(parameters.stateRegistryOwner) { "Can't create SavedStateViewModelFactory without a proper stateRegistryOwner" },
    parameters.defaultArguments) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return scope.get<T>(clazz = parameters.clazz, qualifier = parameters.qualifier) {
            // Without a parameter definition an empty ParametersHolder is used;
            // ParametersFactory.create combines the handle with these parameters.
            val defObject = parameters.parametersDefinition?.invoke() ?: ParametersHolder()
            ParametersFactory.create(handle, defObject)
        }
    }
}
