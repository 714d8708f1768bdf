/*
 * Maps each notification event to a fixed code and category string; findByCode looks one up by
 * code.
 */
package notifications

enum class EventType(val code: String, val category: String) {
    tossUpdate("2", "3"),
    matchResult("9", "3"),
    inningStart("15", "3"),
    inningEnd("16", "3"),
    overByOver("17", "3"),
    century("18", "3"),
    halfCentury("19", "3"),
    threeWickets("20", "3"),
    fiveWickets("21", "3"),
    allNews("25", "1"),
    allPhotos("26", "1"),
    allVideos("27", "1"),
    wicketsByMI("54", "3"),
    unknown("0", "");

    companion object EventTypeFinder {
        /**
         * Uses first, so an unmatched code throws NoSuchElementException.
         */
        fun findByCode(findValue: String) = values().first { it.code == findValue }
    }
}
