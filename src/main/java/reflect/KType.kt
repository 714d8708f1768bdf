package reflect

/**
 * Type description that carries only its annotations.
 */
public interface KType : KAnnotatedElement
