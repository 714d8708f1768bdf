package reflect

/**
 * Property with no receiver, read by get() or by invoking it, which also exposes a getter and a
 * delegate.
 */
public interface KProperty0<out V> : KProperty<V>, Function0<V>  {
    public fun get(): V

    public val getter: KProperty0.Getter<V>

    public val delegate: Any?

    public interface Getter<out V> : KProperty.Accessor<V>, Function0<V>
}
