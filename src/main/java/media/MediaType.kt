package media

/** The kinds of content the creator makes; key is the value the API and the screens' extras carry. */
enum class MediaType(val key: String) {
    VIDEO("video"),
    IMAGE("image"),
    TEXT("text"),
    GIF("gif");

    fun label(): String = key
}
