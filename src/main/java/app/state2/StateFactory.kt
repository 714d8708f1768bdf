/*
 * Builds a new CoroutineStateHolder and returns it without further setup.
 */
package app.state2

fun createState(): CoroutineStateHolder {
    val state = CoroutineStateHolder()

    return state
}
