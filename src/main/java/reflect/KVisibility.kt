package reflect

/**
 * Represents possible visibilities of callables.
 */
public enum class KVisibility {
    /**
     * Declaration order fixes ordinals, so reordering entries changes compareTo results.
     */
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
