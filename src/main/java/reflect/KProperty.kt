package reflect

/**
 * Callable property that adds const and lateinit flags and an accessor type.
 */
public interface KProperty<out V> : KCallable<V> {
    public val isConst: Boolean
    public val isLateinit: Boolean

    public interface Accessor<out V> : KFunction<V>
}
