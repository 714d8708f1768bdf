/*
 * Maps feed layout resource ids to generated binding classes for Android data binding. A static
 * table turns each layout id from FeedLayout into a local index from 1 to 35. The single-view
 * getDataBinder switches on that index, checks the root view's tag against the exact expected
 * layout tag and builds the matching binding, throwing when the tag is missing or wrong. Ids
 * absent from the table yield null, and the array variant returns null whenever it does not throw.
 * collectDependencies supplies the mappers of the other modules.
 */
package com.miriria.feed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.PlusSawFeedCoachMarkBindingImpl;
import databinding.PlusSawFeedCommentBottomSheetLayoutBindingImpl;
import databinding.PlusSawFeedCommentItemBindingImpl;
import databinding.PlusSawFeedCommentReplyItemBindingImpl;
import databinding.PlusSawFeedEditCommentLayoutBindingImpl;
import databinding.PlusSawFeedExoplayerControlNewViewBindingImpl;
import databinding.PlusSawFeedExoplayerControlViewBindingImpl;
import databinding.PlusSawFeedFullPlayerBindingImpl;
import databinding.PlusSawFeedLayoutCommentBindingImpl;
import databinding.PlusSawFeedLayoutFeedBindingImpl;
import databinding.PlusSawFeedLayoutTimelineBindingImpl;
import databinding.PlusSawFeedMoreBlockLayoutBindingImpl;
import databinding.PlusSawFeedMoreOptionContentBindingImpl;
import databinding.PlusSawFeedMoreOptionSheetBindingImpl;
import databinding.PlusSawFeedNativeAdsVerticalBindingImpl;
import databinding.PlusSawFeedPlayerFragmentBindingImpl;
import databinding.PlusSawFeedPlayerSquareFragmentPlayerBindingImpl;
import databinding.PlusSawFeedReportCommentDialogBindingImpl;
import databinding.PlusSawFeedReportCommentOptionItemBindingImpl;
import databinding.PlusSawFeedReportDataItemBindingImpl;
import databinding.PlusSawFeedRowNativeAdsBindingImpl;
import databinding.PlusSawFeedShoppableViewBindingImpl;
import databinding.PlusSawFeedSquareFragmentPlayerBindingImpl;
import databinding.PlusSawFeedTimelineVideoItemBindingImpl;
import databinding.PlusSawFeedToolBarBindingImpl;
import databinding.PlusSawFeedTopProfileItemBindingImpl;
import databinding.PlusSawFeedTopVideoItemBindingImpl;
import databinding.PlusSawFeedVerticalCommentItemBindingImpl;
import databinding.PlusSawFeedVerticalCommentReplyItemBindingImpl;
import databinding.PlusSawFeedVerticalFeedFragmentBindingImpl;
import databinding.PlusSawFeedVerticalTimelineActivityBindingImpl;
import databinding.PlusSawFeedVideoDetailLayoutBindingImpl;
import databinding.PlusSawFeedVideoDetailsBindingImpl;
import databinding.PlusSawFeedVideoItemBindingImpl;
import databinding.PlusSawFeedVideoItemBindingLandImpl;
import databinding.PlusSawFeedVideoReportSheetBindingImpl;

import java.util.ArrayList;
import java.util.List;

import resources.FeedLayout;

import util.StringConcat;

