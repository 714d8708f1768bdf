/*
 * Runs the creator's posting flow through PostVideoViewModel against one SdkServer shared by the
 * whole class. The module's session is started before each test and signed out after it. Most
 * tests sign in their own user, and the checks pick out posts on the shared server by user or
 * content. For its requests, the view model returns a MutableStateFlow, and the await helper idles
 * the main looper until the flow leaves its pending states. The tests then check the reported
 * state, what the server recorded for posts and media, and what the feed, hashtag, category and
 * draft APIs return.
 */
package app.creator

import android.os.Looper
import app.usecase.profile.ProfileDraftVideoUseCase
import draft.DraftVideo
import uistate.DraftVideoState
import app.postvideo.PostVideoViewModel
import app.state.ResponseState
import app.state.S3UrlState
import app.state.UploadVideoState
import app.upload.model.SignedUrlParams
import app.upload.model.UploadVideoOnSignedUrlParams
import app.usecase.signin.SignInUseCase
import app.usecase.user.SaveAccessTokenUseCase
import auth.SignInReq
import auth.request.SignUpRequest
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import com.miriria.domain.entities.feed.ContentUrlPram
import core.result.Result
import com.miriria.data.network.api.HashtagDetailApi
import com.miriria.data.network.api.HomeFeedApi
import network.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession
import v2.SignUpUseCase

/**
 * The creator's upload path as the module runs it after its start (SdkConfig.launch, validation):
 * the post screen's view model asks the creator API for a signed address, puts the file there
 * through UploadVideoSignedUrlApi, and posts; the backend stand-in keeps the post and shows it in
 * the feed and under its hashtag.
 */
@RunWith(RobolectricTestRunner::class)
class CreatorPostTest {

