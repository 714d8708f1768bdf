/*
 * Declares the video-related suspend calls. Most take ids with paging values or a parameter object
 * and resume with a Result.
 */
package app.api;

import app.autosuggest.AutoSuggestionInfo;
import app.category.model.CategoryList;
import app.creator.model.CreatorParams;
import app.network2.BaseResponse;
import app.upload.model.S3Url;
import app.upload.model.SignedUrlParams;
import com.miriria.domain.entities.creator.upload.UploadVideoParams;
import core.result.Result;
import draft.DraftVideo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import music.MusicList;
import tag.friend.TagFriendList;

/**
 * Interface for APIs responding to incoming requests for video
 */
public interface VideoApi {

    /**
     * getCategoryList and getMusicList both take an id followed by perPage and a page value;
     * getMusicList names the page pageNum.
     */
    Object getCategoryList(String categoryId, int perPage, int page, Continuation<? super Result<CategoryList>> continuation);
    
    Object getMusicList(String postId, int perPage, int pageNum, Continuation<? super Result<MusicList>> continuation);
    
    /**
     * Resumes with TagFriendList.
     */
    Object getTrendingVideos(int perPage, int page, Continuation<? super Result<TagFriendList>> continuation);
    
    /**
     * Sends SignedUrlParams and resumes with an S3Url.
     */
    Object getVideoInfo(SignedUrlParams signedUrlParams, Continuation<? super Result<S3Url>> continuation);
    
    /**
     * Sends CreatorParams and resumes with AutoSuggestionInfo.
     */
    Object getVideoStats(CreatorParams creatorParams, Continuation<? super Result<AutoSuggestionInfo>> continuation);
    
    /**
     * updateVideo is the only call here resuming with plain Unit instead of a Result.
     */
    Object updateVideo(DraftVideo draft, Continuation<? super Unit> continuation);
    
    /**
     * Resumes with a BaseResponse subtype.
     */
    Object uploadVideo(UploadVideoParams uploadVideoParams, Continuation<? super Result<? extends BaseResponse>> continuation);
}
