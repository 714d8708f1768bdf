/*
 * Maps creator-module layout keys to their generated binding classes and, in the other direction,
 * maps layout tags back to those keys. The static block fills creatorLayoutIds with twenty
 * CreatorBR keys numbered 1 to 20. getDataBinder translates an incoming layoutId through that
 * table, checks the root view's tag against the string expected for that number and constructs the
 * matching binding, returning null for ids it does not list. getLayoutId maps the same twenty tag
 * strings directly to CreatorBR keys, so a tag accepted by getDataBinder resolves to the key that
 * selects it. collectDependencies supplies mappers for the other modules, including the
 * presentation mapper.
 */
package com.miriria.presentation.creator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import messages.ErrorMessageBuilder;

import java.util.ArrayList;
import java.util.List;

import creatorlayouts.CreatorBR;

import creatorbindings.CreatorAddMusicBinding;
import creatorbindings.CreatorAutoSuggestionItemBinding;
import creatorbindings.CreatorContentAddButtonBinding;
import creatorbindings.CreatorCropImageBinding;
import creatorbindings.CreatorDialogItemBinding;
import creatorbindings.CreatorDialogItemVerticalBinding;
import creatorbindings.CreatorEditCoverBinding;
import creatorbindings.CreatorEditCoverSheetBinding;
import creatorbindings.CreatorMusicItemBinding;
import creatorbindings.CreatorPostVideoBinding;
import creatorbindings.CreatorPostVideoVerticalBinding;
import creatorbindings.CreatorProgressDialogBinding;
import creatorbindings.CreatorSelectTextPostBinding;
import creatorbindings.CreatorSquareBinding;
import creatorbindings.CreatorTabBinding;
import creatorbindings.CreatorTagFriendDialogBinding;
import creatorbindings.CreatorTagFriendDialogVerticalBinding;
import creatorbindings.CreatorVerticalBinding;
import creatorbindings.CreatorVerticalContentAddButtonBinding;
import creatorbindings.CreatorWebViewFragmentBinding;

