/*
 * Turns a reactions API response into per-reaction user lists and counts. mapFrom reads only the
 * first DataItem. Its user reactions are sorted into loved, disliked and liked lists by reaction
 * id 1, 2 or 3, and each also goes into allList. Its reaction-count entries set the three
 * counters, whose sum becomes allCount. The lists and counts live on this instance and mapFrom
 * returns this, so callers read the results through the getters after mapping.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.assetReactions.DataItem;
import com.telvora.repository.models.api.assetReactions.ReactionCountItem;
import com.telvora.repository.models.api.assetReactions.ReactionCountJson;
import com.telvora.repository.models.api.assetReactions.UserReactionItem;
import com.telvora.repository.models.api.assetReactions.UserReactionJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AssetData implements Mapper<List<DataItem>,AssetData>{
    /**
     * Receives a fresh entry for every user reaction, including ones with an unknown id or a null
     * item, so its size can exceed the three category lists combined.
     */
    private ArrayList<AssetDataReactions> allList = new ArrayList<>();
    private ArrayList<AssetDataReactions> lovedList = new ArrayList<>();
    private ArrayList<AssetDataReactions> disLikedList = new ArrayList<>();
    private ArrayList<AssetDataReactions> likedList = new ArrayList<>();

    /**
     * Set from the reaction-count entries, not from list sizes, so they can differ from the list
     * lengths.
     */
    private int lovedCount;
    private int dislikedCount;
    private int likedCount;
    /**
     * Boxed Integer starting at 0; mapFrom replaces it with the sum of the three counts.
     */
    private Integer allCount = 0;

    public final Integer getAllCount() {
        return allCount;
    }

    public final ArrayList<AssetDataReactions> getAllList() {
        return this.allList;
    }

    public final ArrayList<AssetDataReactions> getDisLikedList() {
        return this.disLikedList;
    }

    public final int getDislikedCount() {
        return this.dislikedCount;
    }

    public final int getLikedCount() {
        return this.likedCount;
    }

    public final ArrayList<AssetDataReactions> getLikedList() {
        return this.likedList;
    }

    public final int getLovedCount() {
        return this.lovedCount;
    }

    public final ArrayList<AssetDataReactions> getLovedList() {
        return this.lovedList;
    }

    public final void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }

    public final void setAllList(ArrayList<AssetDataReactions> allList) {
        Intrinsics.checkNotNullParameter(allList, "<set-?>");
        this.allList = allList;
    }

    public final void setDisLikedList(ArrayList<AssetDataReactions> disLikedList) {
        Intrinsics.checkNotNullParameter(disLikedList, "<set-?>");
        this.disLikedList = disLikedList;
    }

    public final void setDislikedCount(int dislikedCount) {
        this.dislikedCount = dislikedCount;
    }

    public final void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public final void setLikedList(ArrayList<AssetDataReactions> likedList) {
        Intrinsics.checkNotNullParameter(likedList, "<set-?>");
        this.likedList = likedList;
    }

    public final void setLovedCount(int lovedCount) {
        this.lovedCount = lovedCount;
    }

    public final void setLovedList(ArrayList<AssetDataReactions> lovedList) {
        Intrinsics.checkNotNullParameter(lovedList, "<set-?>");
        this.lovedList = lovedList;
    }

    /**
     * A null item yields an entry with every field null, which also overwrites the 0 defaults of
     * isAdmin and reactionId.
     */
    private final AssetDataReactions getAssetObject(UserReactionItem item){
        AssetDataReactions assetData = new AssetDataReactions();
        assetData.setName(item!=null?item.getUserFullName():null);
        assetData.setImageUrl(item!=null?item.getProfilePictureUrl():null);
        assetData.setAdmin(item!=null?item.isAdminUser():null);
        assetData.setReactionId(item!=null?item.getReactionId():null);

        return assetData;
    }

    /**
     * The lists are appended to and never cleared, so mapping twice on one instance duplicates
     * entries, while counts found again are overwritten.
     */
    @Override
    public AssetData mapFrom(List<DataItem> listOfData) {
        // Only element 0 is read. An empty list is treated like a null one.
        if(listOfData!=null && !listOfData.isEmpty()){
            DataItem firstItem = listOfData.get(0);

            UserReactionJson userReactionJson = firstItem!=null ? firstItem.getUserReactionJson() :null;

            if(userReactionJson!=null){
                Iterable userReactionIterable = userReactionJson.getUserReaction();
                if(userReactionIterable!=null){
                    Iterator userReactionIterator = userReactionIterable.iterator();
                    while(userReactionIterator.hasNext()) {
                        UserReactionItem item = (UserReactionItem) userReactionIterator.next();
                        Integer reactionId = item!=null ?item.getReactionId():null;
                        // 1 = loved, 2 = disliked, 3 = liked
                        if ((reactionId != null && reactionId == 1)){
                            lovedList.add(getAssetObject(item));
                        } else if ((reactionId != null && reactionId == 2)){
                            disLikedList.add(getAssetObject(item));
                        }else if ((reactionId != null && reactionId == 3)){
                            likedList.add(getAssetObject(item));
                        }
                        // Built by a separate getAssetObject call, so the allList entry is a
                        // different object from the one in the category list.
                        allList.add(getAssetObject(item));
                    }


                }

            }
        }
        // This second pass over the same first element reads the count entries. A null or empty
        // list skips both passes and leaves the counts at their current values.
        if(listOfData!=null && !listOfData.isEmpty()){
            DataItem firstItem = listOfData.get(0);
            ReactionCountJson reactionCountJson = firstItem!=null ? firstItem.getReactionCountJson() :null;
            if(reactionCountJson!=null){
                Iterable userCountIterable = reactionCountJson.getReactionCount();
                if(userCountIterable!=null) {
                    Iterator reactionCountIterator = userCountIterable.iterator();

                    while (reactionCountIterator.hasNext()) {
                        ReactionCountItem item = (ReactionCountItem) reactionCountIterator.next();
                        Integer reactionId = item!=null ?item.getReactionId():null;

                        // If one id appears twice, the later entry wins; a null count becomes 0,
                        // and ids other than 1 to 3 are ignored.
                        if(reactionId != null && reactionId == 1){
                            Integer count = item!=null ? item.getCount() : null;
                            lovedCount = count!=null ? count : 0;
                        }else if(reactionId != null && reactionId == 2){
                            Integer count = item!=null ? item.getCount() : null;
                            dislikedCount = count!=null ? count : 0;
                        }else if(reactionId != null && reactionId == 3){
                            Integer count = item!=null ? item.getCount() : null;
                            likedCount = count!=null ? count : 0;

                        }

                    }
                }
            }
        }
        // Example: counts of 5 loved, 2 disliked and 3 liked give allCount 10, whatever the list
        // sizes; with no count entries on a new instance the result is 0.
        allCount = lovedCount+ dislikedCount + likedCount;
        return this;
    }
}
