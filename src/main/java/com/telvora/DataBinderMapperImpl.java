/*
 * Maps layout resource ids to the binding classes that wrap their inflated views, so the data
 * binding runtime can turn a tagged root view into a ViewDataBinding. Each indexed layout is first
 * translated to a small local index in layoutIdIndex. getDataBinder checks the root view's tag and
 * picks one of two switch methods by that index, and the matching case checks the tag again before
 * it constructs the binding. getLayoutId works the other way, from a root tag back to a layout id,
 * and convertBrIdToString turns variable ids into names, both by reflection over R.layout and BR.
 * collectDependencies hands the runtime one further mapper, from the androidx base adapters
 * library.
 */
package com.telvora;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ContentDetailBinding;
import app.databinding.GifPreviewBinding;
import app.databinding.GifCaptionBinding;
import app.databinding.FullscreenVideoBinding;
import app.databinding.CardListBinding;
import app.databinding.PhotoGalleryBinding;
import app.databinding.MatchItemBinding;
import app.databinding.GifListItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.PostDetailBinding;
import app.databinding.CommentItemBinding;
import app.databinding.GifItemBinding2;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.PhotoGalleryItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.ReactionItemBinding;
import app.databinding.RecyclerFabBinding2;
import app.databinding.PhotoItemBinding;
import app.databinding.VideoDetailBinding2;
import app.databinding3.FragmentAssetDataBinding;
import app.databinding3.FragmentResendEmailBinding;
import app.databinding.PhotosListingBinding;
import app.databinding.VideoCardBinding;
import app.databinding.BannerItemBinding;
import app.databinding3.FragmentZenreTroBinding;
import app.databinding.MatchItemBinding2;
import app.databinding.RefreshableListBinding;
import app.databinding.CampaignBannerBinding;
import app.databinding.ListItemBinding;
import app.databinding.FormFragmentBinding;
import app.databinding.WebPageBinding;
import app.databinding.LoginFormBinding;
import app.databinding.CommentFormBinding;
import app.databinding.MatchItemBinding3;
import app.databinding.ReportSheetBinding;
import app.databinding.MatchDetailBinding;
import app.databinding.HomeMatchBinding;
import app.databinding.GifFrameBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.HomeMatchItemBinding;
import app.databinding.JerseyDetailsItemBinding;
import app.databinding.ProfileFormBinding2;
import app.databinding.ImageFrameBinding;
import app.databinding.KnowMoreBannerBinding;
import app.databinding.ActionCardBinding;
import app.databinding.WebPageActionBinding;
import app.databinding3.LandingBinding;
import app.databinding.KnowMoreItemBinding;
import app.databinding.JerseyFormBinding;
import app.databinding3.DialogTermsBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.RowKnowMoreThumbnailItemBinding;
import app.databinding.ActivityGifCreatorBinding;
import app.databinding.SettingsToggleBinding;
import app.databinding.MatchCardBinding;
import app.databinding.MembershipCardBinding;
import app.databinding.ItemActionBinding;
import app.databinding.OtpFragmentBinding;
import app.databinding.MembershipItemBinding;
import app.databinding.PlayerScreenBinding2;
import app.databinding.DrawerItemBinding2;
import app.databinding.PostDetailBinding2;
import app.databinding.SquadHeaderBinding;
import app.databinding.FrameBinding2;
import app.databinding.EmojiHeaderBinding;
import app.databinding.NewsCardBinding;
import app.databinding.SquadItemBinding3;
import app.databinding.CardBinding;
import app.databinding.EmojiItemBinding3;
import app.databinding.RefreshListBinding2;
import app.databinding.HomeHeaderBinding;
import app.databinding.WebPageBinding3;
import app.databinding.EmojiItemBinding4;
import app.databinding.NotificationItemBinding;
import app.databinding.StandingsItemBindingImpl;
import app.databinding.HomeActivityBindingImpl;
import app.databinding.EmojiItemBindingImpl;
import app.databinding.MatchListBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.ToolbarNavBinding;
import app.databinding.FrameProgressListBinding;
import app.databinding.EmojiHeaderBinding2;
import app.databinding.ToggleCardBinding;
import app.databinding.MatchCenterBinding;
import app.databinding.NotificationItemBinding2;
import app.databinding.StatsItemBinding;
import app.databinding.ToolbarWebBinding;
import app.databinding.FollowToggleBinding;
import app.databinding.NotificationSettingBinding;
import app.databinding.SquadItemBinding5;
import app.databinding.FormBinding;
import app.databinding.ProgressListBinding3;
import app.databinding.CommentItemBindingImpl;
import app.databinding.SquadItemBindingImpl;
import app.databinding.VideoBindingImpl;
import app.databinding.AppBarLayoutBinding;
import app.databinding.WebAppBarBinding;
import app.databinding.WebProgressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup goes through the static layoutIdIndex, and the class holds no other state, so any
 * instance gives the same answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by a local index from 1 to 99 that names a case in one of the
   * two group methods. A key that was never put reads back as 0 from SparseIntArray.get, which is
   * why no layout takes index 0 and why callers test for a value above 0.
   */
  private static final SparseIntArray layoutIdIndex = new SparseIntArray(98);

  static {
    // Each index must be unique and must equal the case number that builds that layout's binding;
    // the order of the puts does not matter. If two layouts shared one index, both keys would
    // reach the same case, and that case accepts only one layout's tag, so the other layout's
    // views would throw.
    layoutIdIndex.put(R.layout.activity_fill_membership_form, 1);
    layoutIdIndex.put(R.layout.activity_gif_creator, 2);
    layoutIdIndex.put(R.layout.activity_gif_preview, 3);
    layoutIdIndex.put(R.layout.activity_gif_recorder, 4);
    layoutIdIndex.put(R.layout.activity_glued_in, 5);
    layoutIdIndex.put(R.layout.activity_main, 6);
    layoutIdIndex.put(R.layout.activity_membership_payment_gateway, 7);
    layoutIdIndex.put(R.layout.activity_my_gif_screen, 8);
    layoutIdIndex.put(R.layout.activity_notification_settings, 9);
    layoutIdIndex.put(R.layout.activity_player_of_week, 10);
    layoutIdIndex.put(R.layout.activity_predictor, 11);
    layoutIdIndex.put(R.layout.activity_profile, 12);
    layoutIdIndex.put(R.layout.activity_splash, 13);
    layoutIdIndex.put(R.layout.activity_splash_screen, 14);
    layoutIdIndex.put(R.layout.approved_gif_row_item, 15);
    layoutIdIndex.put(R.layout.approved_mi_gif_row_item, 16);
    layoutIdIndex.put(R.layout.asset_data_item, 17);
    layoutIdIndex.put(R.layout.asset_data_layout, 18);
    layoutIdIndex.put(R.layout.banners_layout, 19);
    layoutIdIndex.put(R.layout.campaign_alert_layout, 20);
    layoutIdIndex.put(R.layout.congratulations_layout, 21);
    layoutIdIndex.put(R.layout.dialog_change_address, 22);
    layoutIdIndex.put(R.layout.dialog_change_password, 23);
    layoutIdIndex.put(R.layout.dialog_paltan_play, 24);
    layoutIdIndex.put(R.layout.dialog_size_chart, 25);
    layoutIdIndex.put(R.layout.dialog_terms_and_condition, 26);
    layoutIdIndex.put(R.layout.dialog_useraccount_delete, 27);
    layoutIdIndex.put(R.layout.dialog_useraccount_restore, 28);
    layoutIdIndex.put(R.layout.each_drawer_item, 29);
    layoutIdIndex.put(R.layout.emoji_detail_header, 30);
    layoutIdIndex.put(R.layout.emoji_detail_item, 31);
    layoutIdIndex.put(R.layout.emoji_item, 32);
    layoutIdIndex.put(R.layout.emoji_sticker_item, 33);
    layoutIdIndex.put(R.layout.emojis_detail, 34);
    layoutIdIndex.put(R.layout.emojis_list, 35);
    layoutIdIndex.put(R.layout.fixtures_listing, 36);
    layoutIdIndex.put(R.layout.fragment_approved_gifs, 37);
    layoutIdIndex.put(R.layout.fragment_buy_membership, 38);
    layoutIdIndex.put(R.layout.fragment_know_more_dialog, 39);
    layoutIdIndex.put(R.layout.fragment_notification_settings, 40);
    layoutIdIndex.put(R.layout.fragment_pending_gifs, 41);
    layoutIdIndex.put(R.layout.fragment_photo_detail, 42);
    layoutIdIndex.put(R.layout.fragment_resend_email, 43);
    layoutIdIndex.put(R.layout.fragment_squad_detail, 44);
    layoutIdIndex.put(R.layout.fragment_try_again_gifs, 45);
    layoutIdIndex.put(R.layout.fragment_update_email_number, 46);
    layoutIdIndex.put(R.layout.home_live_fixtures_item, 47);
    layoutIdIndex.put(R.layout.home_recent_fixtures_item, 48);
    layoutIdIndex.put(R.layout.home_upcoming_fixtures_item, 49);
    layoutIdIndex.put(R.layout.item_slider, 50);
    layoutIdIndex.put(R.layout.landing_page, 51);
    layoutIdIndex.put(R.layout.layout_login, 52);
    layoutIdIndex.put(R.layout.live_fixtures_item, 53);
    layoutIdIndex.put(R.layout.login_page, 54);
    layoutIdIndex.put(R.layout.news_detail_page, 55);
    layoutIdIndex.put(R.layout.news_item, 56);
    layoutIdIndex.put(R.layout.news_listing, 57);
    layoutIdIndex.put(R.layout.notification_header, 58);
    layoutIdIndex.put(R.layout.notification_list, 59);
    layoutIdIndex.put(R.layout.notification_list_header, 60);
    layoutIdIndex.put(R.layout.notification_list_item, 61);
    layoutIdIndex.put(R.layout.notification_settings_item, 62);
    layoutIdIndex.put(R.layout.notification_title_item, 63);
    layoutIdIndex.put(R.layout.pending_gif_row_item, 64);
    layoutIdIndex.put(R.layout.photo_detail_item, 65);
    layoutIdIndex.put(R.layout.photo_gallery_listing, 66);
    layoutIdIndex.put(R.layout.photo_gallery_row, 67);
    layoutIdIndex.put(R.layout.photos_item, 68);
    layoutIdIndex.put(R.layout.photos_listing, 69);
    layoutIdIndex.put(R.layout.re_captcha, 70);
    layoutIdIndex.put(R.layout.recent_fixtures_item, 71);
    layoutIdIndex.put(R.layout.register_user, 72);
    layoutIdIndex.put(R.layout.reply_listing, 73);
    layoutIdIndex.put(R.layout.report_dialog, 74);
    layoutIdIndex.put(R.layout.row_gif_frames_item, 75);
    layoutIdIndex.put(R.layout.row_jersey_item, 76);
    layoutIdIndex.put(R.layout.row_know_more_banner_item, 77);
    layoutIdIndex.put(R.layout.row_know_more_item, 78);
    layoutIdIndex.put(R.layout.row_know_more_thumbnail_item, 79);
    layoutIdIndex.put(R.layout.row_membership_card_item, 80);
    layoutIdIndex.put(R.layout.row_membership_information_item, 81);
    layoutIdIndex.put(R.layout.squad_heading, 82);
    layoutIdIndex.put(R.layout.squad_item, 83);
    layoutIdIndex.put(R.layout.squad_listing, 84);
    layoutIdIndex.put(R.layout.standings_item, 85);
    layoutIdIndex.put(R.layout.standings_listing, 86);
    layoutIdIndex.put(R.layout.stats_fragment, 87);
    layoutIdIndex.put(R.layout.stats_item, 88);
    layoutIdIndex.put(R.layout.team_squad_player_item_layout, 89);
    layoutIdIndex.put(R.layout.team_squad_staff_item_layout, 90);
    layoutIdIndex.put(R.layout.try_again_gif_row_item, 91);
    layoutIdIndex.put(R.layout.upcoming_fixtures_item, 92);
    layoutIdIndex.put(R.layout.user_comment, 93);
    layoutIdIndex.put(R.layout.user_comment_reply, 94);
    layoutIdIndex.put(R.layout.video_detail, 95);
    layoutIdIndex.put(R.layout.videos_item, 96);
    // This is the last index given in name order. The two entries after it fall outside that order
    // and are matched to their cases by number alone.
    layoutIdIndex.put(R.layout.videos_listing, 97);
    // A layout added after web_view (98) takes the next index, and its case goes into
    // createBindingForGroupTwo until index 100; beyond that a new group method is required.
    layoutIdIndex.put(R.layout.web_view, 98);
    // the drawer's row (DrawerMenuAdapter inflates item_drawer_list), bound as each_drawer_item is
    layoutIdIndex.put(R.layout.item_drawer_list, 99);
  }

  /**
   * Builds the binding for local indices 1 to 50, the ones for which (index - 1) / 50 is 0 in
   * getDataBinder. Each case accepts exactly one tag, the layout name wrapped as
   * "layout/<name>_0", and constructs its binding class on the view. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received, so a view inflated from a
   * different layout cannot quietly get the wrong binding. An index with no case here falls out of
   * the switch and yields null.
   */
  private final ViewDataBinding createBindingForGroupOne(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // localizedLayoutId comes from layoutIdIndex, never the raw R.layout id, so the case labels
    // are the small numbers assigned in the static block.
    switch (localizedLayoutId) {
      // Example: R.layout.activity_fill_membership_form maps to 1, so a root view tagged
      // "layout/activity_fill_membership_form_0" gets a JerseyFormBinding. The same index with the
      // tag "layout/activity_main_0" reaches the throw below.
      case  1: {
        // The literal comes first in equals, so the comparison works on any tag object; a
        // non-String tag just fails to match and goes to the throw.
        if ("layout/activity_fill_membership_form_0".equals(tag)) {
          // The binding is constructed directly on the given component and view, and this mapper
          // keeps no reference to it afterwards.
          return new JerseyFormBinding(bindingComponent, view);
        }
        // Throwing rather than returning null keeps a mismatched view from being treated as a
        // layout with no binding. The message carries the received tag, which shows which layout
        // the view actually came from.
        throw new IllegalArgumentException("The tag for activity_fill_membership_form is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_gif_creator_0".equals(tag)) {
          return new ActivityGifCreatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gif_creator is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_gif_preview_0".equals(tag)) {
          return new AppBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gif_preview is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_gif_recorder_0".equals(tag)) {
          return new PlayerScreenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gif_recorder is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_glued_in_0".equals(tag)) {
          return new FrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glued_in is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_main_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_membership_payment_gateway_0".equals(tag)) {
          return new WebPageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_payment_gateway is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_my_gif_screen_0".equals(tag)) {
          return new HomeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gif_screen is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ToolbarNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_player_of_week_0".equals(tag)) {
          return new WebAppBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_of_week is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_predictor_0".equals(tag)) {
          return new ToolbarWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_predictor is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new VideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new FullscreenVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/approved_gif_row_item_0".equals(tag)) {
          return new GifListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for approved_gif_row_item is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/approved_mi_gif_row_item_0".equals(tag)) {
          return new GifItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for approved_mi_gif_row_item is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/asset_data_item_0".equals(tag)) {
          return new ReactionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for asset_data_item is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/asset_data_layout_0".equals(tag)) {
          return new FragmentAssetDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for asset_data_layout is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/banners_layout_0".equals(tag)) {
          return new BannerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banners_layout is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/campaign_alert_layout_0".equals(tag)) {
          return new CampaignBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_alert_layout is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/congratulations_layout_0".equals(tag)) {
          return new MatchDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for congratulations_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_change_address_0".equals(tag)) {
          return new ActionPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_address is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_change_password_0".equals(tag)) {
          return new ProfileFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_paltan_play_0".equals(tag)) {
          return new ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paltan_play is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_size_chart_0".equals(tag)) {
          return new WebPageActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_size_chart is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_terms_and_condition_0".equals(tag)) {
          return new DialogTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms_and_condition is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_useraccount_delete_0".equals(tag)) {
          return new SettingsToggleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_useraccount_delete is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_useraccount_restore_0".equals(tag)) {
          return new ItemActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_useraccount_restore is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/each_drawer_item_0".equals(tag)) {
          return new DrawerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for each_drawer_item is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/emoji_detail_header_0".equals(tag)) {
          return new EmojiHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_detail_header is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/emoji_detail_item_0".equals(tag)) {
          return new EmojiItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_detail_item is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/emoji_item_0".equals(tag)) {
          return new EmojiItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/emoji_sticker_item_0".equals(tag)) {
          return new EmojiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_sticker_item is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/emojis_detail_0".equals(tag)) {
          return new FrameProgressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emojis_detail is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/emojis_list_0".equals(tag)) {
          return new MatchCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emojis_list is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fixtures_listing_0".equals(tag)) {
          return new FollowToggleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fixtures_listing is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_approved_gifs_0".equals(tag)) {
          return new ProgressListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approved_gifs is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_buy_membership_0".equals(tag)) {
          return new ContentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_membership is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_know_more_dialog_0".equals(tag)) {
          return new CardListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_know_more_dialog is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_pending_gifs_0".equals(tag)) {
          return new ProgressRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_gifs is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_photo_detail_0".equals(tag)) {
          return new RecyclerFabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_detail is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_resend_email_0".equals(tag)) {
          return new FragmentResendEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resend_email is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_squad_detail_0".equals(tag)) {
          return new FragmentZenreTroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_squad_detail is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_try_again_gifs_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_again_gifs is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_update_email_number_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_email_number is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/home_live_fixtures_item_0".equals(tag)) {
          return new MatchItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_live_fixtures_item is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/home_recent_fixtures_item_0".equals(tag)) {
          return new HomeMatchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recent_fixtures_item is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/home_upcoming_fixtures_item_0".equals(tag)) {
          return new HomeMatchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_upcoming_fixtures_item is invalid. Received: " + tag);
      }
      // Index 50 is the last one for which (index - 1) / 50 equals 0; index 51 already goes to
      // createBindingForGroupTwo.
      case  50: {
        if ("layout/item_slider_0".equals(tag)) {
          return new ImageFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_slider is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this switch. getDataBinder sends only 1 to 50
    // here, and each of those has a case.
    return null;
  }

  /**
   * Uses the same tag-checked construction as createBindingForGroupOne, for local indices 51 to
   * 99, which getDataBinder selects when (index - 1) / 50 is 1.
   */
  private final ViewDataBinding createBindingForGroupTwo(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases run from 51 to 99 with no gap, so every index currently in layoutIdIndex that
    // routes here finds a case.
    switch (localizedLayoutId) {
      // Example: landing_page is put at 51, and (51 - 1) / 50 = 1 sends it here rather than to
      // group one.
      case  51: {
        if ("layout/landing_page_0".equals(tag)) {
          return new LandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for landing_page is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/layout_login_0".equals(tag)) {
          return new FrameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/live_fixtures_item_0".equals(tag)) {
          return new MatchCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_fixtures_item is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/login_page_0".equals(tag)) {
          return new OtpFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_page is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/news_detail_page_0".equals(tag)) {
          return new PostDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_page is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/news_item_0".equals(tag)) {
          return new NewsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/news_listing_0".equals(tag)) {
          return new RefreshListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_listing is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/notification_header_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_header is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/notification_list_0".equals(tag)) {
          return new MatchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new EmojiHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/notification_settings_item_0".equals(tag)) {
          return new NotificationSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_settings_item is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/notification_title_item_0".equals(tag)) {
          return new CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_title_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/pending_gif_row_item_0".equals(tag)) {
          return new GifPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pending_gif_row_item is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/photo_detail_item_0".equals(tag)) {
          return new PhotoGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_item is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/photo_gallery_listing_0".equals(tag)) {
          return new PostDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_listing is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/photo_gallery_row_0".equals(tag)) {
          return new PhotoGalleryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_row is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/photos_item_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photos_item is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/photos_listing_0".equals(tag)) {
          return new PhotosListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photos_listing is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/re_captcha_0".equals(tag)) {
          return new WebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for re_captcha is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/recent_fixtures_item_0".equals(tag)) {
          return new MatchItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recent_fixtures_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/register_user_0".equals(tag)) {
          return new FormFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for register_user is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/reply_listing_0".equals(tag)) {
          return new CommentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reply_listing is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/report_dialog_0".equals(tag)) {
          return new ReportSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_dialog is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/row_gif_frames_item_0".equals(tag)) {
          return new GifFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_gif_frames_item is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/row_jersey_item_0".equals(tag)) {
          return new JerseyDetailsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_jersey_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/row_know_more_banner_item_0".equals(tag)) {
          return new KnowMoreBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_know_more_banner_item is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/row_know_more_item_0".equals(tag)) {
          return new KnowMoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_know_more_item is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/row_know_more_thumbnail_item_0".equals(tag)) {
          return new RowKnowMoreThumbnailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_know_more_thumbnail_item is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/row_membership_card_item_0".equals(tag)) {
          return new MembershipCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_membership_card_item is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/row_membership_information_item_0".equals(tag)) {
          return new MembershipItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_membership_information_item is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/squad_heading_0".equals(tag)) {
          return new SquadHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for squad_heading is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/squad_item_0".equals(tag)) {
          return new SquadItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for squad_item is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/squad_listing_0".equals(tag)) {
          return new HomeHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for squad_listing is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/standings_item_0".equals(tag)) {
          return new StandingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for standings_item is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/standings_listing_0".equals(tag)) {
          return new SettingsSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for standings_listing is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/stats_fragment_0".equals(tag)) {
          return new ToggleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stats_fragment is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/stats_item_0".equals(tag)) {
          return new StatsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stats_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/team_squad_player_item_layout_0".equals(tag)) {
          return new SquadItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_squad_player_item_layout is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/team_squad_staff_item_layout_0".equals(tag)) {
          return new SquadItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for team_squad_staff_item_layout is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/try_again_gif_row_item_0".equals(tag)) {
          return new GifCaptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for try_again_gif_row_item is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/upcoming_fixtures_item_0".equals(tag)) {
          return new MatchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_fixtures_item is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/user_comment_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_comment is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/user_comment_reply_0".equals(tag)) {
          return new CommentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_comment_reply is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/video_detail_0".equals(tag)) {
          return new VideoDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_detail is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/videos_item_0".equals(tag)) {
          return new VideoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for videos_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/videos_listing_0".equals(tag)) {
          return new RefreshableListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for videos_listing is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/web_view_0".equals(tag)) {
          return new WebProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
      }
      // Shares DrawerItemBinding2 with case 29 in group one. Each case accepts only its own
      // layout's tag, so a view tagged "layout/each_drawer_item_0" is bound through index 29 and
      // one tagged "layout/item_drawer_list_0" through index 99, and neither tag passes the other
      // case.
      case  99: {
        if ("layout/item_drawer_list_0".equals(tag)) {
          return new DrawerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 99. getDataBinder would send 100 here if it
    // were added to layoutIdIndex without a matching case, and it would then end in null.
    return null;
  }

  /**
   * Layout id for a root tag "layout/<name>_0", or 0 when the tag names no layout indexed here. The
   * name is looked up in R.layout, and the id counts only if layoutIdIndex holds it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag that lacks either end cannot name a root layout here, so it is answered with 0 before
    // any reflection runs; a null tag also stops here.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Only the reflective lookup is guarded. Any tag that passes the checks above is at least 9
    // characters long, so the substring bounds below are always valid.
    try {
      // substring(7, length - 2) strips the 7-character "layout/" and the 2-character "_0", so
      // "layout/news_item_0" becomes "news_item". getField finds the public field of that name in
      // R.layout, and getInt(null) reads it because the field is static and needs no instance.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The name can belong to a real layout that has no entry in layoutIdIndex; get then yields
      // 0, and so does this method. For news_item the index is 56, which is above 0, so its layout
      // id comes back.
      return layoutIdIndex.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name R.layout lacks, and IllegalAccessException both extend
      // ReflectiveOperationException. Either gives 0, the same answer as for an unindexed layout.
      return 0;
    }
  }

  /** Name of a binding variable id, read from the BR constants; null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns only public fields, inherited ones included, in no particular order. The
    // loop scans them on every call, so its cost grows with the number of BR constants.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // The type check skips any non-int field, so getInt is only called where the type fits.
        // The first int field holding localId wins, so two constants sharing a value resolve to
        // whichever one getFields lists first.
        if (field.getType() == int.class && field.getInt(null) == localId) {
          // The field's declared name is the answer. If BR declared an int field named item
          // holding 3, an argument of 3 would return "item".
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole search with null instead of moving on to the next
        // field.
        return null;
      }
    }
    // Reached when no int field holds localId, which is also the result when BR declares no such
    // fields at all.
    return null;
  }

  /**
   * Returns the other mappers the data binding runtime should combine with this one; here that is
   * the single base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list is built on every call, so a caller
    // may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the runtime also consult the androidx base adapters mapper for layout and variable ids
    // that this table does not hold.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry for a single root view. It translates layoutId to its local index, requires a tag
   * on the view, and dispatches to the group method that covers that index. A layoutId not in
   * layoutIdIndex gives null without the view being examined, while an indexed one either yields
   * its binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so 0 here means the layout has no binding in
    // this mapper.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so views of unindexed layouts never need to
      // carry one.
      final Object tag = view.getTag();
      // Checking once here keeps a null tag from reaching the group methods, where every equals
      // test would fail and the case would throw IllegalArgumentException reporting "Received:
      // null".
      if(tag == null) {
        // Fails at once for an indexed layout whose root view carries no tag, because no case
        // could match it.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      int index = (localizedLayoutId - 1) / 50;
      // Example: index 50 gives 49 / 50 = 0 and goes to group one; index 51 gives 50 / 50 = 1 and
      // goes to group two; index 99 gives 98 / 50 = 1. Subtracting one before the integer division
      // keeps each multiple of 50 in the lower group, and an index of 101 would give 2, which no
      // case here handles.
      switch(index) {
        case 0: {
          return createBindingForGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutIdIndex has no entry for layoutId, or when the division yields neither 0
    // nor 1.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views, with the tag read from the
   * first one. A null or empty array yields null, and an indexed layout whose first view is
   * untagged throws. Every other path, indexed or not, returns null, so this overload constructs
   * no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Follows the same rule as the single-view overload: 0 means the layout is absent from
    // layoutIdIndex.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unindexed layouts and for indexed ones whose first view has a tag.
    return null;
  }
}
