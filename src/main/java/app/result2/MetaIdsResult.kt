/*
 * Wraps a meta-ids request as idle, loading, failure with a throwable, or success.
 */
package app.result2

import app.client.model.MetaIds

sealed class MetaIdsResult {
    object Loading: MetaIdsResult()
    object Idle: MetaIdsResult()
    data class Failure(val throwable: Throwable): MetaIdsResult()

    /**
     * MetaIds is nullable here, so a Success may carry no data and readers must check it.
     */
    data class Success(val metaIds: MetaIds?): MetaIdsResult()
}
