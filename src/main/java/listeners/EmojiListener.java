package listeners;

/**
 * Told when an emoji (or a player's emoji set) is tapped: its name or id, the image path or player
 * name, and whether it is to be shared rather than opened.
 */
public interface EmojiListener {
    void onItemClick(String name, String path, boolean share);
}
