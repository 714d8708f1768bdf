package reflect

/**
 * Represents an entity which can be annotated.
 */
public interface KAnnotatedElement {
    /**
     * Returns all annotations of this element.
     */
    public val annotations: List<Annotation>
}
