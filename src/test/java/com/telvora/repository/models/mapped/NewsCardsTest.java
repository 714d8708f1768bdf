/*
 * Drives the news mapping end to end against a ClubServer. Retrofit with the RxJava2 adapter and
 * Gson calls ApiService, and each feed item becomes a News built with the thumbnail base path.
 * CommentsMapper then merges one asset's comments response into those cards in place. URLs come
 * from the Remote Config defaults, which name the server's default port, so url() rewrites them to
 * the address the server actually has. Each test gets its own server from setUp, stopped in
 * tearDown.
 */
package com.telvora.repository.models.mapped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.repository.models.api.comments.CommentsResponse;
import com.telvora.repository.models.api.news.ItemsItem;
import com.telvora.repository.models.api.news.NewsData;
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
 * News cards as the news list fills them: the feed page from the club stand-in mapped to News, then the
 * asset's comments and reactions merged in by CommentsMapper, and a tap on a reaction passed to the card's
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCardsTest {
    private ClubServer server;
    private ApiService api;
    private Map<String, String> config;

    @Before
    public void setUp() throws Exception {
        // Started with 0 rather than DEFAULT_PORT; url() and the image assertions take the real
        // address from baseUrl().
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
        return config.get(key).replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl());
    }

    private List<News> firstPage() {
        // blockingFirst waits for the Observable's first emission, so the page is complete before
        // mapping; {{page_no}} is the slot the config template carries.
        NewsData page = api.getNews(config.get("auth_key"), url("news_listing").replace("{{page_no}}", "1")).blockingFirst();
        List<News> cards = new ArrayList<>();
        for (ItemsItem item : page.getContent().getItems()) {
            cards.add(new News(url("thumbnail_image_path")).mapFrom(item));
        }
        return cards;
    }

    /**
     * Every post targets asset 101 of type 1, the first card's asset; text with a null reaction
     * adds a comment, and empty text with a reaction id adds a reaction.
     */
    private void post(String guid, String text, Integer reaction) {
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(101);
        payload.setAsset_type_id(1);
        payload.setComment_text(text);
        payload.setReaction_id(reaction);
        payload.setUser_guid(guid);
        api.postComment(config.get("auth_key"), guid, url("comment_post_api"), payload).blockingFirst();
    }

    @Test
    public void feedItemsBecomeCardsWithTitleImageAndDate() {
        List<News> cards = firstPage();

        assertEquals(2, cards.size());
        News first = cards.get(0);
        assertEquals("Captain signs new deal", first.getTitle());
        assertEquals("captain-signs-new-deal", first.getTitleAlias());
        assertEquals(Integer.valueOf(101), first.getAssetId());
        assertEquals(server.baseUrl() + "images/news/0/captain.jpg", first.getImageUrl());
        assertTrue(first.getArticleDate().endsWith("2026"));
        assertEquals("0", first.getNumberOfComments());
    }

    @Test
    public void aPostedCommentAndTheUsersReactionShowOnTheirCardOnly() {
        List<News> cards = firstPage();
        post("fan-1", "What a signing!", null);
        post("fan-1", "", 1);
        post("fan-2", "", 3);

        // Each {{...}} slot of the config template is filled for fan-1 on asset 101, and is_app=1
        // is appended after the template.
        String commentsUrl = url("comments_api").replace("{{user_guid}}", "fan-1").replace("{{asset_id}}", "101")
                .replace("{{asset_type_id}}", "1").replace("{{is_detail}}", "0").replace("{{page_no}}", "1") + "&is_app=1";
        CommentsResponse response = api.getUserComments(config.get("auth_key"), "fan-1", commentsUrl).blockingFirst();
        // Given the cards and asset type "1", the mapper is expected to update the matching card
        // and return the very same list, which assertSame checks.
        List<News> merged = new CommentsMapper(cards, "1").mapFrom(response.getContent().getData());

        assertSame(cards, merged);
        News signed = merged.get(0);
        assertEquals("1", signed.getNumberOfComments());
        // Three posts reached asset 101, one with text and two with reactions, hence 1 comment and
        // 2 reactions.
        assertEquals("2", signed.getNumberOfReactions());
        assertTrue(signed.isCommentVisibale());
        assertEquals("What a signing!", signed.getCommets().getCommentText());
        // fan-1 reacted with 1 (loved); fan-2's like counts but is not this user's reaction.
        assertTrue(signed.isLoved());
        assertFalse(signed.isLiked());
        // The second card has another asset id, so it keeps no comments and no reaction.
        assertEquals("0", merged.get(1).getNumberOfComments());
        assertFalse(merged.get(1).isReacted());
    }

    @Test
    public void aReactionTapTogglesOneFlagAndReachesTheListener() {
        News card = firstPage().get(0);
        List<Object> reacted = new ArrayList<>();
        card.setListener(new app.base2.CommentsListener() {
            @Override
            public void onReportClicked(Comments comments) {
            }

            @Override
            public void onItemClick(Comments comments) {
            }

            @Override
            public void onCommentPosted(String str, Integer num, Object obj) {
            }

            @Override
            public void onReactionChanged(Object obj) {
                reacted.add(obj);
            }
        });

        // Reaction 3 sets liked. Reaction 1 then sets loved and clears liked, so only one flag
        // holds at a time, and getReactionInt reports 1.
        card.onHeartClicked(3, null);
        assertTrue(card.isLiked());
        card.onHeartClicked(1, null);
        assertTrue(card.isLoved());
        assertFalse(card.isLiked());
        assertEquals(1, card.getReactionInt());
        // Tapping the held reaction again clears it.
        card.onHeartClicked(1, null);
        assertFalse(card.isLoved());

        // Each of the three taps, the clearing one included, reaches onReactionChanged, and the
        // first call passes the card itself.
        assertEquals(3, reacted.size());
        assertSame(card, reacted.get(0));
    }
}
