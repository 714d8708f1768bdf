package sdk

/** A use case run without input. */
interface NoInputUseCase<T> {
    suspend fun execute(): T
}
