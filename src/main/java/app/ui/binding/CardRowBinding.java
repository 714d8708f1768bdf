/*
 * Binds a card row layout whose root is a ConstraintLayout holding two icons and a label, finding
 * each child by id once and keeping typed references. inflate creates the layout and hands it to
 * bind, which either returns a complete binding or throws, naming the first child it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.LayoutIds;
import app.sheets.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardRowBinding {
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root in both places.
   */
  public final ConstraintLayout containerLayout;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ObvaToRegularTextView labelText;

  public CardRowBinding(ConstraintLayout rootView,
      ConstraintLayout containerLayout, ImageView leftIcon,
      ImageView rightIcon, ObvaToRegularTextView labelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardRowBinding bind(View rootView) {
    int id;
    // Labelled block: each lookup records its id before searching, so breaking out leaves id
    // holding the one that failed, and the code after the block turns that id into a resource name
    // for the error message.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; no child search is needed
      // for the container itself.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.cardLeftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.cardRightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.cardLabel;
      ObvaToRegularTextView labelText = (ObvaToRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CardRowBinding((ConstraintLayout) rootView, containerLayout, leftIcon, rightIcon,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without adding it, so the view is added here only when asked; parent must then be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.cardRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
