/*
 * Exposes the enum entry typed as Any, for comparison with untyped results.
 */
package app.coroutine.intrinsics

val COROUTINE_SUSPENDED: Any get() = CoroutineState.COROUTINE_SUSPENDED
