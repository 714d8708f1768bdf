package injection;

/**
 * {@link Factory} backed by an actual instance.
 */
public final class InstanceFactory implements Factory {

  private static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);

  /**
   * Fixed at construction; get returns the same reference every time.
   */
  private final Object instance;

  private InstanceFactory(Object instance) {
    this.instance = instance;
  }

  /**
   * Returns a factory backed by the object specified.
   *
   * @param instance The backing instance to be returned by the factory.
   * @return A factory that always returns {@code instance}.
   */
  public static Factory of(Object instance) {
    // Null is rejected, so a factory from of always returns a non-null instance.
    return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  public Object get() {
    return instance;
  }
}
