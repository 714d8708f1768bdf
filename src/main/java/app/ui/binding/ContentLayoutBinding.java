/*
 * Looks up ten child views of a root view by fixed IDs and wraps them, with the root cast to
 * ConstraintLayout, in an immutable holder. The static bind method is the entry point: it tries
 * each ID in a fixed order inside a labeled block. The first lookup that returns null breaks out
 * with that ID still held, so the error names the first missing view. Only when all ten are found
 * does it call the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sheets.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ContentLayoutBinding {
  public final ConstraintLayout bind;

  public final View viewOne;

  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  public final View viewFive;

  public final View viewSix;

  public final View viewSeven;

  public final View viewEight;

  public final View viewNine;

  public final View viewTen;

  /**
   * Stores the views as given, with no null checks; bind calls it only after every lookup has
   * succeeded.
   */
  public ContentLayoutBinding(ConstraintLayout rootView, View viewOne,
      View viewTwo, View viewThree, View viewFour, View viewFive,
      View viewSix, View viewSeven, View viewEight,
      View viewNine, View viewTen) {
    this.bind = rootView;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
  }

  public static ContentLayoutBinding bind(View rootView) {
    int id;
    // The id variable is set before each lookup so that, on any break, it names the view that was
    // not found. Example: if the first two IDs resolve but ViewIds.p0 does not, the break leaves
    // id equal to ViewIds.p0 and the message names that resource.
    missingId: {
      id = ViewIds.n0;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = ViewIds.o0;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = ViewIds.p0;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = ViewIds.q0;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = ViewIds.r0;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = ViewIds.i2;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = ViewIds.j2;
      View viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = ViewIds.k2;
      View viewEight = ViewBindings.findChildViewById(rootView, id);
      if (viewEight == null) {
        break missingId;
      }

      id = ViewIds.l2;
      View viewNine = ViewBindings.findChildViewById(rootView, id);
      if (viewNine == null) {
        break missingId;
      }

      id = ViewIds.m2;
      View viewTen = ViewBindings.findChildViewById(rootView, id);
      if (viewTen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new ContentLayoutBinding((ConstraintLayout) rootView, viewOne, viewTwo, viewThree,
          viewFour, viewFive, viewSix, viewSeven, viewEight, viewNine, viewTen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
