/*
 * Holds one challenge's images, title, description, video count, and start and end dates kept as
 * strings.
 */
package app.challenge3

data class ChallengeDataInfo(
    val backgroundImage: String,
    val bannerImage: String,
    val description: String,
    val videoCount: Int,
    val title: String,
    val image: String,
    val startDate: String,
    val endDate: String
)
