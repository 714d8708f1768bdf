/*
 * Timber tree whose log() discards every message, so planting it silences logging.
 */
package app.miriria.sdk

import timber.log.Timber

class NoOpLogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // DO NOTHING
    }
}
