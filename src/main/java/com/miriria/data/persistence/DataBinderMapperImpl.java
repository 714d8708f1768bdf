/*
 * Serves as the data-binding mapper for a module that has no bound layouts of its own. Its layout
 * map is empty, so every lookup yields 0, the tag checks are skipped, and both getDataBinder
 * overloads return null. collectDependencies returns two other mappers for the binding framework
 * to consult instead.
 */
package com.miriria.data.persistence;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // This module declares no bound layouts, so the map stays empty.
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.miriria.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty map this is always 0 and
    // the tag branch never runs.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns early, before view[0] could be read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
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