    companion object {
        /**
         * Started once for the class, so posts from one test stay on the server for the next.
         */
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The reified type parameter supplies the class literal, so koin<PostVideoViewModel>() needs
     * no class argument.
     */
    private inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun startModule() {
        SdkSession.start(server)
    }

    @After
    fun signOut() {
        // Signing out after every test means each test begins with no signed-in user.
        SdkSession.signOut()
    }

    /**
     * Returns the flow's value once it matches none of the pending states, or whatever it holds
     * after 30 seconds; the caller's cast then fails on a timeout.
     */
    private fun <T> await(flow: MutableStateFlow<T>, vararg pending: T): T {
        val end = System.currentTimeMillis() + 30_000
        // `in pending` compares by equals against each listed state, for example Loading and
        // Empty. Each pass idles the main looper so work posted there can move the flow on.
        while (flow.value in pending && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun videoGoesToItsSignedUrlAndThePostShowsInTheFeedAndUnderItsHashtag() {
        val userId = SdkSession.signIn("poster1")
        val vm = koin<PostVideoViewModel>()
        // The position 0 passed in SignedUrlParams is expected back unchanged in the returned
        // info.
        val signed = await(vm.getS3Url(SignedUrlParams("video", 0)), S3UrlState.Loading, S3UrlState.Empty) as S3UrlState.Success
        val info = signed.s3Url.s3UrlInfo
        assertEquals(0, info.position)

        // Fills 4096 bytes with a repeating pattern, so the server's stored copy can be compared
        // byte for byte.
        val clip = ByteArray(4096) { (it % 251).toByte() }
        val put = await(
            vm.uploadVideoOnSignedUrl(UploadVideoOnSignedUrlParams(info.uploadUrl, clip.toRequestBody("video/mp4".toMediaTypeOrNull()), 0)),
            ResponseState.Loading, ResponseState.Empty
        ) as ResponseState.Success
        // response.code is a Boolean here: true for this accepted put, false for the forged one
        // below.
        assertTrue(put.response.code)

        val params = UploadVideoParams(
            userId = userId, s3Url = info.url, title = "Derby warm-up", description = "Before kick-off #DerbyDay",
            contentType = "video", visibility = "public", categoryId = "c-match", categoryName = "Match day",
            contentUrl = mutableListOf(ContentUrlPram("video", listOf(info.url)))
        )
        val posted = await(vm.uploadVideo(params), UploadVideoState.Loading, UploadVideoState.Empty)
        // posted.toString() is the failure message, so a Failure state prints its contents if the
        // check fails.
        assertTrue(posted.toString(), posted is UploadVideoState.Success)

        // single fails unless exactly one post on the shared server belongs to this user, which
        // relies on the test signing in its own user.
        val post = server.creator().posts().single { it.get("userId").asString == userId }
        assertEquals(userId, post.get("userId").asString)
        val videoId = post.get("videoId").asString
        // The post's videoId is also the key of the uploaded file in the server's media store, so
        // the stored bytes must equal the clip.
        assertArrayEquals(clip, server.media().file(videoId))
        assertTrue(server.media().videos("club-project").any { it.get("videoId").asString == videoId })
        // The #DerbyDay tag in the description shows up as hashtag id h-derbyday on the stored
        // post.
        assertEquals("h-derbyday", post.getAsJsonArray("hashtagIds")[0].asString)

        // the module's feed and the hashtag's page list it, its file at the address it was put to
        runBlocking {
            // The APIs are called directly inside runBlocking, bypassing the view model; a result
            // other than ApiResult.Success fails the cast.
            val feed = koin<HomeFeedApi>().getVideos(50, 1, 0) as ApiResult.Success
            assertTrue(feed.body.result!!.any { it.videoId == videoId })
            val tagged = koin<HashtagDetailApi>().getHashtagVideos(20, 1, "DerbyDay") as ApiResult.Success
            // The hashtag's page must hold exactly this one video, looked up by the tag text
            // without its #.
            assertEquals(listOf(videoId), tagged.body.result!!.map { it.videoId })
        }
    }

    @Test
    fun postWithoutItsFileIsRefused() {
        SdkSession.signIn("poster2")
        val vm = koin<PostVideoViewModel>()
        val signed = await(vm.getS3Url(SignedUrlParams("video", 0)), S3UrlState.Loading, S3UrlState.Empty) as S3UrlState.Success
        // the address was handed out but nothing was put there
        val params = UploadVideoParams(s3Url = signed.s3Url.s3UrlInfo.url, description = "#NoFile", contentType = "video")
        // The server answers 400 to a post whose signed address never received a file, and the
        // Failure state carries it as an HttpException.
        val refused = await(vm.uploadVideo(params), UploadVideoState.Loading, UploadVideoState.Empty) as UploadVideoState.Failure
        assertEquals(400, (refused.throwable as HttpException).statusCode)

        // and a put to a forged address is refused by the storage
        val forged = signed.s3Url.s3UrlInfo.uploadUrl.replace(Regex("signature=\\w+"), "signature=00")
        // The forged address differs only in its signature parameter; the put still yields
        // ResponseState.Success, with code false.
        val put = await(
            vm.uploadVideoOnSignedUrl(UploadVideoOnSignedUrlParams(forged, "x".toRequestBody(null), 0)),
            ResponseState.Loading, ResponseState.Empty
        ) as ResponseState.Success
        assertEquals(false, put.response.code)
        // The description "#NoFile" marks the refused post, and no stored post may carry it.
        assertTrue(server.creator().posts().none { it.get("description").asString == "#NoFile" })
    }

    @Test
    fun categoriesForThePostComeFromTheCreatorApi() {
        SdkSession.signIn("poster3")
        val vm = koin<PostVideoViewModel>()
        vm.getCategoryList(app.category.model.CategoryParams("skill", 10, 0))
        val end = System.currentTimeMillis() + 30_000
        // getCategoryList returns nothing to await, so this loop polls getCategoryListState until
        // it is Success or 30 seconds pass.
        while (vm.getCategoryListState().value !is app.state.CategoryListState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        val list = (vm.getCategoryListState().value as app.state.CategoryListState.Success).categoryList
        // Exactly one category, named Skills, is expected for the skill type.
        assertEquals(listOf("Skills"), list.listCategory.map { it.categoryName })
    }

    @Test
    fun draftSavedOnThePostScreenIsListedWithItsCaptionAndRemoved() = runBlocking {
        val vm = koin<PostVideoViewModel>()
        val drafts = koin<ProfileDraftVideoUseCase>()
        // Counting the drafts first keeps the checks from depending on drafts left by earlier
        // tests.
        val before = drafts("").first().size
        // The new draft is passed with id 0, and the stored one must come back with an id above 0.
        vm.insertDraftVideo(
            DraftVideo(0, "/data/clip.mp4", "Half-time show", "Drums in the north stand #Matchday", "Matchday",
                "c-fans", null, "[\"Matchday\"]", "camera", "Fans")
        )
        val saved = drafts("").first()
        assertEquals(before + 1, saved.size)
        // The saved draft is expected at the head of the list.
        val restored = saved.first()
        assertTrue(restored.id > 0)
        assertEquals("Drums in the north stand #Matchday", restored.description)
        assertEquals("Half-time show", restored.title)
        assertEquals(null, restored.taggedUser)

        // saving it again under its id replaces it rather than adding one
        vm.insertDraftVideo(restored.copy(description = "Drums at full time"))
        val again = drafts("").first()
        assertEquals(before + 1, again.size)
        assertEquals("Drums at full time", again.first().description)

        // the profile's drafts tab shows it
        val tab = await(koin<profile.viewmodel.UserProfileViewModel>().getDraftVideo(), DraftVideoState.Loading, DraftVideoState.Idle)
        assertEquals("Drums at full time", (tab as DraftVideoState.Success).draftVideo.first { it.id == restored.id }.description)

        // After removeDraftVideo, no draft with that id may remain; the count is not compared.
        vm.removeDraftVideo(restored.id)
        assertTrue(drafts("").first().none { it.id == restored.id })
    }

    @Test
    fun textPostIsKeptAndEmptyOrOverLongTextIsRefused() {
        val userId = SdkSession.signIn("poster4")
        val vm = koin<PostVideoViewModel>()
        // The text post carries no s3Url or content URLs, only a description.
        val text = UploadVideoParams(userId = userId, description = "Who else is at the ground tonight? #AwayDays",
            contentType = "text", visibility = "PUBLIC")
        val posted = await(vm.uploadVideo(text), UploadVideoState.Loading, UploadVideoState.Empty)
        assertTrue(posted.toString(), posted is UploadVideoState.Success)
        // single requires this to be the only text post on the class's shared server.
        val kept = server.creator().posts().single { it.get("contentType").asString == "text" }
        assertEquals("Who else is at the ground tonight? #AwayDays", kept.get("description").asString)
        assertEquals(userId, kept.get("userId").asString)

        // A text post with no description is refused with 400, as is the next one with a
        // 1001-character description.
        val empty = await(vm.uploadVideo(UploadVideoParams(contentType = "text")), UploadVideoState.Loading, UploadVideoState.Empty)
        assertEquals(400, ((empty as UploadVideoState.Failure).throwable as HttpException).statusCode)
        val long = await(vm.uploadVideo(UploadVideoParams(contentType = "text", description = "a".repeat(1001))),
            UploadVideoState.Loading, UploadVideoState.Empty)
        assertEquals(400, ((long as UploadVideoState.Failure).throwable as HttpException).statusCode)
        // The count of text posts stays at 1, so neither refused attempt was stored.
        assertEquals(1, server.creator().posts().count { it.get("contentType").asString == "text" })
    }
}
