/*
 * Maps thirty profile layouts to their data-binding classes in both directions. A static block
 * fills two tables in step: layoutIds turns a layout resource id into a local index from 1 to 30,
 * and tagLayoutIds turns a root-view tag string into that same resource id. getLayoutId reads
 * tagLayoutIds, while getDataBinder reads layoutIds, switches on the index, requires the view's
 * tag to equal the one string for that layout, and builds the matching binding. Ids and tags
 * missing from the tables give null or 0, so the caller can try the mappers returned by
 * collectDependencies instead.
 */
package com.miriria.profile;

import profilebinding.PlusSawProfileForgotPasswordFragmentBinding;
import profilebinding.PlusSawProfileTimelineVideoItemBinding;
import profilebinding.PlusSawProfileActivityProfileBinding;
import profilebinding.PlusSawProfileIgVideoItemBinding;
import profilebinding.PlusSawProfileTimelineVideoListBinding;
import profilebinding.PlusSawProfileActivityProfileTimelineBinding;
import profilebinding.PlusSawProfileInactiveTooltipBinding;
import profilebinding.PlusSawProfileUserVideoFragmentBinding;
import profilebinding.PlusSawProfileAlertDialogDeleteAccountBinding;
import profilebinding.PlusSawProfileLinkedAccountsBinding;
import profilebinding.PlusSawProfileVideoItemBinding;
import profilebinding.PlusSawProfileBlockedAccountsFragmentBinding;
import profilebinding.PlusSawProfileMoreBlockLayoutBinding;
import profilebinding.PlusSawProfileVideoVerticalItemBinding;
import profilebinding.PlusSawProfileBlockedAccountsItemBinding;
import profilebinding.PlusSawProfileMoreOptionBinding;
import profilebinding.PlusSawProfileViewProfileBinding;
import profilebinding.PlusSawProfileChangePasswordFragmentBinding;
import profilebinding.PlusSawProfilePrivateProfileBinding;
import profilebinding.PlusSawProfileWebviewFragmentBinding;
import profilebinding.PlusSawProfileDeleteAccountsFragmentBinding;
import profilebinding.PlusSawProfileReportUserDialogBinding;
import profilebinding.PlusSawProfileEditProfileBinding;
import profilebinding.PlusSawProfileReportUserOptionItemBinding;
import profilebinding.PlusSawProfileFollowerFollowingFragmentBinding;
import profilebinding.PlusSawProfileSettingsFragmentBinding;
import profilebinding.PlusSawProfileFollowerFragmentBinding;
import profilebinding.PlusSawProfileFollowingFragmentBinding;
import profilebinding.PlusSawProfileFollowingItemBinding;
import profilebinding.PlusSawProfileTimelineTabBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import profilelayout.ProfileBindingIds;

import formatting.MessageFormatter;

