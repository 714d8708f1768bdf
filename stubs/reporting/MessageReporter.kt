// Stand-in for the module's message reporter (its source is not in the project): it logs
// the message a screen could not act on.
package reporting

import timber.log.Timber

object MessageReporter {
    fun report(message: String) {
        Timber.w(message)
    }
}
