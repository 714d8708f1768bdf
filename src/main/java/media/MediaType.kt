package media

/** The kinds of content the creator makes; key is the value the API and the screens' extras carry. */
enum class MediaType(val key: String) {
    VIDEO("video"),
    IMAGE("image"),
    TEXT("text"),
    GIF("gif");

    fun label(): String = key

    /** The same key under the names the adapters and players read it by. */
    val value: String get() = key
    val type: String get() = key
}

/** The content kinds under the name the creator's adapters and the feed's player import. */
typealias MediaType2 = MediaType
