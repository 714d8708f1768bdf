/*
 * Models a meta-IDs load as idle, loading, failure, or success with possibly null IDs.
 */
package app.result5

import app.client.model.MetaIds

sealed class MetaResult {
    data class Success(val metaIds: MetaIds?) : MetaResult()
    data class Failure(val throwable: Throwable) : MetaResult()
    object Loading : MetaResult()
    object Idle : MetaResult()
}
