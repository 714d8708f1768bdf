/*
 * Supplies a SettingsRepository on each call by passing SettingsRepository::class, the stored
 * callbacks, qualifier and parameters to one lookup.
 */
package app.feed2

import android.content.ComponentCallbacks
import repository.SettingsRepository

internal class SettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: mz.a_2?,
    private val parameters: (() -> Nothing)?
) : Function0<SettingsRepository> {
    override fun invoke(): SettingsRepository = nv.g0_2.a(callbacks).g(SettingsRepository::class, qualifier, parameters)
}
