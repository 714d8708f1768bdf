/*
 * Declares typed view references for the radio-options header layout so callers can reach its
 * views without lookups. The constructor hands the three base arguments to ViewDataBinding and
 * stores each view as given, and a concrete subclass supplies the views and the rebinding logic.
 */
package app.binding3;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class RadioOptionsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * No listener is attached to the group here, so selection handling has to be wired by whoever
   * holds the binding.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final ObvaToRegularTextView optionTitleText;

  /**
   * The two divider views are the only views in this layout that the subclass re-tints on a
   * rebind.
   */
  @NonNull
  public final View optionDividerTop;

  @NonNull
  public final ObvaToRegularTextView optionSubtitleText;

  @NonNull
  public final AppCompatImageView optionIcon;

  @NonNull
  public final View optionDividerBottom;

  /**
   * _localFieldCount is the number of observed fields the base class tracks, and the subclass
   * passes zero.
   */
  public RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topContainer, ConstraintLayout optionsContainer, RadioGroup optionsGroup,
      ObvaToRegularTextView optionTitleText, View optionDividerTop,
      ObvaToRegularTextView optionSubtitleText, AppCompatImageView optionIcon,
      View optionDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.optionsContainer = optionsContainer;
    this.optionsGroup = optionsGroup;
    this.optionTitleText = optionTitleText;
    this.optionDividerTop = optionDividerTop;
    this.optionSubtitleText = optionSubtitleText;
    this.optionIcon = optionIcon;
    this.optionDividerBottom = optionDividerBottom;
  }
}
