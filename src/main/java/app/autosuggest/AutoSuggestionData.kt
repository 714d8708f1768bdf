/*
 * Holds video and hashtag suggestion lists, each empty unless supplied.
 */
package app.autosuggest

data class AutoSuggestionData(
    val videos: List<AutoSuggestionVideoItem> = emptyList(),
    val hashtags: List<AutoSuggestionHashtagItem> = emptyList(),
)
