package reflect

/**
 * Marker interface with no members, extended here by KClass.
 */
public interface KClassifier
