/*
 * Declares the typed view fields of the search results layout for a data-binding class and stores
 * them once in its constructor. A subclass such as DetailScreenBindingImpl casts its mapped view
 * array into these parameters. The static inflate methods create a binding for this layout id
 * through ViewDataBinding.inflateInternal and cast it to this type. Every field is final, so the
 * set of views is fixed for the life of the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchResultsBinding extends ViewDataBinding {
  public final ConstraintLayout mainLayout;

  public final ImageView imageOne;

  public final ConstraintLayout containerLayout;

  public final ShimmerFrameLayout shimmerOne;

  public final ImageView imageTwo;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ShimmerFrameLayout shimmerTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final CardView cardView;

  public final View divider;

  public final AppCompatAutoCompleteTextView searchField;

  /**
   * Binding for an included sections layout; it can be null, because DetailScreenBindingImpl binds
   * it only when a view was found at its slot.
   */
  public final SectionsBinding includedBinding;

  public final TextView titleText;

  public final ShimmerFrameLayout shimmerThree;

  public final RecyclerView recyclerView;

  public final ConstraintLayout footerLayout;

  /**
   * The parameter order is the contract with subclasses: each argument must be the view for the
   * field of the same name, and _localFieldCount must match the number of observed fields that the
   * subclass handles in onFieldChange.
   */
  public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, ImageView imageOne, ConstraintLayout containerLayout,
      ShimmerFrameLayout shimmerOne, ImageView imageTwo, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, ShimmerFrameLayout shimmerTwo, ImageView imageThree,
      ImageView imageFour, CardView cardView, View divider,
      AppCompatAutoCompleteTextView searchField, SectionsBinding includedBinding, TextView titleText,
      ShimmerFrameLayout shimmerThree, RecyclerView recyclerView,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.imageOne = imageOne;
    this.containerLayout = containerLayout;
    this.shimmerOne = shimmerOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.shimmerTwo = shimmerTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.cardView = cardView;
    this.divider = divider;
    this.searchField = searchField;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.shimmerThree = shimmerThree;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  /**
   * Delegates to the four-argument overload, using the component returned by DataBindingUtil.getDefaultComponent().
   */
  public static SearchResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is of another
    // type.
    return (SearchResultsBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutIds.searchResults, root, attachToRoot, component);
  }

}
