/*
 * Maps one news detail answer into the plain strings the detail screen binds, filling this object
 * in place and returning it. mapFrom reads three branches of the answer independently: the article
 * data under content, the first author and the first tagged entity. A branch that is absent leaves
 * its fields as they were, which is "" on a fresh instance. The two URL templates come in through
 * the constructor and are filled with article values, so the instance must be built with them
 * before mapFrom runs.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import analytics.DateUtils;

import com.telvora.repository.models.api.NewsDetail.AuthorsItem;
import com.telvora.repository.models.api.NewsDetail.Authodata;
import com.telvora.repository.models.api.NewsDetail.Content;
import com.telvora.repository.models.api.NewsDetail.Data;
import com.telvora.repository.models.api.NewsDetail.EntitiesItem;
import com.telvora.repository.models.api.NewsDetail.EntityData;
import com.telvora.repository.models.api.NewsDetail.NewsDetailData;

import java.util.List;

/**
 * One article as the news detail screen shows it: heading, author and date line, hero image, body
 * and share link, plus the first tag of the article. Missing source values become "".
 */
public final class NewsDetail implements Mapper<NewsDetailData, NewsDetail> {
    /**
     * Image URL template. When the answer has article data, mapFrom calls replace on it, so it
     * must not be null then; a template without the placeholders is used unchanged.
     */
    private final String baseImageUrl;
    /**
     * Share URL template whose {{title_alias}} placeholder mapFrom fills with the article slug; it
     * must not be null when the answer has article data.
     */
    private final String baseShareUrl;

    /**
     * Every shown field starts as "", so a getter never returns null before mapFrom or when a
     * branch of the answer is absent.
     */
    private String heading = "";
    private String articleBody = "";
    private String articleId = "";
    private String articleDate = "";
    private String authorName = "";
    private String backgroundImage = "";
    private String shareUrl = "";
    private String tagId = "";
    private String tagName = "";

    public NewsDetail(String baseImageUrl, String baseShareUrl) {
        this.baseImageUrl = baseImageUrl;
        this.baseShareUrl = baseShareUrl;
    }

    public final String getHeading() {
        return heading;
    }

    public final String getArticleBody() {
        return articleBody;
    }

    public final String getArticleId() {
        return articleId;
    }

    public final String getArticleDate() {
        return articleDate;
    }

    public final String getAuthorName() {
        return authorName;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getTagId() {
        return tagId;
    }

    public final String getTagName() {
        return tagName;
    }

    /**
     * Used for each nullable source string, so no null reaches the screen fields.
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public NewsDetail mapFrom(NewsDetailData t) {
        Content content = t.getContent();
        // A null content or a null data skips the whole article block, and the author and tag
        // blocks below still run.
        Data data = content != null ? content.getData() : null;
        if (data != null) {
            heading = orEmpty(data.getTitle());
            articleBody = orEmpty(data.getFullText());
            articleId = orEmpty(data.getArticleId());
            // Fills the {{image_path}} and {{file_name}} placeholders of the image template.
            backgroundImage = baseImageUrl
                    .replace("{{image_path}}", orEmpty(data.getImagePath()))
                    .replace("{{file_name}}", orEmpty(data.getImageFileName()));
            // A missing slug is replaced by "", so the placeholder is simply removed, e.g.
            // "…/news/{{title_alias}}" becomes "…/news/".
            String slug = orEmpty(data.getSlugUrl());
            shareUrl = baseShareUrl.replace("{{title_alias}}", slug);
            // A null date gives "" as the day. Split with limit 0 returns the whole text when it
            // holds no "T", so a value with no time part passes on unchanged.
            String published = data.getPublishedDate();
            // Keeps only the date before "T" and formats it as the list cards do.
            String day = published != null
                    ? StringsKt.split(published, new String[]{"T"}, false, 0).get(0) : "";
            articleDate = DateUtils.companion.reformatDate(day);
        }
        // Only the first author is used, and an empty list leaves authorName as it was.
        Authodata authodata = t.getAuthodata();
        List<AuthorsItem> authors = authodata != null ? authodata.getAuthors() : null;
        if (authors != null && !authors.isEmpty()) {
            AuthorsItem author = authors.get(0);
            // The display name wins whenever it is non-null, even if it is "", and only a null
            // display name falls back to the user name.
            authorName = author.getDisplayName() != null ? author.getDisplayName() : orEmpty(author.getUserName());
        }
        EntityData entityData = t.getEntityData();
        List<EntitiesItem> entities = entityData != null ? entityData.getEntities() : null;
        if (entities != null && !entities.isEmpty()) {
            EntitiesItem tag = entities.get(0);
            // The id is turned into text with String.valueOf, and a null id gives "".
            tagId = tag.getEntityRoleMapId() != null ? String.valueOf(tag.getEntityRoleMapId()) : "";
            tagName = orEmpty(tag.getEntDisplayName());
        }
        // Returns the same instance it filled, so the caller gets the receiver back rather than a
        // new object.
        return this;
    }
}
