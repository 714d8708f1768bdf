package injection;

public abstract class Preconditions {
  /**
   * Fails with a NullPointerException that carries no message.
   */
  public static Object requireNonNullRef(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static Object checkNotNull(Object reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  public static Object checkNotNullFormat(
      Object reference, String errorMessageTemplate, Object errorMessageArg) {

    // The template is only checked when reference is null, and must then contain exactly one %s.
    if (reference == null) {
      if (!(errorMessageTemplate.contains("%s"))) {
        throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
      } else if (errorMessageTemplate.indexOf("%s") !=
          errorMessageTemplate.lastIndexOf("%s")) {
        throw new IllegalArgumentException
            ("errorMessageTemplate has more than one format specifier");
      }

      // A Class argument prints its canonical name: template "%s missing" with String.class gives
      // "java.lang.String missing".
      String argString = errorMessageArg instanceof Class<?> ? ((Class<?>)
          errorMessageArg).getCanonicalName() : String.valueOf(errorMessageArg);

      throw new NullPointerException(
          errorMessageTemplate.replace("%s", argString));
    }
    return reference;
  }
}