/**
 * Holds no instance state, so all instances behave alike; every method reads only the static table
 * or fixed literals.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public, so it is reachable from outside this class, and every lookup here goes through it
     * after static initialisation. Missing keys read as 0, hence the greater-than-0 tests. The
     * capacity of 20 matches the twenty puts.
     */
    public static final SparseIntArray creatorLayoutIds = new SparseIntArray(20);

    static {
        // These local numbers pair with the case labels in getDataBinder(View) and are independent
        // of the presentation mapper's numbering: 1 here means editCover, while 1 there means
        // discoverToolbarLayout. A duplicate CreatorBR value would let the later put replace the
        // earlier one.
        creatorLayoutIds.put(CreatorBR.editCover, 1);
        creatorLayoutIds.put(CreatorBR.autoSuggestionItem, 2);
        creatorLayoutIds.put(CreatorBR.contentItemAddButton, 3);
        creatorLayoutIds.put(CreatorBR.dialogItemView, 4);
        creatorLayoutIds.put(CreatorBR.dialogItemViewVertical, 5);
        creatorLayoutIds.put(CreatorBR.editCoverSheet, 6);
        creatorLayoutIds.put(CreatorBR.addMusic, 7);
        creatorLayoutIds.put(CreatorBR.creatorTab, 8);
        creatorLayoutIds.put(CreatorBR.cropImage, 9);
        creatorLayoutIds.put(CreatorBR.postVideo, 10);
        creatorLayoutIds.put(CreatorBR.postVideoVertical, 11);
        creatorLayoutIds.put(CreatorBR.selectTextPost, 12);
        creatorLayoutIds.put(CreatorBR.musicItemView, 13);
        creatorLayoutIds.put(CreatorBR.progressDialog, 14);
        creatorLayoutIds.put(CreatorBR.square, 15);
        creatorLayoutIds.put(CreatorBR.tagFriendDialog, 16);
        creatorLayoutIds.put(CreatorBR.tagFriendDialogVertical, 17);
        creatorLayoutIds.put(CreatorBR.vertical, 18);
        creatorLayoutIds.put(CreatorBR.verticalContentItemAddButton, 19);
        creatorLayoutIds.put(CreatorBR.webviewFragment, 20);
    }

    /**
     * Lists ten dependency mappers, which is one more than the presentation mapper lists because
     * com.miriria.presentation's own mapper is included. A new set of instances is created on each
     * call. The capacity of 10 equals the number of adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.usecase.DataBinderMapperImpl());
        result.add(new com.miriria.base.presentation.DataBinderMapperImpl());
        result.add(new com.miriria.config.DataBinderMapperImpl());
        result.add(new com.miriria.core.DataBinderMapperImpl());
        result.add(new com.miriria.data.DataBinderMapperImpl());
        result.add(new com.miriria.data.network.DataBinderMapperImpl());
        result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
        result.add(new com.miriria.domain.DataBinderMapperImpl());
        // Added last. This is the presentation mapper in the same document, and its own dependency
        // list does not include this creator mapper.
        result.add(new com.miriria.presentation.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up the local number, requires a non-null root tag, then builds the one binding whose
     * tag string matches. For example, a layoutId equal to CreatorBR.square maps to 15, and a view
     * tagged "layout/plus_saw_creator_square_0" yields a CreatorSquareBinding. With any other tag,
     * that case throws IllegalArgumentException, whose message comes from
     * ErrorMessageBuilder.build given a fixed prefix and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
                                         int layoutId) {
        // A result of 0 means the id is not a creator layout; such ids get null without their tag
        // being read.
        int localizedLayoutId = creatorLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Thrown for any listed id whose root view has no tag, before the per-layout
            // comparison runs.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 20 cover every value in creatorLayoutIds, and each returns or throws, so
            // no case falls through. Adding a layout needs a put in the static block, a case here
            // and a getLayoutId entry with identical tag text.
            switch (localizedLayoutId) {
                case  1: {
                    // Compared with equals, so only a String with exactly this text matches. It
                    // must stay identical to the tag that getLayoutId maps to CreatorBR.editCover,
                    // or the two directions would disagree.
                    if ("layout/plus_saw_creator_activity_edit_cover_0".equals(tag)) {
                        return new CreatorEditCoverBinding(mapper, view);
                    }
                    // The message is built by passing the fixed text and the tag object itself as
                    // two arguments to ErrorMessageBuilder.build.
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_activity_edit_cover is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/plus_saw_creator_auto_suggestion_adapter_item_0".equals(tag)) {
                        return new CreatorAutoSuggestionItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_auto_suggestion_adapter_item is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/plus_saw_creator_content_item_add_button_layout_0".equals(tag)) {
                        return new CreatorContentAddButtonBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_content_item_add_button_layout is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/plus_saw_creator_dialog_itemview_0".equals(tag)) {
                        return new CreatorDialogItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_dialog_itemview is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/plus_saw_creator_dialog_itemview_vertical_0".equals(tag)) {
                        return new CreatorDialogItemVerticalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_dialog_itemview_vertical is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/plus_saw_creator_edit_cover_sheet_0".equals(tag)) {
                        return new CreatorEditCoverSheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_edit_cover_sheet is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/plus_saw_creator_fragment_add_music_0".equals(tag)) {
                        return new CreatorAddMusicBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_add_music is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/plus_saw_creator_fragment_creator_tab_0".equals(tag)) {
                        return new CreatorTabBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_creator_tab is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/plus_saw_creator_fragment_crop_image_0".equals(tag)) {
                        return new CreatorCropImageBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_crop_image is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/plus_saw_creator_fragment_post_video_0".equals(tag)) {
                        return new CreatorPostVideoBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_post_video is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/plus_saw_creator_fragment_post_video_vertical_0".equals(tag)) {
                        return new CreatorPostVideoVerticalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_post_video_vertical is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/plus_saw_creator_fragment_select_text_post_0".equals(tag)) {
                        return new CreatorSelectTextPostBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_fragment_select_text_post is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/plus_saw_creator_music_itemview_0".equals(tag)) {
                        return new CreatorMusicItemBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_music_itemview is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/plus_saw_creator_progress_dialog_0".equals(tag)) {
                        return new CreatorProgressDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_progress_dialog is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/plus_saw_creator_square_0".equals(tag)) {
                        return new CreatorSquareBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_square is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/plus_saw_creator_tag_friend_dialog_0".equals(tag)) {
                        return new CreatorTagFriendDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_tag_friend_dialog is invalid. Received: ", tag));
                }
                case  17: {
                    if ("layout/plus_saw_creator_tag_friend_dialog_vertical_0".equals(tag)) {
                        return new CreatorTagFriendDialogVerticalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_tag_friend_dialog_vertical is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/plus_saw_creator_vertical_0".equals(tag)) {
                        return new CreatorVerticalBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_vertical is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/plus_saw_creator_vertical_content_item_add_button_layout_0".equals(tag)) {
                        return new CreatorVerticalContentAddButtonBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_vertical_content_item_add_button_layout is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/plus_saw_creator_webview_fragment_0".equals(tag)) {
                        return new CreatorWebViewFragmentBinding(mapper, view);
                    }
                    throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for plus_saw_creator_webview_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId is absent from creatorLayoutIds.
        return null;
    }

    /**
     * Returns null for a null or empty array. For a listed id, only the tag of views[0] is
     * checked, and a RuntimeException is thrown when it is null. No binding is built from the
     * array, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
                                         int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = creatorLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the CreatorBR key for a listed tag, or 0 when the tag is null or not listed.
     */
    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String would throw NullPointerException, so a null tag is answered
        // with 0 before the switch.
        if (tag == null) {
            return 0;
        }
        // Each case returns the CreatorBR key that creatorLayoutIds maps to the local number whose
        // getDataBinder case expects this same tag. For example,
        // "layout/plus_saw_creator_square_0" returns CreatorBR.square, the table maps that key to
        // 15, and case 15 accepts exactly that tag.
        switch (tag) {
            case "layout/plus_saw_creator_activity_edit_cover_0": return CreatorBR.editCover;
            case "layout/plus_saw_creator_auto_suggestion_adapter_item_0": return CreatorBR.autoSuggestionItem;
            case "layout/plus_saw_creator_content_item_add_button_layout_0": return CreatorBR.contentItemAddButton;
            case "layout/plus_saw_creator_dialog_itemview_0": return CreatorBR.dialogItemView;
            case "layout/plus_saw_creator_dialog_itemview_vertical_0": return CreatorBR.dialogItemViewVertical;
            case "layout/plus_saw_creator_edit_cover_sheet_0": return CreatorBR.editCoverSheet;
            case "layout/plus_saw_creator_fragment_add_music_0": return CreatorBR.addMusic;
            case "layout/plus_saw_creator_fragment_creator_tab_0": return CreatorBR.creatorTab;
            case "layout/plus_saw_creator_fragment_crop_image_0": return CreatorBR.cropImage;
            case "layout/plus_saw_creator_fragment_post_video_0": return CreatorBR.postVideo;
            case "layout/plus_saw_creator_fragment_post_video_vertical_0": return CreatorBR.postVideoVertical;
            case "layout/plus_saw_creator_fragment_select_text_post_0": return CreatorBR.selectTextPost;
            case "layout/plus_saw_creator_music_itemview_0": return CreatorBR.musicItemView;
            case "layout/plus_saw_creator_progress_dialog_0": return CreatorBR.progressDialog;
            case "layout/plus_saw_creator_square_0": return CreatorBR.square;
            case "layout/plus_saw_creator_tag_friend_dialog_0": return CreatorBR.tagFriendDialog;
            case "layout/plus_saw_creator_tag_friend_dialog_vertical_0": return CreatorBR.tagFriendDialogVertical;
            case "layout/plus_saw_creator_vertical_0": return CreatorBR.vertical;
            case "layout/plus_saw_creator_vertical_content_item_add_button_layout_0": return CreatorBR.verticalContentItemAddButton;
            case "layout/plus_saw_creator_webview_fragment_0": return CreatorBR.webviewFragment;
        }
        // Any tag not listed above, including a presentation layout's tag, yields 0 here.
        return 0;
    }

    /**
     * No binding variable names are known to this mapper, so every id maps to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

}
