/*
 * Holds the views of a membership item layout plus the MembershipItem variable that a concrete
 * subclass binds into them. The constructor forwards the binding component, root and observable
 * slot count to ViewDataBinding, then stores each view in parameter order.
 */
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
  public final Button membershipBuyNowButton;

  public final Button membershipCancelButton;

  public final ImageView membershipImage;

  public final LinearLayout constraintLayoutAmount;

  public final LinearLayout membershipListItem;

  public final ConstraintLayout rootLayout;

  public final TextView membershipTvAmountDuration;

  public final TextView membershipTvTitle;

  public final TextView membershipTvSubtitle;

  public final TextView membershipTvAmount;

  public final TextView membershipTitleSegment;

  @Bindable
  protected MembershipItem membership;

  /**
   * Stores eleven views exactly as passed, without null checks; localFieldCount is the number of
   * observable slots the subclass registers.
   */
  protected MembershipDetailBinding(Object bindingComponent, View root, int localFieldCount, Button membershipBuyNowButton, Button membershipCancelButton, ImageView membershipImage, LinearLayout constraintLayoutAmount, LinearLayout membershipListItem, ConstraintLayout rootLayout, TextView membershipTvAmountDuration, TextView membershipTvTitle, TextView membershipTvSubtitle, TextView membershipTvAmount, TextView membershipTitleSegment) {
    super(bindingComponent, root, localFieldCount);
    this.membershipBuyNowButton = membershipBuyNowButton;
    this.membershipCancelButton = membershipCancelButton;
    this.membershipImage = membershipImage;
    this.constraintLayoutAmount = constraintLayoutAmount;
    this.membershipListItem = membershipListItem;
    this.rootLayout = rootLayout;
    this.membershipTvAmountDuration = membershipTvAmountDuration;
    this.membershipTvTitle = membershipTvTitle;
    this.membershipTvSubtitle = membershipTvSubtitle;
    this.membershipTvAmount = membershipTvAmount;
    this.membershipTitleSegment = membershipTitleSegment;
  }
}
