/*
 * Turns this package's layout resource ids and root-view tags into the binding classes for those
 * layouts. A static table maps each of 31 layout ids to a code from 1 to 31. getDataBinder looks
 * up that code, checks the view's tag against the one string expected for that layout, and then
 * either builds the matching binding or throws. getLayoutId goes the other way, from a tag string
 * to a layout id, while collectMappers returns eleven other mappers for layouts outside this
 * table. The table is filled in the static block at class initialization, before any method here
 * can read it.
 */
package com.miriria.presentation.discover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layouts.DiscoverLayoutIds;

import bindings.AllCategoriesFragmentBinding;
import bindings.AllCategoryAdapterBinding;
import bindings.AllCategoryRailAdapterBinding;
import bindings.AllCategoryVerticalItemBinding;
import bindings.AllCategoryVerticalRailAdapterBinding;
import bindings.AllVideoItemBinding;
import bindings.AllVideoVerticalItemBinding;
import bindings.AllResultFragmentBinding;
import bindings.AutoSuggestionAdapterItemBinding;
import bindings.CardShimmerViewBinding;
import bindings.CategoryItemBinding;
import bindings.ChallengeSearchItemBinding;
import bindings.ChallengesSeeFragmentBinding;
import bindings.ChallengeFragmentBinding;
import bindings.HashtagFragmentBinding;
import bindings.VideoFragmentBinding;
import bindings.FreshArrivalItemBinding;
import bindings.HashtagAllSearchItemBinding;
import bindings.HashtagItemBinding;
import bindings.HashtagSeeFragmentBinding;
import bindings.LayoutDiscoverBinding;
import bindings.ProfileItemBinding;
import bindings.ProfileViewBinding;
import bindings.SearchResultBinding;
import bindings.SearchResultFragmentBinding;
import bindings.SelectedCategoryFragmentBinding;
import bindings.TrendingChallengeChildItemBinding;
import bindings.TrendingChallengeChildVerticalItemBinding;
import bindings.TrendingChallengeItemBinding;
import bindings.VideoVerticalItemBinding;
import bindings.WidgetBinding;

import java.util.ArrayList;
import java.util.List;

import text.MessageFormatter;

