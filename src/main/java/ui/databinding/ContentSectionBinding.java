/*
 * Holds final references to the six views of a content section so callers reach them without
 * lookups. A subclass finds the views in the inflated hierarchy and hands them to the protected
 * constructor, which stores them as given. The fields never change afterwards, and nothing here
 * binds data to them.
 */
package ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;

public abstract class ContentSectionBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final ImageView image;

  public final ConstraintLayout root;

  public final View divider;

  public final ObvaToMediumTextView titleText;

  public final ObvaToMediumTextView subtitleText;

  protected ContentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ImageView image, ConstraintLayout root, View divider,
      ObvaToMediumTextView titleText, ObvaToMediumTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.root = root;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
