package reflect

/**
 * Reflective callable that is also a Kotlin Function, and declares the suspend flag again.
 */
public interface KFunction<out R> : KCallable<R>, Function<R> {
    override val isSuspend: Boolean
}
