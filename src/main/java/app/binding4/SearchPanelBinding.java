/*
 * Declares the data binding holder for the search panel layout, with public final references to
 * its container, back image, result list, input field, empty-state text, divider and three
 * constraint layouts. The inflate methods create the layout with no parent and without attaching
 * it, using the default binding component unless the caller supplies one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.presentation.customView.ObvaToBoldTextView;
import com.miriria.presentation.customView.ObvaToEditText;

import app.resources2.LayoutIds;

public abstract class SearchPanelBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final ObvaToEditText searchInput;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ObvaToBoldTextView textEmpty;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters are taken in a different order than the fields are declared; three of them are
   * ConstraintLayout, so passing them in the wrong order would compile and wire the wrong layouts.
   */
  public SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, AppCompatImageView imageBack,
      ObvaToEditText searchInput, CardView cardContainer, RecyclerView recyclerResults,
      ObvaToBoldTextView textEmpty, View viewDivider, ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imageBack = imageBack;
    this.recyclerResults = recyclerResults;
    this.searchInput = searchInput;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.textEmpty = textEmpty;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.searchPanel, null, false, component);
  }
}
