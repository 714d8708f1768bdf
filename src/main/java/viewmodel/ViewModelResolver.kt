package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.contracts.Descriptor
import support.ViewModelKeys
import support.ViewModelLock

/**
 * Resolves the ViewModel instance for a given key, reusing the one held in the
 * store when it matches the requested class and creating and storing a new one otherwise.
 */
class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: DefaultExtras,
) {
    private val lock = ViewModelLock()

    /**
     * Returns a [ViewModel] instance to back the given [key] and [modelClass].
     *
     * Retrieval:
     * - Uses the [ViewModelStore] keyed by [key]; a requery factory is notified of a reused instance.
     *
     * Creation:
     * - Uses [ViewModelCreator] with the default extras plus the [key], then stores the result.
     */
    fun <VM : ViewModel> getViewModel(
        modelClass: Descriptor<VM>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): VM =
        synchronized(lock) {
            // The lookup, class check and store happen under one lock, so two callers asking for
            // the same key get one shared instance rather than two.
            val existing = store.get(key)

            if (modelClass.matches(existing)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(existing!!)
                }
                existing as VM
            } else {
                // The defaults are copied into new extras with the key added, so the factory can
                // see which key the instance is created for.
                val extras = MutableExtras(defaultExtras).apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) }
                val created = ViewModelCreator.create(factory, modelClass, extras)
                // This replaces any entry under this key whose class did not match.
                store.put(key, created)
                created
            }
        }
}
