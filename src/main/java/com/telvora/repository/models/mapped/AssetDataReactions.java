/*
 * One user's reaction entry as built by AssetData: display name, profile picture URL, admin flag
 * and reaction id. isAdmin and reactionId default to 0, but AssetData always sets both from its
 * source, which can leave them null.
 */
package com.telvora.repository.models.mapped;

public final class AssetDataReactions {
    private String name;
    private String imageUrl;
    private Integer isAdmin = 0;
    private Integer reactionId = 0;


    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getReactionId() {
        return this.reactionId;
    }

    public final Integer isAdmin() {
        return this.isAdmin;
    }

    public final void setAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setReactionId(Integer reactionId) {
        this.reactionId = reactionId;
    }

}
