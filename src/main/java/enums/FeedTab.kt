/*
 * Three feed tabs, each paired with a capitalized label string.
 */
package enums

enum class FeedTab(val label: String) {
    HOME("Home"),
    DISCOVER("Discover"),
    ALL("All")
}
