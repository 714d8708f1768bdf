/*
 * Builds AutoSuggestionInfo from a caption-suggestion answer on the given dispatcher. The videos
 * and hashtags are mapped one by one; a missing list becomes empty. Total, page, per-page count,
 * status code, message and status are carried over. The only result built is a success; there is
 * no catch, so an exception inside reaches the caller.
 */
package app.creator.mapper

import com.miriria.data.network.dto.creator.autoSuggestion.AutoSuggestionInfoDto
import app.autosuggest.AutoSuggestionData
import app.autosuggest.AutoSuggestionHashtagItem
import app.autosuggest.AutoSuggestionInfo
import app.autosuggest.AutoSuggestionVideoItem
import app.creator.model.CreatorParams
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Converts caption suggestions; the keyword is the one searched for when the answer names none,
 * so a late answer can be told from the current text.
 */
internal object AutoSuggestionMapper {
    suspend fun map(dto: AutoSuggestionInfoDto, dispatcher: CoroutineDispatcher, params: CreatorParams): Result<AutoSuggestionInfo> =
        withContext(dispatcher) {
            // View, comment and like counts stay strings and default to "0", so they can be shown
            // as numbers; duration defaults to 0 and the URL lists to empty lists.
            val videos = dto.data?.videos.orEmpty().map {
                AutoSuggestionVideoItem(
                    it.id ?: "", it.videoId ?: "", it.title ?: "", it.s3Url ?: "", it.description ?: "",
                    it.soundUrl ?: "", it.categoryName ?: "", it.userId ?: "", it.categoryId ?: "", it.status ?: "",
                    it.type ?: "", it.viewsCount ?: "0", it.commentCount ?: "0", it.likeCount ?: "0",
                    it.visibility ?: "", it.videoOwnerName ?: "", it.topicId ?: "", it.topicCreatedAt ?: "",
                    it.thumbnailUrl ?: "", it.createdAt ?: "", it.updatedAt ?: "", it.duration ?: 0,
                    it.videoUrls.orEmpty(), it.thumbnailUrls.orEmpty()
                )
            }
            // For hashtags, a missing video count and challenge flag become 0; every other missing
            // field becomes an empty string.
            val hashtags = dto.data?.hashtags.orEmpty().map {
                AutoSuggestionHashtagItem(
                    it.status ?: "", it.videoCount ?: 0, it.createdBy ?: "", it.backgroundImage ?: "",
                    it.bannerImage ?: "", it.image ?: "", it.description ?: "", it.title ?: "", it.id ?: "",
                    it.hashtagId ?: "", it.createdAt ?: "", it.updatedAt ?: "", it.createdTimestamp ?: "",
                    it.updatedTimestamp ?: "", it.isChallenge ?: 0, it.startDate ?: "", it.endDate ?: ""
                )
            }
            // Argument order is total, page, per page, then the lists and the keyword; an answer
            // without paging fields gives 0 for each.
            val info = AutoSuggestionInfo(
                dto.total ?: 0, dto.page ?: 0, dto.perPage ?: 0,
                AutoSuggestionData(videos, hashtags),
                dto.searchKeyword ?: params.search
            )
            // Status fields are copied as they are, nulls included.
            info.statusCode = dto.statusCode
            info.statusMessage = dto.statusMessage
            info.status = dto.status
            Result.success(info)
        }
}