/**
 * Holds no instance state; every table is static, so all instances share the same lookups and any
 * instance can serve any call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local indices handled in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(30);

    // Maps the view tag strings checked in getDataBinder to their layout resource ids.
    private static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(30);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Eleven mappers are added, which matches the capacity of 11; these are the hashtag
        // mapper's entries plus the directmessage mapper, and each call creates new instances and
        // a new list.
        ArrayList<DataBinderMapper> loadedBinders = new ArrayList<DataBinderMapper>(11);
        loadedBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        loadedBinders.add(new com.app.usecase.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.base.presentation.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.config.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.core.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.network.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.data.persistence.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.directmessage.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.domain.DataBinderMapperImpl());
        loadedBinders.add(new com.miriria.presentation.DataBinderMapperImpl());
        return loadedBinders;
    }

    static {
        // Indices run from 1 to 30 in the alphabetical order of the layout names. They start at 1
        // because SparseIntArray.get yields 0 for an absent key, which getDataBinder reads as not
        // handled here. Changing a number here means changing the matching case label too, or
        // valid views would fail the tag check and throw.
        layoutIds.put(ProfileBindingIds.profile_activity_profile, 1);
        layoutIds.put(ProfileBindingIds.profile_activity_profile_timeline, 2);
        layoutIds.put(ProfileBindingIds.profile_alert_dialog_delete_account, 3);
        layoutIds.put(ProfileBindingIds.profile_blocked_accounts_fragment, 4);
        layoutIds.put(ProfileBindingIds.profile_blocked_accounts_item, 5);
        layoutIds.put(ProfileBindingIds.profile_change_password_fragment, 6);
        layoutIds.put(ProfileBindingIds.profile_delete_accounts_fragment, 7);
        layoutIds.put(ProfileBindingIds.profile_edit_profile, 8);
        layoutIds.put(ProfileBindingIds.profile_follower_following_fragment, 9);
        layoutIds.put(ProfileBindingIds.profile_follower_fragment, 10);
        layoutIds.put(ProfileBindingIds.profile_following_fragment, 11);
        layoutIds.put(ProfileBindingIds.profile_following_item, 12);
        layoutIds.put(ProfileBindingIds.profile_forgot_password_fragment, 13);
        layoutIds.put(ProfileBindingIds.profile_ig_video_item, 14);
        layoutIds.put(ProfileBindingIds.profile_inactive_tooltip, 15);
        layoutIds.put(ProfileBindingIds.profile_linked_accounts, 16);
        layoutIds.put(ProfileBindingIds.profile_more_block_layout, 17);
        layoutIds.put(ProfileBindingIds.profile_more_option, 18);
        layoutIds.put(ProfileBindingIds.profile_private_profile, 19);
        layoutIds.put(ProfileBindingIds.profile_report_user_dialog, 20);
        layoutIds.put(ProfileBindingIds.profile_report_user_option_item, 21);
        layoutIds.put(ProfileBindingIds.profile_settings_fragment, 22);
        layoutIds.put(ProfileBindingIds.profile_timeline_tab, 23);
        layoutIds.put(ProfileBindingIds.profile_timeline_video_item, 24);
        layoutIds.put(ProfileBindingIds.profile_timeline_video_list, 25);
        layoutIds.put(ProfileBindingIds.profile_user_video_fragment, 26);
        layoutIds.put(ProfileBindingIds.profile_video_item, 27);
        layoutIds.put(ProfileBindingIds.profile_video_vertical_item, 28);
        layoutIds.put(ProfileBindingIds.profile_view_profile, 29);
        layoutIds.put(ProfileBindingIds.profile_webview_fragment, 30);
        // Each key is the exact tag that the matching case in getDataBinder compares against, and
        // each value is the same resource id used as a key in layoutIds. A tag that getLayoutId
        // resolves therefore leads to a case that accepts it. Adding a layout needs an entry in
        // both tables plus a new case.
        tagLayoutIds.put("layout/plus_saw_profile_activity_profile_0", ProfileBindingIds.profile_activity_profile);
        tagLayoutIds.put("layout/plus_saw_profile_activity_profile_timeline_0", ProfileBindingIds.profile_activity_profile_timeline);
        tagLayoutIds.put("layout/plus_saw_profile_alert_dialog_delete_account_0", ProfileBindingIds.profile_alert_dialog_delete_account);
        tagLayoutIds.put("layout/plus_saw_profile_blocked_accounts_fragment_0", ProfileBindingIds.profile_blocked_accounts_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_blocked_accounts_item_0", ProfileBindingIds.profile_blocked_accounts_item);
        tagLayoutIds.put("layout/plus_saw_profile_change_password_fragment_0", ProfileBindingIds.profile_change_password_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_delete_accounts_fragment_0", ProfileBindingIds.profile_delete_accounts_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_edit_profile_0", ProfileBindingIds.profile_edit_profile);
        // The three follower and following tags share long prefixes but are distinct keys; HashMap
        // lookups compare whole strings, so each one resolves only to its own layout.
        tagLayoutIds.put("layout/plus_saw_profile_follower_following_fragment_0", ProfileBindingIds.profile_follower_following_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_follower_fragment_0", ProfileBindingIds.profile_follower_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_following_fragment_0", ProfileBindingIds.profile_following_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_following_item_0", ProfileBindingIds.profile_following_item);
        tagLayoutIds.put("layout/plus_saw_profile_forgot_password_fragment_0", ProfileBindingIds.profile_forgot_password_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_ig_video_item_0", ProfileBindingIds.profile_ig_video_item);
        tagLayoutIds.put("layout/plus_saw_profile_inactive_tooltip_0", ProfileBindingIds.profile_inactive_tooltip);
        tagLayoutIds.put("layout/plus_saw_profile_linked_accounts_0", ProfileBindingIds.profile_linked_accounts);
        tagLayoutIds.put("layout/plus_saw_profile_more_block_layout_0", ProfileBindingIds.profile_more_block_layout);
        tagLayoutIds.put("layout/plus_saw_profile_more_option_0", ProfileBindingIds.profile_more_option);
        tagLayoutIds.put("layout/plus_saw_profile_private_profile_0", ProfileBindingIds.profile_private_profile);
        tagLayoutIds.put("layout/plus_saw_profile_report_user_dialog_0", ProfileBindingIds.profile_report_user_dialog);
        tagLayoutIds.put("layout/plus_saw_profile_report_user_option_item_0", ProfileBindingIds.profile_report_user_option_item);
        tagLayoutIds.put("layout/plus_saw_profile_settings_fragment_0", ProfileBindingIds.profile_settings_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_timeline_tab_0", ProfileBindingIds.profile_timeline_tab);
        // The timeline_video_item, video_item and video_vertical_item tags stay separate in the
        // same way, because a key must match in full.
        tagLayoutIds.put("layout/plus_saw_profile_timeline_video_item_0", ProfileBindingIds.profile_timeline_video_item);
        tagLayoutIds.put("layout/plus_saw_profile_timeline_video_list_0", ProfileBindingIds.profile_timeline_video_list);
        tagLayoutIds.put("layout/plus_saw_profile_user_video_fragment_0", ProfileBindingIds.profile_user_video_fragment);
        tagLayoutIds.put("layout/plus_saw_profile_video_item_0", ProfileBindingIds.profile_video_item);
        tagLayoutIds.put("layout/plus_saw_profile_video_vertical_item_0", ProfileBindingIds.profile_video_vertical_item);
        tagLayoutIds.put("layout/plus_saw_profile_view_profile_0", ProfileBindingIds.profile_view_profile);
        tagLayoutIds.put("layout/plus_saw_profile_webview_fragment_0", ProfileBindingIds.profile_webview_fragment);
    }

    @Override
    public int getLayoutId(String tag) {
        // HashMap permits a null key, so a null tag is simply not found and yields null here
        // instead of an exception.
        Integer tmpVal = tagLayoutIds.get(tag);
        // The null check comes before unboxing, which would otherwise throw NullPointerException
        // for unknown tags. For example, 'layout/plus_saw_profile_edit_profile_0' gives
        // ProfileBindingIds.profile_edit_profile, while any string not put above gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-id names are resolved here; null means this mapper does not know the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Worked example: ProfileBindingIds.profile_webview_fragment maps to 30, so case 30 runs.
        // An id that was never put, such as 0, maps to 0 and the method returns null without
        // touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view must be non-null here. Its tag is read only after the layout id is
            // recognised, so views for other mappers' layouts are never inspected.
            final Object tag = view.getTag();
            // A missing tag throws a RuntimeException, which is separate from the
            // IllegalArgumentException used for a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Every case ends in either a return or a throw, so no case can fall through into
                // the next one and no break is needed.
                case  1: {
                    // equals is called on the literal, so a tag that is not a String, such as an
                    // Integer, never matches and goes to the throw, with no cast needed.
                    if("layout/plus_saw_profile_activity_profile_0".equals(tag)) {
                        return new PlusSawProfileActivityProfileBinding(bindingComponent, view);
                    }
                    // The message comes from MessageFormatter.concat, given the fixed text and the
                    // received tag. The method ends here rather than returning null, which a
                    // caller could take to mean the layout is unknown.
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_activity_profile is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/plus_saw_profile_activity_profile_timeline_0".equals(tag)) {
                        return new PlusSawProfileActivityProfileTimelineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_activity_profile_timeline is invalid. Received: ", tag));
                }
                // Index 3 pairs with profile_alert_dialog_delete_account in both static tables;
                // the tag here must stay identical to that tagLayoutIds key.
                case  3: {
                    if("layout/plus_saw_profile_alert_dialog_delete_account_0".equals(tag)) {
                        return new PlusSawProfileAlertDialogDeleteAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_alert_dialog_delete_account is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/plus_saw_profile_blocked_accounts_fragment_0".equals(tag)) {
                        return new PlusSawProfileBlockedAccountsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_blocked_accounts_fragment is invalid. Received: ", tag));
                }
                // Index 5 differs from index 4 only in the item or fragment suffix of its tag;
                // each case still tests the full string.
                case  5: {
                    if("layout/plus_saw_profile_blocked_accounts_item_0".equals(tag)) {
                        return new PlusSawProfileBlockedAccountsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_blocked_accounts_item is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/plus_saw_profile_change_password_fragment_0".equals(tag)) {
                        return new PlusSawProfileChangePasswordFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_change_password_fragment is invalid. Received: ", tag));
                }
                // Case 7 pairs profile_delete_accounts_fragment with its tag; the delete-account
                // dialog is index 3, a separate layout with its own tag and binding.
                case  7: {
                    if("layout/plus_saw_profile_delete_accounts_fragment_0".equals(tag)) {
                        return new PlusSawProfileDeleteAccountsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_delete_accounts_fragment is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/plus_saw_profile_edit_profile_0".equals(tag)) {
                        return new PlusSawProfileEditProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_edit_profile is invalid. Received: ", tag));
                }
                // Trace: the tag 'layout/plus_saw_profile_follower_following_fragment_0' resolves
                // through getLayoutId to profile_follower_following_fragment, and layoutIds turns
                // that into 9. This case then compares the same string before constructing
                // PlusSawProfileFollowerFollowingFragmentBinding.
                case  9: {
                    if("layout/plus_saw_profile_follower_following_fragment_0".equals(tag)) {
                        return new PlusSawProfileFollowerFollowingFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_follower_following_fragment is invalid. Received: ", tag));
                }
                // Case 10 accepts only the follower tag; a view tagged with the following or
                // follower_following string but passed with this layout id throws here.
                case  10: {
                    if("layout/plus_saw_profile_follower_fragment_0".equals(tag)) {
                        return new PlusSawProfileFollowerFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_follower_fragment is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/plus_saw_profile_following_fragment_0".equals(tag)) {
                        return new PlusSawProfileFollowingFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_following_fragment is invalid. Received: ", tag));
                }
                // Index 12 is the item layout among the following group; its tag differs from case
                // 11's only in the last word, and the exact compare keeps them apart.
                case  12: {
                    if("layout/plus_saw_profile_following_item_0".equals(tag)) {
                        return new PlusSawProfileFollowingItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_following_item is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/plus_saw_profile_forgot_password_fragment_0".equals(tag)) {
                        return new PlusSawProfileForgotPasswordFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_forgot_password_fragment is invalid. Received: ", tag));
                }
                // For index 14, a view tagged 'layout/plus_saw_profile_ig_video_item_0' yields
                // PlusSawProfileIgVideoItemBinding; any other non-null tag throws naming
                // plus_saw_profile_ig_video_item.
                case  14: {
                    if("layout/plus_saw_profile_ig_video_item_0".equals(tag)) {
                        return new PlusSawProfileIgVideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_ig_video_item is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/plus_saw_profile_inactive_tooltip_0".equals(tag)) {
                        return new PlusSawProfileInactiveTooltipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_inactive_tooltip is invalid. Received: ", tag));
                }
                // Index 16, from profile_linked_accounts, follows the same rule: a matching tag
                // returns a new binding object on every call, and nothing is cached.
                case  16: {
                    if("layout/plus_saw_profile_linked_accounts_0".equals(tag)) {
                        return new PlusSawProfileLinkedAccountsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_linked_accounts is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/plus_saw_profile_more_block_layout_0".equals(tag)) {
                        return new PlusSawProfileMoreBlockLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_more_block_layout is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/plus_saw_profile_more_option_0".equals(tag)) {
                        return new PlusSawProfileMoreOptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_more_option is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/plus_saw_profile_private_profile_0".equals(tag)) {
                        return new PlusSawProfilePrivateProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_private_profile is invalid. Received: ", tag));
                }
                // Indices 20 and 21 both belong to the report-user layouts: case 20 takes the
                // dialog tag and case 21 the option item tag. Swapping the two labels would make
                // both throw on valid views.
                case  20: {
                    if("layout/plus_saw_profile_report_user_dialog_0".equals(tag)) {
                        return new PlusSawProfileReportUserDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_report_user_dialog is invalid. Received: ", tag));
                }
                case  21: {
                    if("layout/plus_saw_profile_report_user_option_item_0".equals(tag)) {
                        return new PlusSawProfileReportUserOptionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_report_user_option_item is invalid. Received: ", tag));
                }
                // The settings layout at index 22 is checked like the rest; its error message
                // names plus_saw_profile_settings_fragment, the tag without its 'layout/' prefix
                // and '_0' suffix.
                case  22: {
                    if("layout/plus_saw_profile_settings_fragment_0".equals(tag)) {
                        return new PlusSawProfileSettingsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_settings_fragment is invalid. Received: ", tag));
                }
                case  23: {
                    if("layout/plus_saw_profile_timeline_tab_0".equals(tag)) {
                        return new PlusSawProfileTimelineTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_timeline_tab is invalid. Received: ", tag));
                }
                // Cases 24, 27 and 28 cover the three video item layouts; each checks its full
                // tag, so a vertical item view passed under index 27 is rejected.
                case  24: {
                    if("layout/plus_saw_profile_timeline_video_item_0".equals(tag)) {
                        return new PlusSawProfileTimelineVideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_timeline_video_item is invalid. Received: ", tag));
                }
                case  25: {
                    if("layout/plus_saw_profile_timeline_video_list_0".equals(tag)) {
                        return new PlusSawProfileTimelineVideoListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_timeline_video_list is invalid. Received: ", tag));
                }
                case  26: {
                    if("layout/plus_saw_profile_user_video_fragment_0".equals(tag)) {
                        return new PlusSawProfileUserVideoFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_user_video_fragment is invalid. Received: ", tag));
                }
                case  27: {
                    if("layout/plus_saw_profile_video_item_0".equals(tag)) {
                        return new PlusSawProfileVideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_video_item is invalid. Received: ", tag));
                }
                case  28: {
                    if("layout/plus_saw_profile_video_vertical_item_0".equals(tag)) {
                        return new PlusSawProfileVideoVerticalItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_video_vertical_item is invalid. Received: ", tag));
                }
                // Case 29 handles profile_view_profile; its tag must stay distinct from the
                // edit_profile tag at index 8, which the exact compare keeps separate.
                case  29: {
                    if("layout/plus_saw_profile_view_profile_0".equals(tag)) {
                        return new PlusSawProfileViewProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_view_profile is invalid. Received: ", tag));
                }
                // Index 30 is the highest entry put in layoutIds; a new layout would take 31 and
                // need a case added after this one.
                case  30: {
                    if("layout/plus_saw_profile_webview_fragment_0".equals(tag)) {
                        return new PlusSawProfileWebviewFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for plus_saw_profile_webview_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached when layoutIds has no entry for the id, so the lookup gave 0. An index above 0
        // with no case label would also land here, which cannot happen with the 30 entries put
        // above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: ids absent from layoutIds skip the tag check
        // entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the rest of the array is not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returns null on every path that does not throw, including a recognised layout whose
        // first view has a tag, because no case here constructs a binding from several views.
        return null;
    }
}