/**
 * Holds no instance state. Every constant and the lookup table are static, so all instances behave
 * alike and the table is filled once, when the class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run densely from 1 to 35 in alphabetical order of the layout names. 0 stays
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a
   * layout outside this module. Adding a layout takes a new constant, a put in the static block
   * and a case in the switch.
   */
  private static final int LAYOUT_PLUSSAWFEEDCOACHMARK = 1;

  private static final int LAYOUT_PLUSSAWFEEDCOMMENTBOTTOMSHEETLAYOUT = 2;

  private static final int LAYOUT_PLUSSAWFEEDCOMMENTITEM = 3;

  private static final int LAYOUT_PLUSSAWFEEDCOMMENTREPLYITEM = 4;

  private static final int LAYOUT_PLUSSAWFEEDEDITCOMMENTLAYOUT = 5;

  private static final int LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLNEWVIEW = 6;

  private static final int LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLVIEW = 7;

  private static final int LAYOUT_PLUSSAWFEEDFULLPLAYER = 8;

  private static final int LAYOUT_PLUSSAWFEEDLAYOUTCOMMENT = 9;

  private static final int LAYOUT_PLUSSAWFEEDLAYOUTFEED = 10;

  private static final int LAYOUT_PLUSSAWFEEDLAYOUTTIMELINE = 11;

  private static final int LAYOUT_PLUSSAWFEEDMOREBLOCKLAYOUT = 12;

  private static final int LAYOUT_PLUSSAWFEEDMOREOPTIONCONTENT = 13;

  private static final int LAYOUT_PLUSSAWFEEDMOREOPTIONSHEET = 14;

  private static final int LAYOUT_PLUSSAWFEEDNATIVEADSVERTICAL = 15;

  private static final int LAYOUT_PLUSSAWFEEDPLAYERFRAGMENT = 16;

  private static final int LAYOUT_PLUSSAWFEEDPLAYERSQUAREFRAGMENTPLAYER = 17;

  private static final int LAYOUT_PLUSSAWFEEDREPORTCOMMENTDIALOG = 18;

  private static final int LAYOUT_PLUSSAWFEEDREPORTCOMMENTOPTIONITEM = 19;

  private static final int LAYOUT_PLUSSAWFEEDREPORTDATAITEM = 20;

  private static final int LAYOUT_PLUSSAWFEEDROWNATIVEADS = 21;

  private static final int LAYOUT_PLUSSAWFEEDSHOPPABLEVIEW = 22;

  private static final int LAYOUT_PLUSSAWFEEDSQUAREFRAGMENTPLAYER = 23;

  private static final int LAYOUT_PLUSSAWFEEDTIMELINEVIDEOITEM = 24;

  private static final int LAYOUT_PLUSSAWFEEDTOOLBAR = 25;

  private static final int LAYOUT_PLUSSAWFEEDTOPPROFILEITEM = 26;

  private static final int LAYOUT_PLUSSAWFEEDTOPVIDEOITEM = 27;

  private static final int LAYOUT_PLUSSAWFEEDVERTICALCOMMENTITEM = 28;

  private static final int LAYOUT_PLUSSAWFEEDVERTICALCOMMENTREPLYITEM = 29;

  private static final int LAYOUT_PLUSSAWFEEDVERTICALFEEDFRAGMENT = 30;

  private static final int LAYOUT_PLUSSAWFEEDVERTICALTIMELINEACTIVITY = 31;

  private static final int LAYOUT_PLUSSAWFEEDVIDEODETAILLAYOUT = 32;

  private static final int LAYOUT_PLUSSAWFEEDVIDEODETAILS = 33;

  /**
   * One index serves both the portrait and the landscape variant of this layout; the tag, not the
   * index, picks which binding class is built.
   */
  private static final int LAYOUT_PLUSSAWFEEDVIDEOITEM = 34;

  /**
   * The highest index, 35, equals both the number of constants and the initial capacity given to
   * the lookup table.
   */
  private static final int LAYOUT_PLUSSAWFEEDVIDEOREPORTSHEET = 35;

  // Maps resource layout ids to the local indices used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once during class initialization, so the table is full before any getDataBinder call.
    // SparseIntArray.put replaces the value for an existing key, so if two FeedLayout ids were
    // equal the later put would win and the earlier layout could not be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_coach_mark, LAYOUT_PLUSSAWFEEDCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_comment_bottom_sheet_layout, LAYOUT_PLUSSAWFEEDCOMMENTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_comment_item, LAYOUT_PLUSSAWFEEDCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_comment_reply_item, LAYOUT_PLUSSAWFEEDCOMMENTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_edit_comment_layout, LAYOUT_PLUSSAWFEEDEDITCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_exoplayer_control_new_view, LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLNEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_exoplayer_control_view, LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_full_player, LAYOUT_PLUSSAWFEEDFULLPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_layout_comment, LAYOUT_PLUSSAWFEEDLAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_layout_feed, LAYOUT_PLUSSAWFEEDLAYOUTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_layout_timeline, LAYOUT_PLUSSAWFEEDLAYOUTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_more_block_layout, LAYOUT_PLUSSAWFEEDMOREBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_more_option_content, LAYOUT_PLUSSAWFEEDMOREOPTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_more_option_sheet, LAYOUT_PLUSSAWFEEDMOREOPTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_native_ads_vertical, LAYOUT_PLUSSAWFEEDNATIVEADSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_player_fragment, LAYOUT_PLUSSAWFEEDPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_player_square_fragment_player, LAYOUT_PLUSSAWFEEDPLAYERSQUAREFRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_report_comment_dialog, LAYOUT_PLUSSAWFEEDREPORTCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_report_comment_option_item, LAYOUT_PLUSSAWFEEDREPORTCOMMENTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_report_data_item, LAYOUT_PLUSSAWFEEDREPORTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_row_native_ads, LAYOUT_PLUSSAWFEEDROWNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_shoppable_view, LAYOUT_PLUSSAWFEEDSHOPPABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_square_fragment_player, LAYOUT_PLUSSAWFEEDSQUAREFRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_timeline_video_item, LAYOUT_PLUSSAWFEEDTIMELINEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_tool_bar, LAYOUT_PLUSSAWFEEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_top_profile_item, LAYOUT_PLUSSAWFEEDTOPPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_top_video_item, LAYOUT_PLUSSAWFEEDTOPVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_vertical_comment_item, LAYOUT_PLUSSAWFEEDVERTICALCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_vertical_comment_reply_item, LAYOUT_PLUSSAWFEEDVERTICALCOMMENTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_vertical_feed_fragment, LAYOUT_PLUSSAWFEEDVERTICALFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_vertical_timeline_activity, LAYOUT_PLUSSAWFEEDVERTICALTIMELINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_video_detail_layout, LAYOUT_PLUSSAWFEEDVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_video_details, LAYOUT_PLUSSAWFEEDVIDEODETAILS);
    // The video item layout is put only once, because its landscape variant shares the same
    // resource id and is told apart later by its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_video_item, LAYOUT_PLUSSAWFEEDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeedLayout.plus_saw_feed_video_report_sheet, LAYOUT_PLUSSAWFEEDVIDEOREPORTSHEET);
  }

  /**
   * Returns a new list of newly created mapper instances on every call; nothing is cached in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below. The list includes
    // com.miriria.domain.DataBinderMapperImpl, whose layout table has no entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base adapters mapper comes first, followed by the mappers of the app's other modules,
    // each built with its no-argument constructor.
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
   * Resolves one root view to a binding through three gates: the id must be in this module's
   * table, the view must carry a tag, and the tag must equal the expected tag for that layout. For
   * example, an id equal to FeedLayout.plus_saw_feed_tool_bar looks up index 25 and enters the
   * LAYOUT_PLUSSAWFEEDTOOLBAR case. With the tag layout/plus_saw_feed_tool_bar_0 it returns a new
   * PlusSawFeedToolBarBindingImpl built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads back as 0, so ids of other modules' layouts skip every
    // check below and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts; a view passed with an id not in the table
      // is not inspected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected with a plain RuntimeException before the switch, so no case needs
        // its own null check.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so an index with no matching case would leave the switch and
      // return null. Each case either returns a new binding or throws, so no case falls through
      // into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_PLUSSAWFEEDCOACHMARK: {
          // Calling equals on the literal compares a tag of any type without a cast. A non-String
          // tag, or the tag of another layout, fails the test. For example, a view tagged
          // layout/plus_saw_feed_comment_item_0 but passed with the coach mark id reaches the
          // throw below.
          if("layout/plus_saw_feed_coach_mark_0".equals(tag)) {
            return new PlusSawFeedCoachMarkBindingImpl(component, view);
          }
          // The received tag is passed into the message, so a view inflated from the wrong layout
          // can be identified from the exception.
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_coach_mark is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDCOMMENTBOTTOMSHEETLAYOUT: {
          if("layout/plus_saw_feed_comment_bottom_sheet_layout_0".equals(tag)) {
            return new PlusSawFeedCommentBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_comment_bottom_sheet_layout is invalid. Received: ", tag));
        }
        // This comment item and the vertical comment item at index 28 are separate layouts with
        // separate ids, tags and binding classes; comparing the full tag string keeps them apart.
        case  LAYOUT_PLUSSAWFEEDCOMMENTITEM: {
          if("layout/plus_saw_feed_comment_item_0".equals(tag)) {
            return new PlusSawFeedCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_comment_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDCOMMENTREPLYITEM: {
          if("layout/plus_saw_feed_comment_reply_item_0".equals(tag)) {
            return new PlusSawFeedCommentReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_comment_reply_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDEDITCOMMENTLAYOUT: {
          if("layout/plus_saw_feed_edit_comment_layout_0".equals(tag)) {
            return new PlusSawFeedEditCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_edit_comment_layout is invalid. Received: ", tag));
        }
        // The two exoplayer control layouts differ only by "new" in their names, and each case
        // accepts only its own tag.
        case  LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLNEWVIEW: {
          if("layout/plus_saw_feed_exoplayer_control_new_view_0".equals(tag)) {
            return new PlusSawFeedExoplayerControlNewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_exoplayer_control_new_view is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDEXOPLAYERCONTROLVIEW: {
          if("layout/plus_saw_feed_exoplayer_control_view_0".equals(tag)) {
            return new PlusSawFeedExoplayerControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_exoplayer_control_view is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDFULLPLAYER: {
          if("layout/plus_saw_feed_full_player_0".equals(tag)) {
            return new PlusSawFeedFullPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_full_player is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDLAYOUTCOMMENT: {
          if("layout/plus_saw_feed_layout_comment_0".equals(tag)) {
            return new PlusSawFeedLayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_layout_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDLAYOUTFEED: {
          if("layout/plus_saw_feed_layout_feed_0".equals(tag)) {
            return new PlusSawFeedLayoutFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_layout_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDLAYOUTTIMELINE: {
          if("layout/plus_saw_feed_layout_timeline_0".equals(tag)) {
            return new PlusSawFeedLayoutTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_layout_timeline is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDMOREBLOCKLAYOUT: {
          if("layout/plus_saw_feed_more_block_layout_0".equals(tag)) {
            return new PlusSawFeedMoreBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_more_block_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDMOREOPTIONCONTENT: {
          if("layout/plus_saw_feed_more_option_content_0".equals(tag)) {
            return new PlusSawFeedMoreOptionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_more_option_content is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDMOREOPTIONSHEET: {
          if("layout/plus_saw_feed_more_option_sheet_0".equals(tag)) {
            return new PlusSawFeedMoreOptionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_more_option_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDNATIVEADSVERTICAL: {
          if("layout/plus_saw_feed_native_ads_vertical_0".equals(tag)) {
            return new PlusSawFeedNativeAdsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_native_ads_vertical is invalid. Received: ", tag));
        }
        // Three player layouts have close names: player_fragment (16),
        // player_square_fragment_player (17) and square_fragment_player (23). Each case tests only
        // its own full tag, so the others' tags are rejected.
        case  LAYOUT_PLUSSAWFEEDPLAYERFRAGMENT: {
          if("layout/plus_saw_feed_player_fragment_0".equals(tag)) {
            return new PlusSawFeedPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_player_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDPLAYERSQUAREFRAGMENTPLAYER: {
          if("layout/plus_saw_feed_player_square_fragment_player_0".equals(tag)) {
            return new PlusSawFeedPlayerSquareFragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_player_square_fragment_player is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDREPORTCOMMENTDIALOG: {
          if("layout/plus_saw_feed_report_comment_dialog_0".equals(tag)) {
            return new PlusSawFeedReportCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_report_comment_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDREPORTCOMMENTOPTIONITEM: {
          if("layout/plus_saw_feed_report_comment_option_item_0".equals(tag)) {
            return new PlusSawFeedReportCommentOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_report_comment_option_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDREPORTDATAITEM: {
          if("layout/plus_saw_feed_report_data_item_0".equals(tag)) {
            return new PlusSawFeedReportDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_report_data_item is invalid. Received: ", tag));
        }
        // Row native ads (21) and native ads vertical (15) are distinct layouts, and a tag for one
        // throws in the other's case.
        case  LAYOUT_PLUSSAWFEEDROWNATIVEADS: {
          if("layout/plus_saw_feed_row_native_ads_0".equals(tag)) {
            return new PlusSawFeedRowNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_row_native_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDSHOPPABLEVIEW: {
          if("layout/plus_saw_feed_shoppable_view_0".equals(tag)) {
            return new PlusSawFeedShoppableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_shoppable_view is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDSQUAREFRAGMENTPLAYER: {
          if("layout/plus_saw_feed_square_fragment_player_0".equals(tag)) {
            return new PlusSawFeedSquareFragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_square_fragment_player is invalid. Received: ", tag));
        }
        // The timeline video item (24) is distinct from layout timeline (11) and vertical timeline
        // activity (31); each has its own tag and binding class.
        case  LAYOUT_PLUSSAWFEEDTIMELINEVIDEOITEM: {
          if("layout/plus_saw_feed_timeline_video_item_0".equals(tag)) {
            return new PlusSawFeedTimelineVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_timeline_video_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDTOOLBAR: {
          if("layout/plus_saw_feed_tool_bar_0".equals(tag)) {
            return new PlusSawFeedToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_tool_bar is invalid. Received: ", tag));
        }
        // Top profile item (26) and top video item (27) follow the same single-tag pattern. The _0
        // suffix is part of the exact string compared.
        case  LAYOUT_PLUSSAWFEEDTOPPROFILEITEM: {
          if("layout/plus_saw_feed_top_profile_item_0".equals(tag)) {
            return new PlusSawFeedTopProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_top_profile_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDTOPVIDEOITEM: {
          if("layout/plus_saw_feed_top_video_item_0".equals(tag)) {
            return new PlusSawFeedTopVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_top_video_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDVERTICALCOMMENTITEM: {
          if("layout/plus_saw_feed_vertical_comment_item_0".equals(tag)) {
            return new PlusSawFeedVerticalCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_vertical_comment_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDVERTICALCOMMENTREPLYITEM: {
          if("layout/plus_saw_feed_vertical_comment_reply_item_0".equals(tag)) {
            return new PlusSawFeedVerticalCommentReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_vertical_comment_reply_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDVERTICALFEEDFRAGMENT: {
          if("layout/plus_saw_feed_vertical_feed_fragment_0".equals(tag)) {
            return new PlusSawFeedVerticalFeedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_vertical_feed_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDVERTICALTIMELINEACTIVITY: {
          if("layout/plus_saw_feed_vertical_timeline_activity_0".equals(tag)) {
            return new PlusSawFeedVerticalTimelineActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_vertical_timeline_activity is invalid. Received: ", tag));
        }
        // The video detail layout (32) and video details (33) are distinct layouts; a tag for one
        // is rejected by the other's case.
        case  LAYOUT_PLUSSAWFEEDVIDEODETAILLAYOUT: {
          if("layout/plus_saw_feed_video_detail_layout_0".equals(tag)) {
            return new PlusSawFeedVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_video_detail_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PLUSSAWFEEDVIDEODETAILS: {
          if("layout/plus_saw_feed_video_details_0".equals(tag)) {
            return new PlusSawFeedVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_video_details is invalid. Received: ", tag));
        }
        // This is the only case with two accepted tags. The portrait tag is tested first, then the
        // layout-land tag, and both variants arrive through the same resource id and index 34.
        case  LAYOUT_PLUSSAWFEEDVIDEOITEM: {
          if("layout/plus_saw_feed_video_item_0".equals(tag)) {
            return new PlusSawFeedVideoItemBindingImpl(component, view);
          }
          // landscape variant of the same layout
          if("layout-land/plus_saw_feed_video_item_0".equals(tag)) {
            // The land variant has its own binding class but is returned as the same
            // ViewDataBinding type as the portrait one.
            return new PlusSawFeedVideoItemBindingLandImpl(component, view);
          }
          // Reached when the tag matches neither variant; the message names only the base layout.
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_video_item is invalid. Received: ", tag));
        }
        // Last case, index 35. A layout added after it needs its constant, its table entry and a
        // case like this one, or getDataBinder returns null for it.
        case  LAYOUT_PLUSSAWFEEDVIDEOREPORTSHEET: {
          if("layout/plus_saw_feed_video_report_sheet_0".equals(tag)) {
            return new PlusSawFeedVideoReportSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for plus_saw_feed_video_report_sheet is invalid. Received: ", tag));
        }
      }
    }
    // Result for any id not in the lookup table; no tag is read on this path.
    return null;
  }

  /**
   * Variant for several root views. It applies the same id lookup and null-tag check as the
   * single-view method, using only the first view, but it has no switch, so every call that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot go out of bounds; null or empty arrays
    // return null whatever the layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for an id in the table with a tagged first view, the result here is null.
    return null;
  }
}
