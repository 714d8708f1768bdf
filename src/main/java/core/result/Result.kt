/*
 * Models an outcome as Success with a value or Failure with a Throwable; because T is covariant
 * and Failure is a Result<Nothing>, a Failure fits any Result<T>.
 */
package core.result

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()

    companion object {
        fun <T> failure(exception: Throwable): Result<T> = Failure(exception)
        fun <T> success(value: T): Result<T> = Success(value)
    }
}
