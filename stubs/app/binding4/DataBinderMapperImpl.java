// Stand-in for data-binding compiler output (not generated in this build): the mapper of the
// creator's list layouts whose bindings are data bindings (package app.binding4), which
// androidx.databinding.DataBinderMapperImpl loads by package. A layout id it does not list returns
// null; a listed layout whose root has another tag throws, as the generated mappers do.
package app.binding4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.creator_music_item) {
            checkTag(view, "layout/creator_music_item_0");
            return new ProfileCardBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_simple_text) {
            checkTag(view, "layout/creator_simple_text_0");
            return new SimpleTextBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_content_add) {
            checkTag(view, "layout/creator_content_add_0");
            return new CardBinding(component, view);
        } else if (layoutId == R.layout.creator_content_more) {
            checkTag(view, "layout/creator_content_more_0");
            return new ImageOnlyBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_tag_friend_header) {
            checkTag(view, "layout/creator_tag_friend_header_0");
            return new ProfileHeaderBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_tag_friend_footer) {
            checkTag(view, "layout/creator_tag_friend_footer_0");
            return new AvatarGuidelineBinding(component, view);
        } else if (layoutId == R.layout.creator_post_form) {
            checkTag(view, "layout/creator_post_form_0");
            return new FormScreenBinding(component, view);
        } else if (layoutId == R.layout.creator_text_post) {
            checkTag(view, "layout/creator_text_post_0");
            return new ProfileItemBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_camera_controls) {
            checkTag(view, "layout/creator_camera_controls_0");
            return new PlayerControlsBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_vertical_camera_controls) {
            checkTag(view, "layout/creator_vertical_camera_controls_0");
            return new PlayerControlsBindingImpl2(component, view);
        } else if (layoutId == R.layout.creator_tag_people) {
            checkTag(view, "layout/creator_tag_people_0");
            return new SearchScreenBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_vertical_tag_people) {
            checkTag(view, "layout/creator_vertical_tag_people_0");
            return new ProgressCardBinding(component, view);
        } else if (layoutId == R.layout.creator_loading) {
            checkTag(view, "layout/creator_loading_0");
            return new LoadingBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_crop) {
            checkTag(view, "layout/creator_crop_0");
            return new CropScreenBinding(component, view);
        } else if (layoutId == R.layout.creator_crop_cover) {
            checkTag(view, "layout/creator_crop_cover_0");
            return new CropFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.creator_tab_pager) {
            checkTag(view, "layout/creator_tab_pager_0");
            return new ViewPagerTabsBinding(component, view);
        } else if (layoutId == R.layout.creator_add_music) {
            checkTag(view, "layout/creator_add_music_0");
            return new ShimmerListBinding(component, view);
        } else if (layoutId == R.layout.creator_media_cover) {
            checkTag(view, "layout/creator_media_cover_0");
            return new ImageCaptionBinding(component, view);
        }
        return null;
    }

    private static void checkTag(View view, String expected) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/creator_music_item_0".equals(tag)) {
            return R.layout.creator_music_item;
        } else if ("layout/creator_simple_text_0".equals(tag)) {
            return R.layout.creator_simple_text;
        } else if ("layout/creator_content_add_0".equals(tag)) {
            return R.layout.creator_content_add;
        } else if ("layout/creator_content_more_0".equals(tag)) {
            return R.layout.creator_content_more;
        } else if ("layout/creator_tag_friend_header_0".equals(tag)) {
            return R.layout.creator_tag_friend_header;
        } else if ("layout/creator_tag_friend_footer_0".equals(tag)) {
            return R.layout.creator_tag_friend_footer;
        } else if ("layout/creator_post_form_0".equals(tag)) {
            return R.layout.creator_post_form;
        } else if ("layout/creator_text_post_0".equals(tag)) {
            return R.layout.creator_text_post;
        } else if ("layout/creator_camera_controls_0".equals(tag)) {
            return R.layout.creator_camera_controls;
        } else if ("layout/creator_vertical_camera_controls_0".equals(tag)) {
            return R.layout.creator_vertical_camera_controls;
        } else if ("layout/creator_tag_people_0".equals(tag)) {
            return R.layout.creator_tag_people;
        } else if ("layout/creator_vertical_tag_people_0".equals(tag)) {
            return R.layout.creator_vertical_tag_people;
        } else if ("layout/creator_loading_0".equals(tag)) {
            return R.layout.creator_loading;
        } else if ("layout/creator_crop_0".equals(tag)) {
            return R.layout.creator_crop;
        } else if ("layout/creator_crop_cover_0".equals(tag)) {
            return R.layout.creator_crop_cover;
        } else if ("layout/creator_tab_pager_0".equals(tag)) {
            return R.layout.creator_tab_pager;
        } else if ("layout/creator_add_music_0".equals(tag)) {
            return R.layout.creator_add_music;
        } else if ("layout/creator_media_cover_0".equals(tag)) {
            return R.layout.creator_media_cover;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id in this stub, whereas a generated mapper returns the name of
        // the variable that the given BR id stands for.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
