/*
 * Data-binding mapper that acts like the config module's mapper but lists seven dependencies,
 * including the config mapper. getDataBinder uses the same empty lookup table: a missing id maps
 * to 0, the tag check is skipped, and null is returned. The framework then falls back to the
 * mappers from collectDependencies.
 */
package com.miriria.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * While empty, every lookup gets SparseIntArray's default of 0 for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, which include the config module's mapper
    // and its own dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.miriria.config.DataBinderMapperImpl());
    result.add(new com.miriria.data.DataBinderMapperImpl());
    result.add(new com.miriria.data.network.DataBinderMapperImpl());
    result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
    result.add(new com.miriria.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A tag is required only for ids present in the table.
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
    // Null or empty input returns null before views[0] is touched.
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
}
