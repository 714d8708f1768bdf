/*
 * Resolves the data-binding objects for three layouts. The static block fills layoutIds, which
 * turns a layout resource id into a local index from 1 to 3. getDataBinder switches on that index,
 * checks the root view's tag against the one string that layout must carry, and builds the
 * matching binding class. getLayoutId works the other way, from a tag string straight to the
 * layout resource id. Unknown layouts and tags give null or 0 rather than an error, so the caller
 * can fall through to the mappers that collectDependencies lists.
 */
package com.miriria.presentation.hashtag;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hashtaglayout.HashtagBindingIds;

import hashtagbinding.ObvaToHashtagDetailListviewBinding;
import hashtagbinding.ObvaToHashtagDetailVerticalListviewBinding;
import hashtagbinding.ObvaToHashtagFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local indices handled in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Ten other mappers are added, which matches the initial capacity; each call builds a
        // fresh list of new instances.
        ArrayList<DataBinderMapper> loadedBinders = new ArrayList<DataBinderMapper>(10);
        loadedBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        loadedBinders.add(new com.app.usecase.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.base.presentation.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.config.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.core.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.network.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.persistence.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.domain.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.presentation.DataBinderMapperImpl());
        return loadedBinders;
    }

    static {
        // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as a layout that this mapper does not handle.
        layoutIds.put(HashtagBindingIds.hashtag_detail_listview, 1);
        layoutIds.put(HashtagBindingIds.hashtag_detail_vertical_listview, 2);
        layoutIds.put(HashtagBindingIds.hashtag_fragment, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: HashtagBindingIds.hashtag_fragment gives 3, so case 3 runs; any other id gives
        // 0, skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The compare must be exact; a non-null tag that differs throws
                    // IllegalArgumentException naming the received tag rather than returning null.
                    if("layout/plus_saw_hashtag_detail_listview_0".equals(tag)) {
                        return new ObvaToHashtagDetailListviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_hashtag_detail_listview is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/plus_saw_hashtag_detail_vertical_listview_0".equals(tag)) {
                        return new ObvaToHashtagDetailVerticalListviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_hashtag_detail_vertical_listview is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/plus_saw_hashtag_fragment_0".equals(tag)) {
                        return new ObvaToHashtagFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_hashtag_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only for a known layout; every path of this
        // overload that does not throw returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // A null tag is handled up front because switching on a null String throws
        // NullPointerException; unknown tags also give 0.
        if(tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/plus_saw_hashtag_detail_listview_0":
                return HashtagBindingIds.hashtag_detail_listview;
            case "layout/plus_saw_hashtag_detail_vertical_listview_0":
                return HashtagBindingIds.hashtag_detail_vertical_listview;
            case "layout/plus_saw_hashtag_fragment_0":
                return HashtagBindingIds.hashtag_fragment;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding id names are known to this mapper.
        return null;
    }
}
