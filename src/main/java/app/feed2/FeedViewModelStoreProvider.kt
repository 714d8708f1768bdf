/*
 * Builds a FeedViewModel each time it is invoked by handing the fragment, qualifier, owner and
 * extras producers, FeedViewModel::class and parameters to one call.
 */
package app.feed2

import androidx.fragment.app.Fragment
import viewmodel.FeedViewModel

internal class FeedViewModelStoreProvider(
    private val fragment: Fragment,
    private val qualifier: mz.a_2?,
    private val ownerProducer: (() -> xy.a_2)?,
    private val extrasProducer: (() -> Nothing)?,
    private val parameters: (() -> Nothing)?
) : Function0<FeedViewModel> {
    override fun invoke(): FeedViewModel = zy.b_2.a(
        fragment,
        qualifier,
        ownerProducer,
        extrasProducer,
        FeedViewModel::class,
        parameters
    )
}
