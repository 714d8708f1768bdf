package reflect

/**
 * Reflective function fixed to return Unit, extended by the KMutableProperty0 setter.
 */
public interface KUnitFunction<V> : KFunction<Unit>
