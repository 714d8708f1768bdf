/*
 * Turns the inflated root view of one of eleven rewards screens and list items into its typed
 * binding object. It also lists mappers from other modules so that lookups can reach layouts
 * outside this one. A static map, filled once when the class loads, turns an Android layout
 * resource id into an index from 1 to 11. getDataBinder uses that index to pick a case, checks the
 * root view's tag against the expected tag string, and constructs the matching binding. Layout ids
 * the map does not hold give null rather than an error, so a caller can try another mapper.
 */
package com.miriria.rewards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rewardsresources.RewardsLayouts;

import java.util.ArrayList;
import java.util.List;

import rewardsdatabinding.ObvaToRewardsAvailableCouponsFragmentBindingImpl;
import rewardsdatabinding.ObvaToRewardsCouponItemDialogLayoutBindingImpl;
import rewardsdatabinding.ObvaToRewardsEarnPointsFragmentBindingImpl;
import rewardsdatabinding.ObvaToRewardsEarnPointsItemBindingImpl;
import rewardsdatabinding.ObvaToRewardsFragmentPointsHistoryBindingImpl;
import rewardsdatabinding.ObvaToRewardsHistoryItemBindingImpl;
import rewardsdatabinding.ObvaToRewardsItemCouponBindingImpl;
import rewardsdatabinding.ObvaToRewardsItemCouponShimmerBindingImpl;
import rewardsdatabinding.ObvaToRewardsItemEarnPointsShimmerBindingImpl;
import rewardsdatabinding.ObvaToRewardsItemHistoryShimmerBindingImpl;
import rewardsdatabinding.ObvaToRewardsMyCouponsBindingImpl;

/**
 * Instances keep no fields of their own; every lookup reads the static layoutIdMap, which is
 * written only in the static initializer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to this module's internal binding indices.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
        // mean "not a rewards layout". Each index put here needs a matching case in the
        // getDataBinder switch, so adding a layout means adding both an entry here and a case
        // there.
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_available_coupons_fragment, 1);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_coupon_item_dialog_layout, 2);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_earn_points_fragment, 3);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_earn_points_item, 4);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_fragment_points_history, 5);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_history_item, 6);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_item_coupon, 7);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_item_coupon_shimmer, 8);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_item_earn_points_shimmer, 9);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_item_history_shimmer, 10);
        layoutIdMap.put(RewardsLayouts.plus_saw_rewards_my_coupons, 11);
    }

    /**
     * Builds a new list on every call, holding one fresh mapper each for the library's base
     * adapters and nine other modules. That is ten entries, which matches the initial capacity.
     * The list keeps the order of the add calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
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

    /**
     * Resolves the binding in three steps: map lookup, tag presence, then an exact tag match.
     * Example: a layoutId equal to RewardsLayouts.plus_saw_rewards_history_item maps to 6, and a
     * root tagged "layout/plus_saw_rewards_history_item_0" yields
     * ObvaToRewardsHistoryItemBindingImpl. The same id with any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // An id absent from layoutIdMap gives 0, skips the tag checks entirely and falls through
        // to return null, so layouts from other modules never throw here.
        if(localizedLayoutId > 0) {
            // For a known layout, view must be non-null, since getTag is called on it with no
            // check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index put in layoutIdMap has a case below, and every case either returns or
            // throws, so no default branch is reached.
            switch(localizedLayoutId) {
                case  1: {
                    // The tag is an Object, so a tag that is not a String also fails this equals
                    // check and reaches the exception.
                    if("layout/plus_saw_rewards_available_coupons_fragment_0".equals(tag)) {
                        return new ObvaToRewardsAvailableCouponsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_available_coupons_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/plus_saw_rewards_coupon_item_dialog_layout_0".equals(tag)) {
                        return new ObvaToRewardsCouponItemDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_coupon_item_dialog_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/plus_saw_rewards_earn_points_fragment_0".equals(tag)) {
                        return new ObvaToRewardsEarnPointsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_earn_points_fragment is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/plus_saw_rewards_earn_points_item_0".equals(tag)) {
                        return new ObvaToRewardsEarnPointsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_earn_points_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/plus_saw_rewards_fragment_points_history_0".equals(tag)) {
                        return new ObvaToRewardsFragmentPointsHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_fragment_points_history is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/plus_saw_rewards_history_item_0".equals(tag)) {
                        return new ObvaToRewardsHistoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_history_item is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/plus_saw_rewards_item_coupon_0".equals(tag)) {
                        return new ObvaToRewardsItemCouponBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_item_coupon is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/plus_saw_rewards_item_coupon_shimmer_0".equals(tag)) {
                        return new ObvaToRewardsItemCouponShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_item_coupon_shimmer is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/plus_saw_rewards_item_earn_points_shimmer_0".equals(tag)) {
                        return new ObvaToRewardsItemEarnPointsShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_item_earn_points_shimmer is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/plus_saw_rewards_item_history_shimmer_0".equals(tag)) {
                        return new ObvaToRewardsItemHistoryShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_item_history_shimmer is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/plus_saw_rewards_my_coupons_0".equals(tag)) {
                        return new ObvaToRewardsMyCouponsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_rewards_my_coupons is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views. Only views[0] is inspected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the map is consulted, which also keeps
        // views[0] from being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a rewards layout, an untagged first view still throws RuntimeException, the same
            // as in the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so none of the eleven rewards layouts gets a
        // binding built from a view array, even for a known id.
        return null;
    }
}
