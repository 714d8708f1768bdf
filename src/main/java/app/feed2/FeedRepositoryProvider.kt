/*
 * Supplies a FeedRepository on each call by passing FeedRepository::class, the stored callbacks,
 * qualifier and parameters to one lookup.
 */
package app.feed2

import android.content.ComponentCallbacks
import repository.FeedRepository

internal class FeedRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: mz.a_2?,
    private val parameters: (() -> Nothing)?
) : Function0<FeedRepository> {
    override fun invoke(): FeedRepository = nv.g0_2.a(callbacks).g(FeedRepository::class, qualifier, parameters)
}
