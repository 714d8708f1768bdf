/*
 * Binds a section block made of three sub-sections and a header, each wrapped in its own binding
 * class. bind looks up the sub-sections by id in order one to three and binds each one as soon as
 * it is found, then does the same for the header. The first missing view ends the search with a
 * NullPointerException that names its resource. DiscoverBinding uses three of these blocks for its
 * sections.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeSectionBinding {
  public final ConstraintLayout rootView;

  public final ViewOnlyBinding firstSection;

  public final ViewOnlyBinding secondSection;

  public final ViewOnlyBinding thirdSection;

  public final TwoViewHolder header;

  public ThreeSectionBinding(ConstraintLayout rootView,
      ViewOnlyBinding firstSection, ViewOnlyBinding secondSection,
      ViewOnlyBinding thirdSection, TwoViewHolder header) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.header = header;
  }

  public static ThreeSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.sectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // A sub-section bound here is dropped if a later view is missing, because the exception
      // replaces the return.
      ViewOnlyBinding firstSection = ViewOnlyBinding.bind(sectionOne);

      id = res.ViewIds.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      ViewOnlyBinding secondSection = ViewOnlyBinding.bind(sectionTwo);

      id = res.ViewIds.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      ViewOnlyBinding thirdSection = ViewOnlyBinding.bind(sectionThree);

      // The same header id is used by MainContentBinding, but the search covers only rootView's
      // subtree, so each block finds its own header.
      id = res.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TwoViewHolder _header = TwoViewHolder.bind(header);

      return new ThreeSectionBinding((ConstraintLayout) rootView, firstSection, secondSection,
          thirdSection, _header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
