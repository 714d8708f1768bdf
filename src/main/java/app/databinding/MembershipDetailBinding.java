package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvora.repository.models.mapped.MembershipItem;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * MembershipDetailBinding — Data binding holding the views of a membership item layout.
 */
public abstract class MembershipDetailBinding extends ViewDataBinding {
  public final Button button;

  public final Button button2;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout2;

  public final ConstraintLayout constraintLayout;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  /**
   * Stays null until set; the view fields are filled regardless.
   */
  @Bindable
  protected MembershipItem membershipItem;

  /**
   * Arguments map to fields by position. With two Buttons, two LinearLayouts and five TextViews, a
   * swapped pair of the same type compiles but binds the wrong view.
   */
  protected MembershipDetailBinding(Object bindingComponent, View root, int localFieldCount, Button button, Button button2, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }
}
