/*
 * Declares suspend calls for comments, per-user and per-challenge video lists, likes, reports,
 * config and client-token checks. Each takes ids and paging values or a request DTO plus a
 * Continuation, and resumes with a Result wrapping that call's response type.
 */
package app.api;

import app.challenge3.ChallengeDetailVideos;
import app.client.model.ClientTokenVerifyReq;
import app.client.model.ClientUserInfo2;
import app.client.model.HomeFeed;
import app.client.model.MetaIds;
import app.comment.Comments;
import app.comment.DeleteComment;
import app.comment.EditComment;
import app.comment.EditCommentReqDto;
import app.comment.PostComment;
import app.comment.PostCommentReqDto;
import app.comment2.NotificationDetail;
import app.config.ConfigResponse;
import app.dto.UserVideos;
import app.hashtag.HashtagDetailVideos;
import app.video.VideoEventByUserReq;
import app.video.VideoUserEvent;
import com.miriria.domain.entities.feed.MetaIdsReqDto;
import core.result.Result;
import data.video.PostReportRequest;
import data.video.PostVideoReport;
import data.video.ReportVideo;
import kotlin.coroutines.Continuation;
import videolike.VideoLikeList;
import videolike.VideosLikeRequest;

/**
 * Every paged call here takes perPage before page. ChallengeApi.getChallengeDetail takes page
 * first, so positional arguments must follow each signature exactly.
 */
public interface CommentApi {

    /**
     * editComment and deleteComment both take an EditCommentReqDto, but they resume with different
     * types: EditComment and DeleteComment.
     */
    Object editComment(EditCommentReqDto newComment, Continuation<? super Result<EditComment>> continuation);

    Object getCommentLikes(String commentId, int perPage, int page, Continuation<? super Result<Comments>> continuation);

    Object getCommentReply(String commentId, int perPage, int page, Continuation<? super Result<Comments>> continuation);

    /**
     * The first argument is named videoId, while getChallengeVideoList names its first argument
     * userId. Both take a type string after perPage and page.
     */
    Object getUserVideoList(String videoId, int perPage, int page, String type, Continuation<? super Result<UserVideos>> continuation);

    Object getChallengeVideoList(String userId, int perPage, int page, String type, Continuation<? super Result<ChallengeDetailVideos>> continuation);

    Object getConfigData(Continuation<? super Result<ConfigResponse>> continuation);

    Object getVideoLikeByUser(VideosLikeRequest videosLikeRequest, Continuation<? super Result<VideoLikeList>> continuation);

    Object getFollowSuggestions(int perPage, int page, Continuation<? super Result<HomeFeed>> continuation);

    /**
     * Resumes with a HashtagDetailVideos rather than Comments, and userId comes after the paging
     * values.
     */
    Object getCommentsByType(String postId, int perPage, int page, String userId, Continuation<? super Result<HashtagDetailVideos>> continuation);


    /**
     * Resumes with a NotificationDetail, the same response type that LiveStreamApi.createOrder
     * yields.
     */
    Object getComments(String postId, int perPage, int page, Continuation<? super Result<NotificationDetail>> continuation);

    Object postComment(PostCommentReqDto postCommentReqDto, Continuation<? super Result<PostComment>> continuation);

    Object getReportData(Continuation<? super Result<ReportVideo>> continuation);

    Object videoEventByUser(VideoEventByUserReq videoEventByUserReq, Continuation<? super Result<VideoUserEvent>> continuation);

    /**
     * Takes a PostReportRequest, named postId, and resumes with a PostVideoReport.
     */
    Object updateSettings(PostReportRequest postId, Continuation<? super Result<PostVideoReport>> continuation);


    Object getMetaIds(MetaIdsReqDto request, Continuation<? super Result<MetaIds>> continuation);

    /**
     * Sends a ClientTokenVerifyReq and resumes with a ClientUserInfo2.
     */
    Object verifyClientToken(ClientTokenVerifyReq clientTokenVerifyReq, Continuation<? super Result<ClientUserInfo2>> continuation);

    Object deleteComment(EditCommentReqDto newComment, Continuation<? super Result<DeleteComment>> continuation);

}
