/*
 * Holds a comment or reaction on an asset. The class has no @SerializedName, so under Gson's
 * default naming its keys are the snake_case field names exactly as written. Every field except
 * is_app starts null. is_app starts as "1" and can be changed, even to null, through set_app.
 */
package com.telvora.repository.models.mapped.payloads;

public final class CommentPayload {
    private Integer asset_id;

    private Integer asset_type_id;

    /**
     * The identifiers are mixed types: the asset, asset type and reaction ids are Integer, while
     * the comment ids and the user guid are String.
     */
    private String comment_id;

    private String comment_text;

    private String parent_comment_id;

    private Integer reaction_id;

    private String user_guid;

    private String is_app = "1";

    public final Integer getAsset_id() {
        return this.asset_id;
    }

    public final Integer getAsset_type_id() {
        return this.asset_type_id;
    }

    public final String getComment_id() {
        return this.comment_id;
    }

    public final String getComment_text() {
        return this.comment_text;
    }

    public final String getParent_comment_id() {
        return this.parent_comment_id;
    }

    public final Integer getReaction_id() {
        return this.reaction_id;
    }

    public final String getUser_guid() {
        return this.user_guid;
    }

    /**
     * The accessor pair is_app and set_app keeps the field's snake_case spelling.
     */
    public final String is_app() {
        return this.is_app;
    }

    public final void setAsset_id(Integer asset_id) {
        this.asset_id = asset_id;
    }

    public final void setAsset_type_id(Integer asset_type_id) {
        this.asset_type_id = asset_type_id;
    }

    public final void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public final void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public final void setParent_comment_id(String parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public final void setReaction_id(Integer reaction_id) {
        this.reaction_id = reaction_id;
    }

    public final void setUser_guid(String user_guid) {
        this.user_guid = user_guid;
    }

    public final void set_app(String str) {
        this.is_app = str;
    }
}
