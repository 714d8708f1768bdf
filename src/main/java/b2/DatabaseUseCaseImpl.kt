/*
 * Stores a draft API received through its constructor as a private property.
 */
package b2

import app.api.DraftApi

class DatabaseUseCaseImpl(private val databaseRepository: DraftApi) {
}
