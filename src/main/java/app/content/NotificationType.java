/*
 * Maps each notification type to a slug, a string type id and a group number (18, 0, or -1 for
 * unknown). The constructor takes the slug first, so the first literal in each entry is the slug,
 * not the id. Companion.fromTypeId resolves an incoming type id to its constant.
 */
package app.content;

import java.util.NoSuchElementException;

public enum NotificationType {
    tossUpdate("toss-update","2", 18),
    matchResult("match-result","9", 18),
    inningStart("inning-start","15", 18),
    inningEnd("inning-end","16", 18),
    overByOver("over-by-over","17", 18),
    century("century","18", 18),
    halfCentury("half-century","19", 18),
    threeWickets("3-wickets","20", 18),
    fiveWickets("5-wickets","21", 18),
    newsDetails("all-news","25", 0),
    photosDetails("all-photos","26", 0),
    videosDetails("all-videos","27", 0),
    wicketsByMI("wickets-by-mi","54", 18),
    general("general","-1", 0),
    allNews("news-listings","46", 0),
    allPhotos("photos-listings","47", 0),
    allVideos("videos-listings","48", 0),
    unknown("0","", -1),
    ;

    public static final Lookup Companion = new Lookup();
    private final String typeId;
    private final String slug;
    private final int group;


    private NotificationType(final String slug, final String typeId,final int group) {
        this.slug = slug;
        this.typeId = typeId;
        this.group = group;
    }

    public final int getGroup() {
        return this.group;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final String getSlug() {
        return this.slug;
    }

    public static final class Lookup {
        private Lookup() {
        }

        /**
         * Scans values() in declaration order for an exact string match. For example, "25" gives
         * newsDetails and "" gives unknown. "0" is unknown's slug rather than its id, so "0" or
         * null matches nothing and throws NoSuchElementException.
         */
        public final NotificationType fromTypeId(String findValue) {
            for (NotificationType item : values()) {
                if (item.getTypeId().equals(findValue)) {
                    return item;
                }
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
