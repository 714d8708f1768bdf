package reflect

/**
 * Property read from a given receiver, either by get(receiver) or by invoking it as a function.
 */
public interface KProperty1<T, out V> : KProperty<V>, Function1<T, V>  {
    public fun get(receiver: T): V

    public val getter: KProperty1.Getter<T, V>

    public interface Getter<T, out V> : KProperty.Accessor<V>, Function1<T, V>
}
