package listeners

/**
 * A tap on a video of a hashtag's page (hashtags.HashtagAdapter): the item's position and the
 * id the adapter hands on with it (the video owner's user id).
 */
interface ItemClickListener {
    fun onItemClick(position: Int, data: String)
}
