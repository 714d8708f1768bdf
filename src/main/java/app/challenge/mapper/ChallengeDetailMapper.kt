/*
 * Converts a challenge-detail network DTO into the app's ChallengeDetailList on the supplied
 * dispatcher and returns it wrapped in a Result. Each nullable DTO field is replaced by an empty
 * string, zero or an empty list, so the model never holds nulls for these values. The DTO's paging
 * numbers and status fields carry over unchanged.
 */
package app.challenge.mapper

import app.client.model.ContentUrl
import app.client.model.VideoInfo
import app.challenge3.ChallengeDataInfo
import app.challenge3.ChallengeDetailInfo
import app.challenge3.ChallengeDetailList
import com.miriria.data.network.dto.challengeDetail.ChallengeDetailDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ChallengeDetailMapper {

    suspend fun ChallengeDetailDto.map(defaultDispatcher: CoroutineDispatcher):
            Result<ChallengeDetailList> = withContext(defaultDispatcher) {
        // Any throwable raised while building the model, including from the regex or the casts, is
        // returned as a failed Result instead of propagating.
        try {
            // A missing data block or challenge leaves every challenge field at its default, for
            // example an empty title and a video count of 0.
            val challenge = data?.challenge
            // Descriptions collapse every run of whitespace into one space, so "a \n\t b" becomes
            // "a b"; a null video list becomes an empty mutable list.
            Result.success(
                ChallengeDetailList(
                    ChallengeDetailInfo(
                        ChallengeDataInfo(
                            challenge?.backgroundImage ?: "",
                            challenge?.bannerImage ?: "",
                            (challenge?.description ?: "").replace("\\s+".toRegex(), " "),
                            challenge?.videoCount ?: 0,
                            challenge?.title ?: "",
                            challenge?.image ?: "",
                            challenge?.startDate ?: "",
                            challenge?.endDate ?: ""
                        ),
                        data?.videos?.map { video ->
                            VideoInfo(
                                description = (video.description ?: "").replace("\\s+".toRegex(), " "),
                                likeCount = video.likeCount ?: 0,
                                thumbnailUrl = video.thumbnailUrl ?: "",
                                userId = video.userId ?: "",
                                videoId = video.videoId ?: "",
                                contentUrl = video.contentUrlDto?.map {
                                    ContentUrl(
                                        type = it.type ?: "",
                                        urls = it.urls ?: emptyList(),
                                        height = it.height ?: 0,
                                        width = it.width ?: 0
                                    )
                                } as? MutableList<ContentUrl> ?: emptyList(),
                                contentType = video.contentType ?: "",
                                status = video.status ?: ""
                            )
                        } as? MutableList<VideoInfo> ?: mutableListOf()
                    ),
                    this@map.page ?: 0,
                    this@map.perPage ?: 0,
                    this@map.total ?: 0
                ).apply {
                    // The status fields are not constructor parameters, so they are copied from
                    // the receiving DTO onto the new list after it is built.
                    this.statusCode = this@map.statusCode
                    this.statusMessage = this@map.statusMessage
                    this.status = this@map.status
                }
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
