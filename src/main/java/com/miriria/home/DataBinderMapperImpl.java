/*
 * Maps the home module's three data-binding layouts to their binding classes for the data-binding
 * runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching binding is built, and getLayoutId does the reverse lookup from tag to
 * resource id. Layouts not listed here give null or 0, which leaves them to the mappers returned
 * by collectDependencies.
 */
package com.miriria.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import homebinding.HomeActivityBinding;
import homebinding.HomeImageVideoSheetBinding;
import homebinding.HomeNavBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout that is not ours.
   */
  private static final int LAYOUT_HOMEACTIVITY = 1;

  private static final int LAYOUT_HOMEIMAGEVIDEOSHEET = 2;

  private static final int LAYOUT_HOMENAV = 3;

  /**
   * The initial capacity of 3 matches the three entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_home_activity_home, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_home_image_video_sheet, LAYOUT_HOMEIMAGEVIDEOSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_home_nav, LAYOUT_HOMENAV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero means the layout id belongs to another module, so null is returned for the dependency
    // mappers to handle.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: plus_saw_home_nav maps to 3 and expects the tag "layout/plus_saw_home_nav_0";
        // any other tag throws instead of falling back.
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/plus_saw_home_activity_home_0".equals(tag)) {
            return new HomeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_home_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEIMAGEVIDEOSHEET: {
          if ("layout/plus_saw_home_image_video_sheet_0".equals(tag)) {
            return new HomeImageVideoSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_home_image_video_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENAV: {
          if ("layout/plus_saw_home_nav_0".equals(tag)) {
            return new HomeNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_home_nav is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-root variant validates only the first view's tag, and for these layouts it returns
    // null in every case, never a binding.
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
  public String convertBrIdToString(int localId) {
    // A null leaves the name lookup to the mappers of the dependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/plus_saw_home_activity_home_0":
        return R.layout.plus_saw_home_activity_home;
      case "layout/plus_saw_home_image_video_sheet_0":
        return R.layout.plus_saw_home_image_video_sheet;
      case "layout/plus_saw_home_nav_0":
        return R.layout.plus_saw_home_nav;
    }
    return 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, so a capacity of 10 avoids any resize; the runtime consults these for
    // the layouts and BR ids this class does not know.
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
