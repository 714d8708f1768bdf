/*
 * Gives the data binding runtime this module's mapper. The module has no layouts or binding
 * variables of its own, so its real job is in collectDependencies, which names the mappers of the
 * base adapters library and of the network, persistence and domain modules so their bindings can
 * be reached as well. Both getDataBinder overloads look up layoutIdLookup and return null on every
 * path.
 */
package com.miriria.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids to local ids. It is created with capacity 0 and nothing is put into it here,
   * so get returns its default of 0 for any key.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

 /**
  * The capacity of 4 matches the four mappers added below. A module left out of this list is not
  * reached through this mapper.
  */
 @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miriria.data.network.DataBinderMapperImpl());
    result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
    result.add(new com.miriria.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // A local id above 0 only triggers a null-tag check. While the table is empty, get yields 0,
    // so the check is skipped and null follows.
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
    // A null or empty array returns null before views[0] is read, which avoids an index error.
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
