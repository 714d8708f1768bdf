/*
 * Routes the leaderboard module's two data-binding layouts to their binding classes. A layout
 * resource id is mapped through INTERNAL_LAYOUT_ID_LOOKUP to local id 1 or 2, and the root view's
 * tag must then match "layout/<name>_0" before the binding is constructed. Unknown layout ids
 * return null, so the mappers listed by collectDependencies can handle them.
 */
package com.miriria.leaderboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import leaderboardbinding.LeaderboardFragmentBinding;
import leaderboardbinding.LeaderboardListviewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are 1 and 2 rather than 0 because a SparseIntArray lookup returns 0 for absent keys.
   */
  private static final int LAYOUT_LEADERBOARDFRAGMENT = 1;

  private static final int LAYOUT_LEADERBOARDLISTVIEW = 2;

  /**
   * Sized for the two entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_leaderboard_fragment, LAYOUT_LEADERBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plus_saw_leaderboard_listview, LAYOUT_LEADERBOARDLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the fragment layout resource maps to 1, so a view tagged
    // "layout/plus_saw_leaderboard_fragment_0" yields a LeaderboardFragmentBinding, while any
    // other tag throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LEADERBOARDFRAGMENT: {
          if ("layout/plus_saw_leaderboard_fragment_0".equals(tag)) {
            return new LeaderboardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_leaderboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADERBOARDLISTVIEW: {
          if ("layout/plus_saw_leaderboard_listview_0".equals(tag)) {
            return new LeaderboardListviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_saw_leaderboard_listview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before the lookup; otherwise only the first view's tag is
    // checked, and null is returned in every case.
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
  public List<DataBinderMapper> collectDependencies() {
    // Builds fresh instances of the ten dependency mappers on each call; the list is sized to hold
    // them without growing.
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
