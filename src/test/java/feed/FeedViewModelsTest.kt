package feed

import app.client.model.FeedVideoParams
import app.comment.CommentParams
import app.comment.EditCommentReqDto
import app.comment.PostCommentReqDto
import app.result2.DeleteCommentResult
import app.result2.EditCommentResult
import app.result2.HomeFeedResult
import app.result2.PostCommentResult
import app.result2.ReplyListResult
import app.result2.UserEventResult
import feed.viewmodel.CommentViewModel
import feed.viewmodel.FeedViewModel
import feed.viewmodel.VideoDetailViewModel
import feed.viewmodel.ReportVideoViewModel
import app.result2.ReportDataState
import data.video.VideoDetailParams
import app.result2.VideoDetailsResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import session.UserSession
import testsupport.SdkSession

/**
 * The feed's and the comments' view models as the module's Koin graph (started by the host's
 * SdkInitializer and launch) hands them out, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelsTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(userId: String) {
        val token = KoinJavaComponent.get<UserSession>(UserSession::class.java).getGuestToken()
        server.sessions().single { it.token == token }.userId = userId
    }

    private fun <T> await(value: () -> T?): T = SdkSession.runUntil(null, value)!!

    @Test
    fun theFeedPagesTheStandInsVideosInOrder() {
        val feed = KoinJavaComponent.get<FeedViewModel>(FeedViewModel::class.java)
        val first = feed.getVideos(FeedVideoParams(page = 1, perPage = 3))
        val page1 = await { first.value as? HomeFeedResult.Success }.homeFeed
        val second = feed.getVideos(FeedVideoParams(page = 2, perPage = 3))
        val page2 = await { second.value as? HomeFeedResult.Success }.homeFeed

        assertEquals(listOf("v1", "v2", "v3"), page1.listVideo!!.map { it.videoId })
        assertEquals(listOf("v4"), page2.listVideo!!.map { it.videoId })
        assertEquals(4, page1.total)
        assertEquals(2, page1.listVideo!![0].likeCount)
        assertEquals("u-ana", page1.listVideo!![0].user.userId)
        assertTrue(page1.listVideo!![0].contentUrl[0].urls[0].endsWith("media/v1.mp4"))
    }

    @Test
    fun aVideosDetailPageGetsTheVideoWithItsOwnerCountsAndFile() {
        val detail = KoinJavaComponent.get<VideoDetailViewModel>(VideoDetailViewModel::class.java)
        val state = detail.getVideoDetails(VideoDetailParams("v2", 10, 1))
        val video = await { state.value as? VideoDetailsResult.Success }.videoDetails.data.videoData

        assertEquals("v2", video.videoId)
        assertEquals("Header at the far post", video.description)
        assertEquals(3, video.likeCount)
        assertEquals("ben", video.user.userName)
        assertTrue(video.contentUrl[0].urls[0].endsWith("media/v2.mp4"))

        val missing = detail.getVideoDetails(VideoDetailParams("v-none", 10, 1))
        assertTrue(await { missing.value as? VideoDetailsResult.Failure } is VideoDetailsResult.Failure)
    }

    @Test
    fun theReasonsForReportingAVideoComeFromTheStandIn() {
        val report = KoinJavaComponent.get<ReportVideoViewModel>(ReportVideoViewModel::class.java)
        val state = report.getReportData()
        val reasons = await { state.value as? ReportDataState.Success }.reportVideo.listData

        assertEquals(listOf("Spam", "Nudity", "Violence", "Copyright"), reasons)
    }

    @Test
    fun aCommentIsPostedEditedAndDeletedAndAGuestCannotPost() {
        val comments = KoinJavaComponent.get<CommentViewModel>(CommentViewModel::class.java)
        val refused = comments.postComment(PostCommentReqDto(assetId = "v2", description = "Great header"))
        assertTrue(await { refused.value as? PostCommentResult.Failure } is PostCommentResult.Failure)

        signIn("u-ben")
        val posted = comments.postComment(PostCommentReqDto(assetId = "v2", description = "Great header"))
        val comment = await { posted.value as? PostCommentResult.Success }.postComment.commentInfo
        assertEquals("Great header", comment.description)
        assertEquals("ben", comment.userName)

        val list = comments.getVideos(CommentParams(topicId = "v2", limit = 10, offset = 1))
        assertEquals(listOf("Great header"), await { list.value as? ReplyListResult.Success }.replyList.listVideo.map { it.description })

        comments.editComment(EditCommentReqDto(assetId = "v2", description = "Great header!", postId = comment.postId))
        await { comments.getState().value as? EditCommentResult.Success }
        assertEquals(listOf("Great header!"), server.feed().commentTexts("v2"))

        val deleted = comments.deleteComment(EditCommentReqDto(assetId = "v2", postId = comment.postId))
        await { deleted.value as? DeleteCommentResult.Success }
        assertEquals(emptyList<String>(), server.feed().commentTexts("v2"))
    }
}
