/*
 * Holds every view of a match detail screen, including team logos, score and status text, two
 * lists, a web view and a loading bar, plus the MembershipPlanViewModel they are bound to. A
 * concrete subclass maps the inflated layout and hands each view to the constructor, which only
 * stores them; no binding logic lives here.
 */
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

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references together; the same holds for videoGroup.
   */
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

  /**
   * Protected so subclasses can read it when binding; this class neither sets nor reads it.
   */
  protected MembershipPlanViewModel viewModel;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views in the order of this signature, with the banner image first and the web view last.
   */
  protected MatchDetailBinding3(Object bindingComponent, View root, int localFieldCount, ImageView bannerImage, Guideline startGuideline, Guideline endGuideline, ImageView teamLogo, ImageView homeLogo, ImageView awayLogo, RecyclerView matchList, Group scoreGroup, RecyclerView commentList, Group videoGroup, NestedScrollView scrollView, ContentLoadingProgressBar loadingBar, Space spacer, TextView titleText, TextView subtitleText, TextView scoreText, TextView statusText, TextView dateText, TextView venueText, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.bannerImage = bannerImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.teamLogo = teamLogo;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.matchList = matchList;
    this.scoreGroup = scoreGroup;
    this.commentList = commentList;
    this.videoGroup = videoGroup;
    this.scrollView = scrollView;
    this.loadingBar = loadingBar;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.venueText = venueText;
    this.webView = webView;
  }
}
