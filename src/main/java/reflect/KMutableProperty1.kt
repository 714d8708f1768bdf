package reflect

/**
 * Mutable one-receiver property that declares no members of its own.
 */
public interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V>
