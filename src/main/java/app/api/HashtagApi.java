/*
 * Declares two suspend calls for hashtags, each resuming with a Result.
 */
package app.api;

import app.client.model.HomeFeed;
import app.hashtag.HashtagDetailInfo;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * Interface for APIs responding to incoming requests for hashtags
 */
public interface HashtagApi {
    

    /**
     * Looks up a hashtag by its name. getHashtagVideos instead takes a hashtagId, placed after
     * perPage and page.
     */
    Object getHashtagDetail(String hashtagName, Continuation<? super Result<HashtagDetailInfo>> continuation);

    Object getHashtagVideos(int perPage, int page, String hashtagId, Continuation<? super Result<HomeFeed>> continuation);


}
