// Stand-in for data-binding compiler output (not generated in this build): the mapper of package
// app.ui.binding, creating the data bindings of its layouts that are in the build (the video
// actions sheet's post_item, a media pager's video page, the report dialogs' lists, the comment sheet's comment and reply rows, the animated dialog, the vertical feed's native ad page; the report list, the comment row, the reply row and the ad page by the
// project's ShimmerPostBinding, CommentItemBinding, ProfileHeaderBinding and NativeAdLayoutBinding). A layout id it does not list returns null; a listed layout whose root
// carries no or another tag throws.
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.sheets.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds.post_item) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/post_item_0".equals(tag)) {
                return new PostItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for post_item is invalid. Received: " + tag);
        }
        if (layoutId == LayoutIds.shimmerList) {
            Object tag = view.getTag();
            if ("layout/sdkfeed_shimmer_list_0".equals(tag)) {
                return new ShimmerPostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for sdkfeed_shimmer_list is invalid. Received: " + tag);
        }
        if (layoutId == LayoutIds.category_screen) {
            Object tag = view.getTag();
            if ("layout/sdkfeed_category_screen_0".equals(tag)) {
                return new CategoryScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sdkfeed_category_screen is invalid. Received: " + tag);
        }
        if (layoutId == LayoutIds.listItem) {
            if ("layout/sdkcomments_list_item_0".equals(view.getTag())) {
                return new CommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for sdkcomments_list_item is invalid. Received: " + view.getTag());
        }
        if (layoutId == LayoutIds.ACTION_BAR) {
            if ("layout/sdkcomments_action_bar_0".equals(view.getTag())) {
                return new ActionBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sdkcomments_action_bar is invalid. Received: " + view.getTag());
        }
        if (layoutId == LayoutIds.userItem) {
            if ("layout/sdkcomments_user_item_0".equals(view.getTag())) {
                return new ProfileHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for sdkcomments_user_item is invalid. Received: " + view.getTag());
        }
        if (layoutId == LayoutIds.native_ad) {
            if ("layout/native_ad_0".equals(view.getTag())) {
                return new NativeAdLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + view.getTag());
        }
        if (layoutId == LayoutIds.videoPlayer) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/video_player_0".equals(tag)) {
                return new VideoPlayerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/post_item_0".equals(tag)) {
            return LayoutIds.post_item;
        }
        if ("layout/sdkfeed_shimmer_list_0".equals(tag)) {
            return LayoutIds.shimmerList;
        }
        if ("layout/sdkfeed_category_screen_0".equals(tag)) {
            return LayoutIds.category_screen;
        }
        if ("layout/sdkcomments_list_item_0".equals(tag)) {
            return LayoutIds.listItem;
        }
        if ("layout/sdkcomments_action_bar_0".equals(tag)) {
            return LayoutIds.ACTION_BAR;
        }
        if ("layout/sdkcomments_user_item_0".equals(tag)) {
            return LayoutIds.userItem;
        }
        if ("layout/native_ad_0".equals(tag)) {
            return LayoutIds.native_ad;
        }
        return "layout/video_player_0".equals(tag) ? LayoutIds.videoPlayer : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
