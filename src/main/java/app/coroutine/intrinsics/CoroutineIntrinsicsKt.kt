/*
 * Starts a suspend lambda with a receiver as a coroutine without dispatching it. Compiled lambdas
 * build their own continuation. Any other implementation is wrapped in a two-step state machine
 * that calls the lambda on the first resume.
 */
package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Returns a continuation that runs the block on receiver when resumed with Unit. It skips the
 * context's interceptor, so callers pass it through intercepted() to dispatch it.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and already create their own state
    // machine.
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // A restricted continuation is only used when there is no context to intercept with
        if (context === EmptyCoroutineContext) {
            UninterceptedCoroutine(probeCompletion as Continuation<Any?>, this, receiver)
        } else {
            InterceptedCoroutine(probeCompletion as Continuation<Any?>, context, this, receiver)
        }
    }
}

/**
 * Only ContinuationImpl consults the context's interceptor; any other continuation comes back
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

private class UninterceptedCoroutine<R, T>(
    completion: Continuation<Any?>,
    val receiver: (suspend R.() -> T),
    val value: R
) : RestrictedContinuationImpl(completion) {
    // 0 before the start, 1 while the block runs or is suspended, 2 when done; any later resume
    // throws.
    private var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (state) {
            // getOrThrow rethrows a failure passed to the first resume before the block runs; the
            // block returns its value or COROUTINE_SUSPENDED.
            0 -> {
                state = 1
                result.getOrThrow()
                (receiver as Function2<R, Continuation<T>, Any?>).invoke(value, this)
            }

            1 -> {
                state = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/**
 * Same state machine, but it keeps the completion's context so intercepted() can dispatch it.
 */
private class InterceptedCoroutine<R, T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val receiver:  (suspend R.() -> T),
    val value: R
) : ContinuationImpl(completion, context) {
    private var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                (receiver as Function2<R, Continuation<T>, Any?>).invoke(value, this)
            }

            1 -> {
                state = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
