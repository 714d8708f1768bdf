package reflect

/**
 * Represents a class.
 *
 * @param T the type of the class.
 */
public interface KClass<T : Any> : KClassifier, KAnnotatedElement {
    /**
     * Nullable, so callers must handle a class without a simple name.
     */
    public val simpleName: String?

    public fun isInstance(value: Any?): Boolean

    override fun hashCode(): Int

}
