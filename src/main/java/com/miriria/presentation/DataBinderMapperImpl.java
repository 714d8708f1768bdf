/*
 * Maps presentation-module layout keys to their generated binding classes. The static block fills
 * presentationLayoutIds with each PresentationBR key against a local number from 1 to 14. Both
 * getDataBinder overloads first translate the incoming layoutId through that table and return null
 * when it is absent, so ids belonging to other modules pass through without any tag check. For a
 * listed id, the single-view overload checks the root view's tag against one expected string and
 * builds the matching binding. collectDependencies hands back fresh mappers for the other modules,
 * and the table is complete once the class is initialised, before any method can run.
 */
package com.miriria.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import presentationlayouts.PresentationBR;

import presentationbindings.AlertDialogBinding;
import presentationbindings.AlertDialogVerticalButtonBinding;
import presentationbindings.BottomHeaderLayoutBinding;
import presentationbindings.BottomSheetBinding;
import presentationbindings.CameraGallerySheetBinding;
import presentationbindings.CommentOptionSheetBinding;
import presentationbindings.DiscoverToolbarLayoutBinding;
import presentationbindings.LoginBottomSheetBinding;
import presentationbindings.MoreBlockLayoutBinding;
import presentationbindings.PermissionActivityBinding;
import presentationbindings.ReportContentDialogBinding;
import presentationbindings.ReportOptionDialogBinding;
import presentationbindings.ToolbarLayoutBinding;
import presentationbindings.WebViewActivityBinding;

/**
 * Holds no instance state, so every instance behaves the same; all lookups go through the shared
 * static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by PresentationBR constants, with values 1 to 14. SparseIntArray.get yields 0 for a
     * missing key, which is why 0 is never used as a local number and callers test for greater
     * than 0. The constructor argument 14 is only an initial capacity, matching the number of
     * puts.
     */
    private static final SparseIntArray presentationLayoutIds = new SparseIntArray(14);

    static {
        // Each local number must match a case label in getDataBinder(View): 1 here selects case 1
        // there. If two PresentationBR keys shared a value, the later put would overwrite the
        // earlier one and the first layout could no longer be reached.
        presentationLayoutIds.put(PresentationBR.discoverToolbarLayout, 1);
        presentationLayoutIds.put(PresentationBR.permissionActivity, 2);
        presentationLayoutIds.put(PresentationBR.webViewActivity, 3);
        presentationLayoutIds.put(PresentationBR.alertDialog, 4);
        presentationLayoutIds.put(PresentationBR.alertDialogVerticalButton, 5);
        presentationLayoutIds.put(PresentationBR.bottomHeaderLayout, 6);
        presentationLayoutIds.put(PresentationBR.bottomSheet, 7);
        presentationLayoutIds.put(PresentationBR.cameraGallerySheet, 8);
        presentationLayoutIds.put(PresentationBR.commentOptionSheet, 9);
        presentationLayoutIds.put(PresentationBR.loginBottomSheet, 10);
        presentationLayoutIds.put(PresentationBR.moreBlockLayout, 11);
        presentationLayoutIds.put(PresentationBR.reportContentDialog, 12);
        presentationLayoutIds.put(PresentationBR.reportOptionDialog, 13);
        presentationLayoutIds.put(PresentationBR.toolbarLayout, 14);
    }

    /**
     * Returns nine mappers, newly built on every call, for modules whose layouts this mapper does
     * not handle; the list capacity of 9 equals the number of adds. This presentation mapper is
     * not among them, and neither is the creator mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.usecase.DataBinderMapperImpl());
        result.add(new com.miriria.base.presentation.DataBinderMapperImpl());
        result.add(new com.miriria.config.DataBinderMapperImpl());
        result.add(new com.miriria.core.DataBinderMapperImpl());
        result.add(new com.miriria.data.DataBinderMapperImpl());
        result.add(new com.miriria.data.network.DataBinderMapperImpl());
        result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
        result.add(new com.miriria.domain.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves layoutId to a local number, then requires the root view to carry a non-null tag
     * equal to exactly the string listed for that number. For example, if layoutId equals
     * PresentationBR.alertDialog, the table gives 4, and a view tagged
     * "layout/plus_saw_presentation_alert_dilog_0" yields an AlertDialogBinding. Any other tag
     * throws IllegalArgumentException with the received tag appended to the message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
                                         int layoutId) {
        // A result of 0 means the id is not one of the fourteen presentation layouts.
        int localizedLayoutId = presentationLayoutIds.get(layoutId);
        // Unknown ids skip the tag checks entirely and fall through to return null, so a view
        // without a tag fails only when its id is listed here.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before the switch, so a missing tag gives the same RuntimeException for
            // every listed layout instead of being reported as a mismatch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 14 cover every value in the table, and each one either returns or throws;
            // none falls through. Adding a layout therefore needs both a put above and a case here
            // with the same number.
            switch (localizedLayoutId) {
                case  1: {
                    // The literal is compared with equals against the tag, so only a String with
                    // exactly this text matches; any other object or text goes to the throw.
                    if ("layout/plus_saw_discover_toolbar_layout_0".equals(tag)) {
                        return new DiscoverToolbarLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_discover_toolbar_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/plus_saw_presentation_activity_permission_0".equals(tag)) {
                        return new PermissionActivityBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_activity_permission is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/plus_saw_presentation_activity_web_view_0".equals(tag)) {
                        return new WebViewActivityBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_activity_web_view is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/plus_saw_presentation_alert_dilog_0".equals(tag)) {
                        return new AlertDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_alert_dilog is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/plus_saw_presentation_alert_dilog_vertical_button_0".equals(tag)) {
                        return new AlertDialogVerticalButtonBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_alert_dilog_vertical_button is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/plus_saw_presentation_bottom_header_layout_0".equals(tag)) {
                        return new BottomHeaderLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_bottom_header_layout is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/plus_saw_presentation_bottom_sheet_0".equals(tag)) {
                        return new BottomSheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_bottom_sheet is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/plus_saw_presentation_camera_gallery_sheet_0".equals(tag)) {
                        return new CameraGallerySheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_camera_gallery_sheet is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/plus_saw_presentation_comment_option_sheet_0".equals(tag)) {
                        return new CommentOptionSheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_comment_option_sheet is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/plus_saw_presentation_login_bottom_sheet_0".equals(tag)) {
                        return new LoginBottomSheetBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_login_bottom_sheet is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/plus_saw_presentation_more_block_layout_0".equals(tag)) {
                        return new MoreBlockLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_more_block_layout is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/plus_saw_presentation_report_content_dailog_0".equals(tag)) {
                        return new ReportContentDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_report_content_dailog is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/plus_saw_presentation_report_option_dialog_0".equals(tag)) {
                        return new ReportOptionDialogBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_report_option_dialog is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/plus_saw_presentation_toolbar_layout_0".equals(tag)) {
                        return new ToolbarLayoutBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_presentation_toolbar_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from presentationLayoutIds.
        return null;
    }

    /**
     * Returns null at once for a null or empty array. For a listed id, the first view must have a
     * tag, or a RuntimeException is thrown. No binding is built from the array, so every path that
     * does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
                                         int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = presentationLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; later elements are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
