/*
 * Declares the feed suspend calls. All ten take the same DiscoverRequest and differ only in the
 * response type wrapped in Result, so the request alone does not choose the feed; the method does.
 */
package app.api;

import app.discover.hashtag.DiscoverHashtagInfo;
import app.discover3.DiscoverChallenges;
import app.feed5.AllCategories;
import app.feed5.DiscoverInfo;
import app.feed5.DiscoverRequest;
import app.video2.AllVideoInfo;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * Local, following, friends and page resume with DiscoverInfo, and search and topics with
 * DiscoverChallenges. Subscriptions and recommended resume with DiscoverHashtagInfo, trending with
 * AllVideoInfo, and banners with AllCategories.
 */
public interface FeedApi {

    Object getFeedTrending(DiscoverRequest discoverRequest, Continuation<? super Result<AllVideoInfo>> continuation);


    Object getFeedSearch(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverChallenges>> continuation);

    Object getFeedSubscriptions(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverHashtagInfo>> continuation);


    Object getFeedLocal(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverInfo>> continuation);

    Object getFeedFollowing(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverInfo>> continuation);

    Object getFeedBanners(DiscoverRequest discoverRequest, Continuation<? super Result<AllCategories>> continuation);

    Object getFeedFriends(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverInfo>> continuation);

    Object getFeedRecommended(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverHashtagInfo>> continuation);


    Object getFeedPage(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverInfo>> continuation);

    Object getFeedTopics(DiscoverRequest discoverRequest, Continuation<? super Result<DiscoverChallenges>> continuation);

}
