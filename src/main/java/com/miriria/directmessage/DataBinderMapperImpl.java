/*
 * Maps this module's eight bound layouts to their generated binding classes. layoutIds translates
 * a layout resource id into a local index from 1 to 8. getDataBinder switches on that index,
 * checks that the view's tag is the exact expected layout string, and constructs the matching
 * binding. Ids that are not in the map give index 0 and return null, so the ten mappers from
 * collectDependencies can handle them instead. getDataBinderForViews only validates the first
 * view's tag and then returns null.
 */
package com.miriria.directmessage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import qa.DmBindingIds;

import sa.FragmentChatBinding;
import sa.FragmentMessageListBinding;
import sa.MiririaDmReportUserDialogBinding;
import sa.MiririaDmReportUserOptionItemBinding;
import sa.MiririaItemChatMeBinding;
import sa.MiririaItemChatOtherBinding;
import sa.MiririaMoreSheetBinding;
import sa.MessageListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray layoutIds;

  static {
    // The capacity of 8 matches the eight entries. Indices start at 1 because get returns 0 for an
    // unknown key, and 0 means the layout is not handled here.
    layoutIds = new SparseIntArray(8);
    layoutIds.put(DmBindingIds.fragment_chat, 1);
    layoutIds.put(DmBindingIds.fragment_message_list, 2);
    layoutIds.put(DmBindingIds.miriria_dm_report_user_dialog, 3);
    layoutIds.put(DmBindingIds.miriria_dm_report_user_option_item, 4);
    layoutIds.put(DmBindingIds.miriria_item_chat_me, 5);
    layoutIds.put(DmBindingIds.miriria_item_chat_other, 6);
    layoutIds.put(DmBindingIds.miriria_more_sheet, 7);
    layoutIds.put(DmBindingIds.message_list, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to DmBindingIds.fragment_chat gives 1, while an id from
    // another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper handles, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; since the map only holds the values 1 to 8, every positive
      // index reaches a case.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, so a view whose tag names a different layout
          // throws IllegalArgumentException, and the exception message includes the tag received.
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/miriria_dm_report_user_dialog_0".equals(tag)) {
            return new MiririaDmReportUserDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for miriria_dm_report_user_dialog is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/miriria_dm_report_user_option_item_0".equals(tag)) {
            return new MiririaDmReportUserOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for miriria_dm_report_user_option_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/miriria_item_chat_me_0".equals(tag)) {
            return new MiririaItemChatMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for miriria_item_chat_me is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/miriria_item_chat_other_0".equals(tag)) {
            return new MiririaItemChatOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for miriria_item_chat_other is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/miriria_more_sheet_0".equals(tag)) {
            return new MiririaMoreSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for miriria_more_sheet is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/message_list_0".equals(tag)) {
            return new MessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] view,
      int layoutId) {
    // Guards the view[0] access below.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a valid tag leads to null at the end.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
