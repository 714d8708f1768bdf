/*
 * Acts as the network module's mapper for the data binding runtime. It owns no layouts or binding
 * variables, so its main job is to list the base adapters, persistence and domain mappers in
 * collectDependencies so their bindings stay reachable. Both getDataBinder overloads end in null.
 */
package com.miriria.data.network;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds layout ids mapped to local ids. It starts with capacity 0 and gains no entries here, so
   * any lookup returns the default 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

 /**
  * The capacity of 3 equals the three dependency mappers added. This module's own mapper is not in
  * the list, because the list names only other modules.
  */
 @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
    result.add(new com.miriria.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only a positive local id reaches the tag test. With no entries, get gives 0, so null is
    // returned without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array exits early, so views[0] is only read when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** This module has no layouts of its own, so no tag names one. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** This module declares no binding variables of its own. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
