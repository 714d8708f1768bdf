/*
 * Enumerates content sections, each bound to a fixed integer id that getId returns. The ids are
 * neither contiguous nor in declaration order, so code must read getId rather than rely on
 * ordinal().
 */
package app.content;

public enum ContentSection {
    AUCTION(21),
    ESA(11),
    MAKE_YOUR_OWN_JERSEY(17),
    PARTNERS_SPONSORS(16),
    ABOUT_MI(6),
    SQUAD_SELECTOR(23),
    ALL_NEWS(1),
    ALL_VIDEOS(3),
    ALL_PHOTO(2),
    STANDINGS(4),
    STATS(5),
    PREDICTOR(20),
    GIF_CORDON(30),
    PLAYER_OF_THE_WEEK(40),
    NOTIFICATION(14),
    MI_SHOP(12);

    private final int id;

    ContentSection(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
