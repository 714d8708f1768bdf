/*
 * Holds an edit or delete of a comment. Fields start with defaults: user_guid and comment_id are
 * empty, option is "E", source is "F" and is_app is "1". comment_text starts null.
 */
package com.telvora.repository.models.mapped.payloads;

import kotlin.jvm.internal.Intrinsics;

public final class EditDeleteCommentPayload {
    private String user_guid = "";

    private String comment_id = "";

    /**
     * The only field without a default, so it stays null unless setComment_text is called.
     */
    private String comment_text;

    /**
     * Kept unless setOption replaces it. setOption, setSource, setUser_guid and setComment_id
     * reject null; setComment_text and set_app accept it.
     */
    private String option = "E";

    private String source = "F";

    private String is_app = "1";

    public final String getComment_id() {
        return this.comment_id;
    }

    public final String getComment_text() {
        return this.comment_text;
    }

    public final String getOption() {
        return this.option;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getUser_guid() {
        return this.user_guid;
    }

    public final String is_app() {
        return this.is_app;
    }

    public final void setComment_id(String comment_id) {
        Intrinsics.checkNotNullParameter(comment_id, "<set-?>");
        this.comment_id = comment_id;
    }

    public final void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public final void setOption(String option) {
        Intrinsics.checkNotNullParameter(option, "<set-?>");
        this.option = option;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final void setUser_guid(String user_guid) {
        Intrinsics.checkNotNullParameter(user_guid, "<set-?>");
        this.user_guid = user_guid;
    }

    public final void set_app(String str) {
        this.is_app = str;
    }
}
