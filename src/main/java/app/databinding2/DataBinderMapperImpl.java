/*
 * Builds the binding object for four grid layouts from a layout id and the inflated root view.
 * getDataBinder returns null for any id outside the four, then requires the root to carry a tag,
 * and only then builds a binding when both the id and the tag match the same layout. getLayoutId
 * does the reverse lookup from tag to id. The multi-root overload, the variable-name lookup and
 * the dependency list are empty, so this mapper handles single-root views of these layouts and
 * nothing else.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

/**
 * Creates the data binding object for the video grids' layouts that are in the build: a hashtag page's card and
 * image item (this package's bindings, hashtags.HashtagAdapter) and a challenge page's (app.databinding's FeedItemBinding
 * and ProfileHeaderBinding, ui.challenge.ChallengeVideoAdapter). A layout id it does not list returns null; a listed layout whose root
 * carries no or another tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each root's expected tag; getDataBinder and getLayoutId both compare against these
     * constants, so one change here moves both lookups.
     */
    private static final String ITEM_CARD = "layout/discover_item_card_0";
    private static final String ITEM_IMAGE = "layout/discover_item_image_0";
    private static final String FEED_ITEM = "layout/discover_challenge_image_0";
    private static final String PROFILE_HEADER = "layout/discover_challenge_card_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unlisted id returns null before the tag is read, so a view from another layout,
        // tagged or not, never throws here.
        if (layoutId != LayoutIds.itemCard && layoutId != LayoutIds.itemImage
                && layoutId != LayoutIds.feedItem && layoutId != LayoutIds.profileHeader) {
            return null;
        }
        Object tag = view.getTag();
        // A listed layout whose root has no tag cannot be matched and fails at once.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both halves must agree: with layoutId itemCard and the ITEM_IMAGE tag, none of the four
        // checks matches and the call reaches the throw below.
        if (layoutId == LayoutIds.itemCard && ITEM_CARD.equals(tag)) {
            return new ItemCardBindingImpl(component, view);
        }
        if (layoutId == LayoutIds.itemImage && ITEM_IMAGE.equals(tag)) {
            return new ItemImageBindingImpl(component, view);
        }
        if (layoutId == LayoutIds.feedItem && FEED_ITEM.equals(tag)) {
            return new app.databinding.FeedItemBindingImpl(component, view);
        }
        if (layoutId == LayoutIds.profileHeader && PROFILE_HEADER.equals(tag)) {
            return new app.databinding.ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No listed layout is built from several roots, so this returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (ITEM_CARD.equals(tag)) {
            return LayoutIds.itemCard;
        }
        if (ITEM_IMAGE.equals(tag)) {
            return LayoutIds.itemImage;
        }
        if (FEED_ITEM.equals(tag)) {
            return LayoutIds.feedItem;
        }
        if (PROFILE_HEADER.equals(tag)) {
            return LayoutIds.profileHeader;
        }
        // An unknown tag gives 0; a null tag also lands here, because equals on each constant
        // returns false for null.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list: no other mapper is asked for layouts this one does not know.
        return new ArrayList<DataBinderMapper>(0);
    }
}
