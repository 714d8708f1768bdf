/*
 * Wraps the hashtag details record in one field named hashtags.
 */
package app.hashtag

data class HashtagDetailDataInfo(val hashtags: HashtagDetailsData)
