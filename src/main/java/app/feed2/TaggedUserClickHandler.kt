package app.feed2

/**
 * Adapter class to convert method reference to function type
 */
internal class TaggedUserClickHandler(
    private val receiver: PlayerFragment
) : (String) -> Unit {
    /**
     * Forwards the username unchanged to the receiver's onTaggedUserClick.
     */
    override fun invoke(username: String) = receiver.onTaggedUserClick(username)
}