/**
 * Three places must stay in step for each layout: the static block entry, the matching case in
 * getDataBinder, and the matching case in getLayoutId. A layout added to only one of them will
 * either return null or return 0 where the others succeed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids from DiscoverLayoutIds and values are the codes 1 to 31.
   * SparseIntArray.get returns 0 for a missing key, so 0 can never be used as a code. The initial
   * capacity of 31 equals the number of entries put below, so filling the table needs no growth.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(31);

  static {
    // Each code here must equal the case label in getDataBinder that builds the binding for that
    // layout. For example, the hashtag item layout gets 19, and case 19 checks for the hashtag
    // item tag and creates HashtagItemBinding.
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_categories_fragment, 1);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_category_adapter, 2);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_category_rail_adapter, 3);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_category_vertical_item, 4);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_category_vertical_rail_adapter, 5);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_video_item, 6);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_all_video_vertical_item, 7);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_auto_suggestion_adapter_item, 8);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_card_shimmer_view, 9);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_category_item, 10);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_challenge_search_item, 11);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_challenges_see_fragment, 12);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_fragment_all_result, 13);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_fragment_challenge, 14);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_fragment_hashtag, 15);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_fragment_video, 16);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_fresh_arrival_item, 17);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_hashtag_all_search_item, 18);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_hashtag_item, 19);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_hashtag_see_fragment, 20);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_layout_discover, 21);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_profile_item, 22);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_profile_view, 23);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_search_result, 24);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_search_result_fragment, 25);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_selected_category_fragment, 26);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_trending_challenge_child_item, 27);
    // The key keeps the spelling "virtical". The tag string in case 28 and the case in getLayoutId
    // use the same spelling, so any rename has to change all three together.
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_trending_challenge_child_virtical_item, 28);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_trending_challenge_item, 29);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_video_vertical_item, 30);
    layoutIdToCode.put(DiscoverLayoutIds.plus_saw_discover_widget, 31);
  }

  /**
   * Returns fresh mapper instances on each call, in the order they are added. It returns only
   * other mappers, not this one.
   */
  @Override
  public List<DataBinderMapper> collectMappers() {
    // The capacity of 11 matches the eleven add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The first entry is the androidx data binding base adapters mapper. The remaining ten come
    // from other packages of this app, including a second presentation package and its hashtag
    // subpackage.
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
    result.add(new com.miriria.presentation.hashtag.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view in three steps: the layout id selects a code, the
   * code selects the one accepted tag, and the tag decides between a new binding and an exception.
   * For a layout not in the table it returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id absent from the table yields 0 here, which sends the call straight to the final return
    // null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never inspected or rejected by this mapper.
      final Object tag = view.getTag();
      // A null tag for a known layout is treated as an error rather than a miss. It throws an
      // unchecked RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A code with no case would leave the switch and reach the final
      // return null, but every code from 1 to 31 in the table has a case.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. The literal is compared with equals on the tag, so
        // a tag that is not a String, or one with a different suffix, simply fails to match. A
        // match constructs the binding with the given component and view.
        case  1: {
          if ("layout/plus_saw_discover_all_categories_fragment_0".equals(tag)) {
            return new AllCategoriesFragmentBinding(bindingComponent, view);
          }
          // The exception message is built from the fixed text plus the received tag. For example,
          // layout code 1 with a view tagged "layout/plus_saw_discover_all_categories_fragment_1"
          // fails the equals check and ends here with an IllegalArgumentException.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_categories_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/plus_saw_discover_all_category_adapter_0".equals(tag)) {
            return new AllCategoryAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_category_adapter is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/plus_saw_discover_all_category_rail_adapter_0".equals(tag)) {
            return new AllCategoryRailAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_category_rail_adapter is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/plus_saw_discover_all_category_vertical_item_0".equals(tag)) {
            return new AllCategoryVerticalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_category_vertical_item is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/plus_saw_discover_all_category_vertical_rail_adapter_0".equals(tag)) {
            return new AllCategoryVerticalRailAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_category_vertical_rail_adapter is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/plus_saw_discover_all_video_item_0".equals(tag)) {
            return new AllVideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_video_item is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/plus_saw_discover_all_video_vertical_item_0".equals(tag)) {
            return new AllVideoVerticalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_all_video_vertical_item is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/plus_saw_discover_auto_suggestion_adapter_item_0".equals(tag)) {
            return new AutoSuggestionAdapterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_auto_suggestion_adapter_item is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/plus_saw_discover_card_shimmer_view_0".equals(tag)) {
            return new CardShimmerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_card_shimmer_view is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/plus_saw_discover_category_item_0".equals(tag)) {
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_category_item is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/plus_saw_discover_challenge_search_item_0".equals(tag)) {
            return new ChallengeSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_challenge_search_item is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/plus_saw_discover_challenges_see_fragment_0".equals(tag)) {
            return new ChallengesSeeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_challenges_see_fragment is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/plus_saw_discover_fragment_all_result_0".equals(tag)) {
            return new AllResultFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_fragment_all_result is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/plus_saw_discover_fragment_challenge_0".equals(tag)) {
            return new ChallengeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_fragment_challenge is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/plus_saw_discover_fragment_hashtag_0".equals(tag)) {
            // Worked example: a layout id of DiscoverLayoutIds.plus_saw_discover_fragment_hashtag
            // maps to code 15. With the tag "layout/plus_saw_discover_fragment_hashtag_0", this
            // line returns a new HashtagFragmentBinding.
            return new HashtagFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_fragment_hashtag is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/plus_saw_discover_fragment_video_0".equals(tag)) {
            return new VideoFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_fragment_video is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/plus_saw_discover_fresh_arrival_item_0".equals(tag)) {
            return new FreshArrivalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_fresh_arrival_item is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/plus_saw_discover_hashtag_all_search_item_0".equals(tag)) {
            return new HashtagAllSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_hashtag_all_search_item is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/plus_saw_discover_hashtag_item_0".equals(tag)) {
            return new HashtagItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_hashtag_item is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/plus_saw_discover_hashtag_see_fragment_0".equals(tag)) {
            return new HashtagSeeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_hashtag_see_fragment is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/plus_saw_discover_layout_discover_0".equals(tag)) {
            return new LayoutDiscoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_layout_discover is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/plus_saw_discover_profile_item_0".equals(tag)) {
            return new ProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_profile_item is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/plus_saw_discover_profile_view_0".equals(tag)) {
            return new ProfileViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_profile_view is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/plus_saw_discover_search_result_0".equals(tag)) {
            return new SearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_search_result is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/plus_saw_discover_search_result_fragment_0".equals(tag)) {
            return new SearchResultFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_search_result_fragment is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/plus_saw_discover_selected_category_fragment_0".equals(tag)) {
            return new SelectedCategoryFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_selected_category_fragment is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/plus_saw_discover_trending_challenge_child_item_0".equals(tag)) {
            return new TrendingChallengeChildItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_trending_challenge_child_item is invalid. Received: ", tag));
        }
        case  28: {
          // The accepted tag uses the "virtical" spelling, while the binding class it builds is
          // named TrendingChallengeChildVerticalItemBinding.
          if ("layout/plus_saw_discover_trending_challenge_child_virtical_item_0".equals(tag)) {
            return new TrendingChallengeChildVerticalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_trending_challenge_child_virtical_item is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/plus_saw_discover_trending_challenge_item_0".equals(tag)) {
            return new TrendingChallengeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_trending_challenge_item is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/plus_saw_discover_video_vertical_item_0".equals(tag)) {
            return new VideoVerticalItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_video_vertical_item is invalid. Received: ", tag));
        }
        case  31: {
          // Code 31 is the last entry in the table, so this is the final case a valid lookup can
          // reach.
          if ("layout/plus_saw_discover_widget_0".equals(tag)) {
            return new WidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for plus_saw_discover_widget is invalid. Received: ", tag));
        }
      }
    }
    // This line is reached only when the layout id is not in the table. A known layout either
    // returns a binding inside its case or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array. For a known layout it checks
   * only the first view's tag, throwing when that tag is null. In every other path it returns
   * null, because no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking emptiness first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload: an id not in the table gives 0 and skips
    // the tag check.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is consulted. Tags on later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a foreign layout and a known layout with a non-null first tag arrive here and get null.
    return null;
  }

  /**
   * Maps a root view tag of this module back to its layout id. Returns 0 for a tag this mapper
   * does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard must come before the switch, because a Java switch on a null String throws
    // NullPointerException rather than falling through to the final return.
    if(tag == null) {
      return 0;
    }
    // The String switch matches exact literals, so case and suffix both matter. For example,
    // "layout/plus_saw_discover_widget_0" returns DiscoverLayoutIds.plus_saw_discover_widget,
    // while "layout/plus_saw_discover_widget_1" matches nothing and falls through. Each tag here
    // is the same literal that getDataBinder accepts for that layout.
    switch(tag) {
      case "layout/plus_saw_discover_all_categories_fragment_0": return DiscoverLayoutIds.plus_saw_discover_all_categories_fragment;
      case "layout/plus_saw_discover_all_category_adapter_0": return DiscoverLayoutIds.plus_saw_discover_all_category_adapter;
      case "layout/plus_saw_discover_all_category_rail_adapter_0": return DiscoverLayoutIds.plus_saw_discover_all_category_rail_adapter;
      case "layout/plus_saw_discover_all_category_vertical_item_0": return DiscoverLayoutIds.plus_saw_discover_all_category_vertical_item;
      case "layout/plus_saw_discover_all_category_vertical_rail_adapter_0": return DiscoverLayoutIds.plus_saw_discover_all_category_vertical_rail_adapter;
      case "layout/plus_saw_discover_all_video_item_0": return DiscoverLayoutIds.plus_saw_discover_all_video_item;
      case "layout/plus_saw_discover_all_video_vertical_item_0": return DiscoverLayoutIds.plus_saw_discover_all_video_vertical_item;
      case "layout/plus_saw_discover_auto_suggestion_adapter_item_0": return DiscoverLayoutIds.plus_saw_discover_auto_suggestion_adapter_item;
      case "layout/plus_saw_discover_card_shimmer_view_0": return DiscoverLayoutIds.plus_saw_discover_card_shimmer_view;
      case "layout/plus_saw_discover_category_item_0": return DiscoverLayoutIds.plus_saw_discover_category_item;
      case "layout/plus_saw_discover_challenge_search_item_0": return DiscoverLayoutIds.plus_saw_discover_challenge_search_item;
      case "layout/plus_saw_discover_challenges_see_fragment_0": return DiscoverLayoutIds.plus_saw_discover_challenges_see_fragment;
      case "layout/plus_saw_discover_fragment_all_result_0": return DiscoverLayoutIds.plus_saw_discover_fragment_all_result;
      case "layout/plus_saw_discover_fragment_challenge_0": return DiscoverLayoutIds.plus_saw_discover_fragment_challenge;
      case "layout/plus_saw_discover_fragment_hashtag_0": return DiscoverLayoutIds.plus_saw_discover_fragment_hashtag;
      case "layout/plus_saw_discover_fragment_video_0": return DiscoverLayoutIds.plus_saw_discover_fragment_video;
      case "layout/plus_saw_discover_fresh_arrival_item_0": return DiscoverLayoutIds.plus_saw_discover_fresh_arrival_item;
      case "layout/plus_saw_discover_hashtag_all_search_item_0": return DiscoverLayoutIds.plus_saw_discover_hashtag_all_search_item;
      case "layout/plus_saw_discover_hashtag_item_0": return DiscoverLayoutIds.plus_saw_discover_hashtag_item;
      case "layout/plus_saw_discover_hashtag_see_fragment_0": return DiscoverLayoutIds.plus_saw_discover_hashtag_see_fragment;
      case "layout/plus_saw_discover_layout_discover_0": return DiscoverLayoutIds.plus_saw_discover_layout_discover;
      case "layout/plus_saw_discover_profile_item_0": return DiscoverLayoutIds.plus_saw_discover_profile_item;
      case "layout/plus_saw_discover_profile_view_0": return DiscoverLayoutIds.plus_saw_discover_profile_view;
      case "layout/plus_saw_discover_search_result_0": return DiscoverLayoutIds.plus_saw_discover_search_result;
      case "layout/plus_saw_discover_search_result_fragment_0": return DiscoverLayoutIds.plus_saw_discover_search_result_fragment;
      case "layout/plus_saw_discover_selected_category_fragment_0": return DiscoverLayoutIds.plus_saw_discover_selected_category_fragment;
      case "layout/plus_saw_discover_trending_challenge_child_item_0": return DiscoverLayoutIds.plus_saw_discover_trending_challenge_child_item;
      case "layout/plus_saw_discover_trending_challenge_child_virtical_item_0": return DiscoverLayoutIds.plus_saw_discover_trending_challenge_child_virtical_item;
      case "layout/plus_saw_discover_trending_challenge_item_0": return DiscoverLayoutIds.plus_saw_discover_trending_challenge_item;
      case "layout/plus_saw_discover_video_vertical_item_0": return DiscoverLayoutIds.plus_saw_discover_video_vertical_item;
      case "layout/plus_saw_discover_widget_0": return DiscoverLayoutIds.plus_saw_discover_widget;
    }
    // Any unmatched tag ends here, including tags of layouts in the mappers returned by
    // collectMappers.
    return 0;
  }

  /**
   * This module declares no variable ids of its own here, so null is returned and the lookup is
   * left to the dependency mappers.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The localId argument is never read, so every input, valid or not, gives the same null
    // result.
    return null;
  }
}
