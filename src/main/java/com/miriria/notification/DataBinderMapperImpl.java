/*
 * Maps the notification module's five data-binding layouts to their binding classes and back.
 * getDataBinder translates a layout resource id to a local id from 1 to 5 via
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to equal "layout/<layout name>_0", and
 * builds the matching binding. getLayoutId turns a tag back into its resource id. Anything
 * unrecognised yields null or 0, which leaves it to the mappers from collectDependencies.
 */
package com.miriria.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import notificationbinding.NotificationBinding;
import notificationbinding.NotificationDetailsActivityBinding;
import notificationbinding.NotificationInactiveBlankBinding;
import notificationbinding.NotificationItemBinding;
import notificationbinding.NotificationShimmerItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 5; 0 is kept free because SparseIntArray.get returns 0 for a layout
   * this module does not own.
   */
  private static final int LAYOUT_NOTIFICATION = 1;

  private static final int LAYOUT_NOTIFICATIONDETAILSACTIVITY = 2;

  private static final int LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK = 3;

  private static final int LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION = 4;

  private static final int LAYOUT_NOTIFICATIONSHIMMERITEM = 5;

  /**
   * Sized for the five entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_notification, LAYOUT_NOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_notification_details_activity, LAYOUT_NOTIFICATIONDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_notification_layout_inactive_blank, LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_notification_layout_notification, LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_notification_shimmer_item, LAYOUT_NOTIFICATIONSHIMMERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the resource id is not one of this module's five layouts, so the method skips to
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Throws instead of returning null, since a view without a tag cannot be matched to any
        // layout variant.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATION: {
          if ("layout/plus_saw_notification_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDETAILSACTIVITY: {
          if ("layout/plus_saw_notification_details_activity_0".equals(tag)) {
            return new NotificationDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_notification_details_activity is invalid. Received: " + tag);
        }
        // Binding class names don't mirror the layout names here: the inactive-blank layout builds
        // NotificationInactiveBlankBinding and the layout_notification layout builds
        // NotificationItemBinding, so renaming a layout means updating this switch and getLayoutId
        // together.
        case  LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK: {
          if ("layout/plus_saw_notification_layout_inactive_blank_0".equals(tag)) {
            return new NotificationInactiveBlankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_notification_layout_inactive_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION: {
          if ("layout/plus_saw_notification_layout_notification_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_notification_layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSHIMMERITEM: {
          if ("layout/plus_saw_notification_shimmer_item_0".equals(tag)) {
            return new NotificationShimmerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_notification_shimmer_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null at once; otherwise only views[0] is tag-checked, and the
    // method returns null for every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unlisted tags both give 0, the value this mapper uses for no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/plus_saw_notification_shimmer_item_0" returns
    // R.layout.plus_saw_notification_shimmer_item, the same resource that getDataBinder maps to
    // local id 5.
    switch (tag) {
      case "layout/plus_saw_notification_0":
        return R.layout.plus_saw_notification;
      case "layout/plus_saw_notification_details_activity_0":
        return R.layout.plus_saw_notification_details_activity;
      case "layout/plus_saw_notification_layout_inactive_blank_0":
        return R.layout.plus_saw_notification_layout_inactive_blank;
      case "layout/plus_saw_notification_layout_notification_0":
        return R.layout.plus_saw_notification_layout_notification;
      case "layout/plus_saw_notification_shimmer_item_0":
        return R.layout.plus_saw_notification_shimmer_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh instances of the ten dependency mappers, and a capacity of 10 fits
    // them exactly.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.miriria.base.presentation.DataBinderMapperImpl());
    result.add(new com.miriria.config.DataBinderMapperImpl());
    result.add(new com.miriria.core.DataBinderMapperImpl());
    result.add(new com.miriria.data.DataBinderMapperImpl());
    result.add(new com.miriria.data.network.DataBinderMapperImpl());
    result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
    result.add(new com.miriria.domain.DataBinderMapperImpl());
    result.add(new com.miriria.presentation.DataBinderMapperImpl());
    return result;
  }
}
