package com.telvora.repository.models.mapped.payloads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defaults are empty user and comment ids, option "E", source "F" and is_app "1". Only
 * comment_text starts null.
 */
public final class EditDeleteCommentPayload {
    private String user_guid = "";

    private String comment_id = "";

    private String comment_text;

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

    /**
     * Setters for the defaulted fields throw at the call on null through Kotlin's parameter check.
     * comment_text and is_app accept null.
     */
    public final void setComment_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.comment_id = str;
    }

    public final void setComment_text(String str) {
        this.comment_text = str;
    }

    public final void setOption(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.option = str;
    }

    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final void setUser_guid(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.user_guid = str;
    }

    public final void set_app(String str) {
        this.is_app = str;
    }
}
