/*
 * Maps a VideoResponse into this view model by filling its own fields in place, then exposes them
 * through getters and setters. The constructor takes three templates: a thumbnail URL with
 * {{image_path}} and {{file_name}} placeholders, a base video URL with a {{title_alias}}
 * placeholder, and the alias to put into it. mapFrom reads each value from the response's content
 * data, substitutes a default where one is missing, fills the templates and returns the same
 * instance. Most String fields behave as late-initialized properties, so their getters throw until
 * mapFrom or a setter has assigned them.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import analytics.DateUtils;

import com.telvora.repository.models.api.videodetail.Content;
import com.telvora.repository.models.api.videodetail.EntitydataItem;
import com.telvora.repository.models.api.videodetail.VideoData;
import com.telvora.repository.models.api.videodetail.VideoResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Mapper by mutating itself, so an instance holds only the result of its latest mapFrom
 * call, and mapping a second response overwrites every field that mapFrom sets.
 */
public final class VideosDetail implements com.telvora.repository.models.mapped.Mapper<VideoResponse, VideosDetail> {
    /**
     * Related entity items of the video; left null when the response has no content or no data.
     */
    private List<EntitydataItem> entitydata;
    /**
     * Starts at 0, the same value mapFrom stores when the response carries no video_id.
     */
    private Integer videoId;
    /**
     * True only when videosourceid parsed to 5 in mapFrom; it decides whether videoWebViewUrl gets
     * a real URL or "".
     */
    private boolean isLoadInWebView;

    /**
     * Template that mapFrom fills to build imagePath; the template itself is never rewritten by
     * mapFrom.
     */
    private String thumbnailUrl;
    private final String baseVideoUrl;
    private final String titleAlias;

    /**
     * The public String fields from here down are null until assigned, and their getters throw
     * rather than return that null.
     */
    public String heading;

    public String shareUrl;

    public String imagePath;

    public String videoUrl;

    public String articleBody;

    public String backgroundImage;

    public String videoWebViewUrl;

    public String contentSourceId;

    public String articleDate;

