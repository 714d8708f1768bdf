/*
 * Seven search categories, each paired with a lowercase label string.
 */
package enums

enum class SearchCategory(val label: String) {
    CATEGORY("category"),
    USER("user"),
    VIDEO("video"),
    HASHTAG("hashtag"),
    CHALLENGE("challenge"),
    PROFILE("profile"),
    TEXT("text")
}
