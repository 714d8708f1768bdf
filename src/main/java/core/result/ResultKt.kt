/*
 * Collapses a nested Result by one level: an outer Success yields its inner Result unchanged, and
 * an outer Failure passes through as is.
 */
package core.result

@Suppress("UNCHECKED_CAST")
fun <T> Result<Result<T>>.flatten(): Result<T> = when (this) {
    is Result.Success -> value
    is Result.Failure -> this as Result.Failure
}
