package repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.util.Size
import app.client.model.ContentUrl
import app.dto.UserDataInfo
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import app.usecase.profile.UserDetailsUseCase
import app.usecase.user.SaveUserDataUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.result.Result
import draft.DraftVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import media.MediaType
import session.UserSession
import java.io.File

/**
 * What the profile screen does with the signed-in user and the drafts beside its view model: it
 * refreshes the stored user from the backend, deletes a draft, and makes a draft's thumbnail from
 * its first local file.
 */
class VideoRepository(
    private val session: UserSession,
    private val userDetailsUseCase: UserDetailsUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val removeDraftVideoUseCase: ProfileRemoveDraftVideoUseCase,
) {
    /** Fetches the signed-in user's details and stores them as the session's user; a guest or a failure changes nothing. */
    suspend fun refreshCurrentUser() {
        val user = session.userInfo ?: return
        val userId = user.userId ?: return
        val result = userDetailsUseCase.execute(userId).first()
        if (result is Result.Success) {
            val details = result.value.userDetails
            saveUserDataUseCase.execute(
                UserDataInfo(
                    userId = details.userId,
                    fullName = details.fullName,
                    userName = details.userName,
                    email = details.email,
                    profileImageUrl = details.profileImageUrl,
                    isUserLoggedIn = user.isUserLoggedIn,
                    isSocialLogIn = user.isSocialLogIn,
                )
            )
        }
    }

    suspend fun deleteDraft(draftVideo: DraftVideo) {
        removeDraftVideoUseCase.execute(draftVideo.id)
    }

    /** A frame of the draft's first video, or its first image; null when the file is gone or unreadable. */
    suspend fun getDraftThumbnail(draftVideo: DraftVideo): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val type = TypeToken.getParameterized(ArrayList::class.java, ContentUrl::class.java).type
            val items: List<ContentUrl> = Gson().fromJson(draftVideo.contentUrl, type)
            val first = items.firstOrNull() ?: return@runCatching null
            val file = File(first.urls.firstOrNull() ?: return@runCatching null)
            if (!file.exists()) {
                null
            } else if (first.type == MediaType.VIDEO.key) {
                ThumbnailUtils.createVideoThumbnail(file, Size(320, 320), null)
            } else {
                BitmapFactory.decodeFile(file.path)
            }
        }.getOrNull()
    }
}