    public VideosDetail(String thumbnailUrl, String baseVideoUrl, String titleAlias) {
        this.thumbnailUrl = thumbnailUrl;
        this.baseVideoUrl = baseVideoUrl;
        this.titleAlias = titleAlias;
        this.videoId = Integer.valueOf(0);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException, naming the field, if read before
     * mapFrom or setArticleBody has run; the return null after it is never reached. The other
     * throwing getters below follow the same rule.
     */
    public final String getArticleBody() {
        String articleBody = this.articleBody;
        if (articleBody != null) {
            return articleBody;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleBody");
        return null;
    }

    public final String getArticleDate() {
        String articleDate = this.articleDate;
        if (articleDate != null) {
            return articleDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleDate");
        return null;
    }

    public final String getBackgroundImage() {
        String backgroundImage = this.backgroundImage;
        if (backgroundImage != null) {
            return backgroundImage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
        return null;
    }

    public final String getBaseVideoUrl() {
        return this.baseVideoUrl;
    }

    public final String getContentSourceId() {
        String contentSourceId = this.contentSourceId;
        if (contentSourceId != null) {
            return contentSourceId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentSourceId");
        return null;
    }

    public final List<EntitydataItem> getEntitydata() {
        return this.entitydata;
    }

    public final String getHeading() {
        String heading = this.heading;
        if (heading != null) {
            return heading;
        }
        Intrinsics.throwUninitializedPropertyAccessException("heading");
        return null;
    }

    public final String getImagePath() {
        String imagePath = this.imagePath;
        if (imagePath != null) {
            return imagePath;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePath");
        return null;
    }

    public final String getShareUrl() {
        String shareUrl = this.shareUrl;
        if (shareUrl != null) {
            return shareUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareUrl");
        return null;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitleAlias() {
        return this.titleAlias;
    }

    public final Integer getVideoId() {
        return this.videoId;
    }

    public final String getVideoUrl() {
        String videoUrl = this.videoUrl;
        if (videoUrl != null) {
            return videoUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoUrl");
        return null;
    }

    public final String getVideoWebViewUrl() {
        String videoWebViewUrl = this.videoWebViewUrl;
        if (videoWebViewUrl != null) {
            return videoWebViewUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoWebViewUrl");
        return null;
    }

    public final boolean isLoadInWebView() {
        return this.isLoadInWebView;
    }

    /**
     * The setters of the late-initialized fields reject null through checkNotNullParameter, so
     * going through them a field can only move from one non-null value to another.
     */
    public final void setArticleBody(String articleBody) {
        Intrinsics.checkNotNullParameter(articleBody, "<set-?>");
        this.articleBody = articleBody;
    }

    public final void setArticleDate(String articleDate) {
        Intrinsics.checkNotNullParameter(articleDate, "<set-?>");
        this.articleDate = articleDate;
    }

    public final void setBackgroundImage(String backgroundImage) {
        Intrinsics.checkNotNullParameter(backgroundImage, "<set-?>");
        this.backgroundImage = backgroundImage;
    }

    public final void setContentSourceId(String contentSourceId) {
        Intrinsics.checkNotNullParameter(contentSourceId, "<set-?>");
        this.contentSourceId = contentSourceId;
    }

    public final void setEntitydata(List<EntitydataItem> entitydata) {
        this.entitydata = entitydata;
    }

    public final void setHeading(String heading) {
        Intrinsics.checkNotNullParameter(heading, "<set-?>");
        this.heading = heading;
    }

    public final void setImagePath(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "<set-?>");
        this.imagePath = imagePath;
    }

    public final void setLoadInWebView(boolean isLoadInWebView) {
        this.isLoadInWebView = isLoadInWebView;
    }

    public final void setShareUrl(String shareUrl) {
        Intrinsics.checkNotNullParameter(shareUrl, "<set-?>");
        this.shareUrl = shareUrl;
    }

    /**
     * Rejects null, although the constructor stores whatever value it is given.
     */
    public final void setThumbnailUrl(String thumbnailUrl) {
        Intrinsics.checkNotNullParameter(thumbnailUrl, "<set-?>");
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Accepts null, whereas mapFrom falls back to 0 when no video_id is present.
     */
    public final void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public final void setVideoUrl(String videoUrl) {
        Intrinsics.checkNotNullParameter(videoUrl, "<set-?>");
        this.videoUrl = videoUrl;
    }

    public final void setVideoWebViewUrl(String videoWebViewUrl) {
        Intrinsics.checkNotNullParameter(videoWebViewUrl, "<set-?>");
        this.videoWebViewUrl = videoWebViewUrl;
    }

    @Override
    public VideosDetail mapFrom(VideoResponse videoResponse) {
        VideoData data;
        VideoData data2;
        VideoData data3;
        VideoData data4;
        VideoData data5;
        VideoData data6;
        VideoData data7;
        VideoData data8;
        Integer sourceId;
        // Only a null response fails here. Every read below guards content and data separately, so
        // a missing part yields a default value rather than an exception.
        Intrinsics.checkNotNullParameter(videoResponse, "t");
        Content content9 = videoResponse.getContent();
        String imageFileName = null;
        // A missing title becomes "", so heading is always non-null after mapping.
        String title = (content9 == null || (data8 = content9.getData()) == null) ? null : data8.getTitle();
        if (title == null) {
            title = "";
        }
        setHeading(title);
        Content content10 = videoResponse.getContent();
        Integer video_id = (content10 == null || (data7 = content10.getData()) == null) ? null : data7.getVideo_id();
        if (video_id == null) {
            video_id = 0;
        }
        this.videoId = video_id;
        Content content11 = videoResponse.getContent();
        String published_date = (content11 == null || (data6 = content11.getData()) == null) ? null : data6.getPublished_date();
        if (published_date == null) {
            published_date = "";
        }
        // Keeps only the first space-separated token; for example, "D T" gives "D". An empty
        // published_date splits into a single empty token, so get(0) cannot fail and reformatDate
        // receives "".
        List list = StringsKt.split(published_date, new String[]{" "}, false, 0);
        String datePart = list != null ? (String) list.get(0) : null;
        if (datePart == null) {
            datePart = "";
        }
        // setArticleDate rejects null, so this call throws if reformatDate returns null.
        setArticleDate(DateUtils.companion.reformatDate(datePart));
        String thumbnailUrl = this.thumbnailUrl;
        Content content12 = videoResponse.getContent();
        String image_path = (content12 == null || (data5 = content12.getData()) == null) ? null : data5.getImage_path();
        // The replace is case-sensitive. For example, the template "{{image_path}}/{{file_name}}"
        // with image_path "a/b" and file name "c.jpg" becomes "a/b/c.jpg". A missing value turns
        // its placeholder into "".
        String thumbnailWithPath = StringsKt.replace(thumbnailUrl, "{{image_path}}", image_path == null ? "" : image_path, false);
        Content content13 = videoResponse.getContent();
        if (!(content13 == null || (data4 = content13.getData()) == null)) {
            imageFileName = data4.getImage_file_name();
        }
        // The second placeholder is filled on the already substituted string, so the two
        // replacements together build imagePath.
        setImagePath(StringsKt.replace(thumbnailWithPath, "{{file_name}}", imageFileName == null ? "" : imageFileName, false));
        Content content14 = videoResponse.getContent();
        String video_url = (content14 == null || (data3 = content14.getData()) == null) ? null : data3.getVideo_url();
        if (video_url == null) {
            video_url = "";
        }
        setVideoUrl(video_url);
        Content content15 = videoResponse.getContent();
        String content_source_id = (content15 == null || (data2 = content15.getData()) == null) ? null : data2.getContent_source_id();
        if (content_source_id == null) {
            content_source_id = "";
        }
        setContentSourceId(content_source_id);
        Content content16 = videoResponse.getContent();
        String videosourceid = (content16 == null || (data = content16.getData()) == null) ? null : data.getVideosourceid();
        // Missing or non-integer text, such as "5a" or " 5", gives -1. Only text that parses to
        // exactly 5 sets the flag on the next line.
        int parseInt = (videosourceid == null || (sourceId = StringsKt.toIntOrNull(videosourceid)) == null) ? -1 : sourceId.intValue();
        // Video source 5 is played in a web view instead of the native player
        this.isLoadInWebView = parseInt == 5;
        // The alias comes from the constructor rather than the response, so every web-view video
        // mapped by this instance gets the same URL. Other videos get "". The field is assigned
        // directly, bypassing the setter.
        this.videoWebViewUrl = this.isLoadInWebView ? StringsKt.replace(this.baseVideoUrl, "{{title_alias}}", this.titleAlias, false) : "";
        Content content17 = videoResponse.getContent();
        // Stored as returned, and null when content or data is absent.
        this.entitydata = (content17 == null || (data8 = content17.getData()) == null) ? null : data8.getEntitydata();
        // Returns this same mutated instance rather than a new object.
        return this;
    }
}
