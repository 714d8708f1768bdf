package emoji2

/** The binding-adapter attribute names the emoji detail layouts use (EmojiBindings). */
object LITERAL {
    const val EMOJI_LIST = "emojiList"
    const val EMOJI_IMAGE = "emojiImage"
}
