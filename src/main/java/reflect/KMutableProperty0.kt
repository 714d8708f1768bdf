package reflect

/**
 * Represents a property whose value can be changed at runtime.
 *
 * @param V the type of property value.
 *
 * @see KProperty0
 */
public interface KMutableProperty0<V> : KProperty0<V>, KProperty<V>  {
    /**
     * The setter of this property.
     */
    public val setter: KMutableProperty0.Setter<V>

    /**
     * Takes the new value as its single argument and returns Unit.
     */
    public interface Setter<V> : KUnitFunction<V>, Function1<V, Unit>
}
