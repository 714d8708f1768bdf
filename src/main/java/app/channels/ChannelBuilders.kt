/*
 * Provides a producer builder that runs a block sending into a new channel and returns the running
 * coroutine as a receive channel, plus a helper that suspends a producer until its channel closes
 * and then runs cleanup.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <A> ProducerScope<A>.awaitClose2(block: () -> Unit) {
    // The current Job must be this producer scope itself, so calls from a child coroutine are
    // rejected.
    if (kotlin.coroutines.coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }

    try {
        // Resumes once the channel closes; cancellation instead throws out of this suspension.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs the cleanup on both a normal close and cancellation.
        block()
    }
}

fun <A> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((throwable: Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<A>.() -> Unit): ReceiveChannel<A> {

    val newContext = newCoroutineContext(context)
    // The default capacity of 0 makes each send wait for a matching receive.
    val channel = Channel<A>(capacity, onBufferOverflow)
    val coroutine = ProducerCoroutine<A>(newContext, channel)
    if(onCompletion != null) {
        // Gets null on normal completion, otherwise the failure or cancellation cause.
        coroutine.invokeOnCompletion(onCompletion)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}
