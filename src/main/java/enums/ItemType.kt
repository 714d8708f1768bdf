/*
 * Six item kinds, each paired with a lowercase snake_case label.
 */
package enums

enum class ItemType(val label: String) {
    BANNER("banner"),
    TOW_LINE_CIRCULAR("two_line_circular"),
    VIDEO("video"),
    HASHTAG("hashtag"),
    CHALLENGE("challenge"),
    USER("user")
}
