package app.base2;

/**
 * A tap on a row that hands on one string: a drawer item's menu id, a comment id, or the URL of a
 * match card's ticket or disclaimer link (called as onUrlClicked), a squad member's id (called as
 * onItemClick).
 */
public interface ClickListener {

    void onClick(String value);

    default void onUrlClicked(String url) {
        onClick(url);
    }

    default void onItemClick(String id) {
        onClick(id);
    }

    default void onBannerClick(String url) {
        onClick(url);
    }
}
