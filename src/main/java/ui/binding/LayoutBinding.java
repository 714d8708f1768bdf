/*
 * Wraps an included layout whose root is a ConstraintLayout holding a child with
 * res.ViewIds.contentLayout. bind looks that child up and returns a binding whose containerLayout
 * and rootLayout are both the root view.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutBinding(@NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootLayout) {
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.contentLayout;
      // findChildViewById searches below rootView, not rootView itself.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        return new LayoutBinding((ConstraintLayout) rootView, contentLayout,
            (ConstraintLayout) rootView);
      }
      break missingId;
    }
    // Reached only through the break when the child is missing. id is resolved to its resource
    // name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
