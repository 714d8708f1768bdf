/*
 * Converts a discover all-categories network DTO into the feed model on a dispatcher the caller
 * chooses, and wraps the outcome in a Result. map switches to that dispatcher, sends each widget
 * DTO through mapWidget and builds the top-level AllCategories. mapWidget turns each video DTO
 * into a rail item, putting an empty string in place of every missing string and zero in place of
 * every missing number.
 */
package app.discover.mapper

import app.feed5.AllCategories
import app.feed5.AllCategoriesRailItem
import app.feed5.AllCategoriesWidget
import com.miriria.data.network.dto.discover.AllCategoriesDto
import com.miriria.data.network.dto.discover.AllCategoriesWidgetDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AllCategoriesMapper {

    private fun mapWidget(dto: AllCategoriesWidgetDto): AllCategoriesWidget {
        // Videos keep their order. In each description, every run of whitespace becomes one space,
        // so "a\n\n  b" becomes "a b".
        val videos = dto.videos.map { v ->
            AllCategoriesRailItem(
                soundId = v.soundId.orEmpty(),
                soundUrl = v.soundUrl.orEmpty(),
                type = v.type.orEmpty(),
                follow = v.follow,
                viewsCount = v.viewsCount ?: 0,
                commentCount = v.commentCount ?: 0,
                likeCount = v.likeCount ?: 0,
                categoryName = v.categoryName.orEmpty(),
                description = (v.description ?: "").replace("\\s+".toRegex(), " "),
                thumbnailUrl = v.thumbnailUrl.orEmpty(),
                title = v.title.orEmpty(),
                s3Url = v.s3Url.orEmpty(),
                id = v.id.orEmpty(),
                videoId = v.videoId.orEmpty(),
                userId = v.userId.orEmpty(),
                categoryId = v.categoryId.orEmpty(),
                updatedAt = v.updatedAt.orEmpty(),
                createdAt = v.createdAt.orEmpty(),
                updatedTimestamp = v.updatedTimestamp ?: 0L,
                videoUrls =
                    if (v.videoUrls.isNullOrEmpty()) {
                        // When the DTO's video URL list is null or empty, the list falls back to
                        // one entry holding s3Url. That entry is an empty string if s3Url is also
                        // missing.
                        arrayListOf(v.s3Url.orEmpty())
                    } else {
                        v.videoUrls ?: emptyList()
                    }
            )
        }

        return AllCategoriesWidget(
            categoryName = dto.categoryName.orEmpty(),
            categoryId = dto.categoryId.orEmpty(),
            video = videos
        )
    }

    suspend fun map(
        dto: AllCategoriesDto,
        dispatcher: CoroutineDispatcher
    ): Result<AllCategories> = withContext(dispatcher) {
        // Any Throwable thrown while mapping widgets or building the result comes back as
        // Result.failure and does not propagate to the caller.
        try {
            val widgets: List<AllCategoriesWidget> = dto.data.map { mapWidget(it) }
            // success is true only when the DTO field is exactly true, so both null and false give
            // false.
            Result.success(
                AllCategories(
                    success = dto.success == true,
                    message = dto.message.orEmpty(),
                    statusCode = dto.statusCode ?: 0,
                    data = widgets
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
