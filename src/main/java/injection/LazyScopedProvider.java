package injection;

import g9.a_2;

/**
 * Provider that invokes its delegate once and caches the result, using
 * double-checked locking.
 */
public final class LazyScopedProvider implements a_2 {

  /**
   * A private sentinel, so a null from the delegate is cached like any other value.
   */
  private static final Object UNINITIALIZED = new Object();

  /**
   * volatile lets the unlocked read in get see a fully published value.
   */
  private volatile Object instance = UNINITIALIZED;

  private volatile a_2 delegate;

  private LazyScopedProvider(a_2 delegate) {
    this.delegate = delegate;
  }

  /**
   * Wraps the specified delegate provider so that it is invoked at most once.
   * If the specified provider is already an instance of
   * {@link LazyScopedProvider}, it is simply returned.
   *
   * @param delegate the provider to wrap if not already a
   *        {@link LazyScopedProvider}.
   * @return the caching provider.
   */
  public static a_2 wrap(a_2 delegate) {
    Preconditions.requireNonNullRef(delegate);
    return (delegate instanceof LazyScopedProvider) ? delegate :
        new LazyScopedProvider(delegate);
  }

  /**
   * Checks that the previously stored value is either the UNINITIALIZED
   * marker or the same as the newly obtained value.
   *
   * @return the newly obtained value.
   * @throws IllegalStateException if a recursive call produced a different result.
   */
  public static Object checkNotRecursive(Object prevInstance,
                                         Object newInstance) {
    if (prevInstance != UNINITIALIZED && prevInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
          + prevInstance + " & " + newInstance +
              ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  /**
   * @return the instance returned by the first invocation of the delegate provider.
   */
  public Object get() {
    // One volatile read on the fast path; once set, get never locks.
    Object local = this.instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = this.instance;
        if (local == UNINITIALIZED) {
          local = delegate.get();
          // synchronized is reentrant, so a recursive get on the same thread may already have
          // stored a value; a different one is rejected.
          this.instance = checkNotRecursive(this.instance, local);
          // The delegate is dropped after its single call so it can be garbage collected.
          delegate = null;
        }
      }
    }
    return local;
  }
}
