/*
 * Holds a process-wide flag that markInitialized sets to true and no code here resets.
 */
package app.config2

object AppInitializer {

    private val TAG = AppInitializer::class.java.canonicalName

    private var initialized = false

    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
