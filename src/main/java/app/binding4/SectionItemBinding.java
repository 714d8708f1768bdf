/*
 * Holds typed references to the views of the section item layout, so callers can reach them
 * without repeated lookups. The inflate methods build the view tree, attach it to a parent only if
 * asked, and pass the root to bind. bind looks up thirteen required children one after another and
 * builds the holder only if all of them are found. The first missing child ends the search, and a
 * NullPointerException names its id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SectionItemBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Every argument is required and stored as is; several neighbouring parameters share a type
   * (TextView, Guideline, AppCompatImageView), so callers must keep this exact order or views end
   * up in the wrong fields.
   */
  public SectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineEnd, @NonNull TextView statusText,
      @NonNull View dividerView, @NonNull RecyclerView recyclerList,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.detailText = detailText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.recyclerList = recyclerList;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // separately below.
    View root = inflater.inflate(LayoutIds.sectionItem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so when the chain stops early the message
    // below names exactly that view.
    int id;
    // Lookups run in a fixed order, and each one runs only if every earlier one succeeded, so at
    // most one missing view is ever reported.
    id = ViewIds.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ViewIds.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText != null) {
          id = ViewIds.detailText;
          TextView detailText = ViewBindings.findChildViewById(rootView, id);
          if (detailText != null) {
            id = ViewIds.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart != null) {
              id = ViewIds.guidelineMiddle;
              Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
              if (guidelineMiddle != null) {
                id = ViewIds.guidelineEnd;
                Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                if (guidelineEnd != null) {
                  id = ViewIds.statusText;
                  TextView statusText = ViewBindings.findChildViewById(rootView, id);
                  if (statusText != null) {
                    id = ViewIds.dividerView;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                      id = ViewIds.recyclerList;
                      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
                      if (recyclerList != null) {
                        id = ViewIds.contentLayout;
                        // Unlike CardItemBinding, contentLayout here is a separate child found by
                        // id, not the root itself.
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                          id = ViewIds.iconStart;
                          AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                          if (iconStart != null) {
                            id = ViewIds.iconEnd;
                            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                            if (iconEnd != null) {
                              // The root is cast to ConstraintLayout, so a root of any other type
                              // throws ClassCastException even when every child was found.
                              return new SectionItemBinding((ConstraintLayout) rootView, titleText,
                                  subtitleText, captionText, detailText, guidelineStart,
                                  guidelineMiddle, guidelineEnd, statusText, dividerView,
                                  recyclerList, contentLayout, iconStart, iconEnd);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if titleText, subtitleText and captionText are found but detailText is not, id is
    // ViewIds.detailText and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
