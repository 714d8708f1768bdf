/*
 * Checks the videos path against a ClubServer in the same way as the news cards. The feed page
 * becomes Videos cards built with the thumbnail base path. fan-1 then posts a reaction and a
 * comment on asset 202 of type 4, and VideoCommentMapper merges the fetched comments into the
 * cards. Config URLs written for DEFAULT_PORT are rewritten to the server's real address by url().
 */
package com.telvora.repository.models.mapped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.videos.VideosData;
import com.telvora.repository.models.api.videos.VideosItemsItem;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Video cards as the videos list fills them: the feed from the club stand-in mapped to Videos (16:9
 * thumbnails), then a reaction and a comment on one video merged in by VideoCommentMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {
    private ClubServer server;
    private ApiService api;
    private Map<String, String> config;

    @Before
    public void setUp() throws Exception {
        server = ClubServer.start(0);
        config = DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults);
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url(String key) {
        // Swaps the default-port prefix of a config URL for baseUrl(), so requests reach this
        // test's server on whatever port it has.
        return config.get(key).replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl());
    }

    @Test
    public void videoCardsShowTheFeedAndAReactionOnTheVideoItWasGivenTo() {
        VideosData page = api.getVideos(config.get("auth_key"), url("videos_listing").replace("{{page_no}}", "1")).blockingFirst();
        List<Videos> cards = new ArrayList<>();
        for (VideosItemsItem item : page.getContent().getItems()) {
            cards.add(new Videos(url("thumbnail_image_path")).mapFrom(item));
        }
        assertEquals(2, cards.size());
        assertEquals("Nets session", cards.get(0).getTitle());
        assertEquals("match-highlights", cards.get(1).getTitleAlias());
        // The expected image path carries the 16-9 and 592-444 segments between the thumbnail base
        // path and the file name, so a change to that mapping shows up here.
        assertEquals(server.baseUrl() + "images/videos/16-9/592-444/highlights.jpg", cards.get(1).getImageUrl());

        CommentPayload reaction = new CommentPayload();
        reaction.setAsset_id(202);
        reaction.setAsset_type_id(4);
        reaction.setComment_text("");
        // Reaction 2 with empty text; below it must show as disliked and not as loved.
        reaction.setReaction_id(2);
        reaction.setUser_guid("fan-1");
        api.postComment(config.get("auth_key"), "fan-1", url("comment_post_api"), reaction).blockingFirst();
        CommentPayload comment = new CommentPayload();
        comment.setAsset_id(202);
        comment.setAsset_type_id(4);
        comment.setComment_text("Great win");
        // This post sets text and no reaction id; the counts below expect it to add one comment
        // and no second reaction.
        comment.setUser_guid("fan-1");
        api.postComment(config.get("auth_key"), "fan-1", url("comment_post_api"), comment).blockingFirst();

        String commentsUrl = url("comments_api").replace("{{user_guid}}", "fan-1").replace("{{asset_id}}", "202")
                .replace("{{asset_type_id}}", "4").replace("{{is_detail}}", "0").replace("{{page_no}}", "1") + "&is_app=1";
        CommentsResponse response = api.getUserComments(config.get("auth_key"), "fan-1", commentsUrl).blockingFirst();
        // The mapper's return value is not kept; the assertions read the cards list, which is
        // expected to be changed in place.
        new VideoCommentMapper(cards, "4").mapFrom(response.getContent().getData());

        Videos highlights = cards.get(1);
        // Only the card for asset 202 gets the reaction and the comment; the other card must keep
        // "0" reactions.
        assertEquals("1", highlights.getNumberOfReactions());
        assertEquals("1", highlights.getNumberOfComments());
        assertTrue(highlights.isDisLiked());
        assertFalse(highlights.isLoved());
        assertEquals("Great win", highlights.getComments().getCommentText());
        assertEquals("0", cards.get(0).getNumberOfReactions());
    }
}
