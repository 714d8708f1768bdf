/*
 * Resolves a ViewModel from a Scope in two steps: one overload packs the owner's store,
 * saved-state registry owner and a Bundle into ViewModelParameters, and the other looks up a
 * provider for them and resolves through it.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.qualifier.QualifierInfo
import app.scope.Scope
import app.state2.CoroutineStateHolder
import app.viewmodel2.ScopeProvider
import app.viewmodel2.ViewModelParameters
import app.viewmodel2.getProvider
import app.viewmodel2.resolve
import kotlin.reflect.KClass

fun <T : ViewModel> Scope.getViewModel(
    name: QualifierInfo?,
    state: (() -> Bundle?)?,
    owner: () -> ScopeProvider,
    clazz: KClass<T>,
    parameters: (() -> CoroutineStateHolder)?
): T {
    // The owner lambda is invoked once, so the store and the registry owner come from the same
    // owner.
    val storeOwner = owner()
    // A null state lambda, or one that returns null, falls back to an empty Bundle.
    val bundle = state?.invoke() ?: Bundle()
    return getViewModel(
        ViewModelParameters(
            clazz, name, parameters,
            bundle,
            store = storeOwner.viewModelStore,
            savedStateRegistryOwner = storeOwner.savedStateRegistryOwner
        )
    )
}

/**
 * Resolves a [ViewModel] of this scope from the given parameters.
 */
fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameters<T>): T {
    val provider = getProvider(this, viewModelParameters)
    return resolve(provider, viewModelParameters)
}
