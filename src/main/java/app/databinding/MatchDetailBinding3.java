package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.MembershipPlanViewModel;

public abstract class MatchDetailBinding3 extends ViewDataBinding {

  public final ImageView awayLogo;

  public final ImageView bannerImage;

  public final RecyclerView commentList;

  public final Guideline endGuideline;

  public final ImageView homeLogo;

  public final ContentLoadingProgressBar loadingBar;

  public final RecyclerView matchList;

  public final NestedScrollView scrollView;

  public final Group scoreGroup;

  public final TextView scoreText;

  public final Space spacer;

  public final Guideline startGuideline;

  public final TextView statusText;

  public final TextView subtitleText;

  public final ImageView teamLogo;

  public final TextView titleText;

  public final Group videoGroup;

  public final TextView dateText;

  public final TextView venueText;

  public final WebView webView;

  protected MembershipPlanViewModel viewModel;

  /**
   * Arguments follow layout order, not field order: bannerImage, the two guidelines, teamLogo,
   * homeLogo, awayLogo, matchList, scoreGroup, commentList, videoGroup, scroll view, bar, spacer,
   * then six TextViews from titleText to venueText. Many share a type, so a shifted argument
   * compiles but binds the wrong view.
   */
  protected MatchDetailBinding3(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, Guideline paramGuideline1, Guideline paramGuideline2, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, RecyclerView paramRecyclerView1, Group paramGroup1, RecyclerView paramRecyclerView2, Group paramGroup2, NestedScrollView paramNestedScrollView, ContentLoadingProgressBar paramContentLoadingProgressBar, Space paramSpace, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, WebView paramWebView) {
    super(paramObject, paramView, paramInt);
    this.bannerImage = paramImageView1;
    this.startGuideline = paramGuideline1;
    this.endGuideline = paramGuideline2;
    this.teamLogo = paramImageView2;
    this.homeLogo = paramImageView3;
    this.awayLogo = paramImageView4;
    this.matchList = paramRecyclerView1;
    this.scoreGroup = paramGroup1;
    this.commentList = paramRecyclerView2;
    this.videoGroup = paramGroup2;
    this.scrollView = paramNestedScrollView;
    this.loadingBar = paramContentLoadingProgressBar;
    this.spacer = paramSpace;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.scoreText = paramTextView3;
    this.statusText = paramTextView4;
    this.dateText = paramTextView5;
    this.venueText = paramTextView6;
    this.webView = paramWebView;
  }
}
