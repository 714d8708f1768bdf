/*
 * Abstract data-binding base for a screen built from a header, a SwitchCompat toggle, a
 * ContentLoadingProgressBar, three RecyclerViews, a footer, four text views and two plain views,
 * thirteen views in all, plus a protected SquadViewModel slot. The protected constructor lets
 * ViewDataBinding set itself up first and then stores each view reference exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import squad.ui.SquadViewModel;

public abstract class ProfileScreenBinding extends androidx.databinding.ViewDataBinding {

  /**
   * No code here assigns it, so it reads null until a subclass or same-package code sets it.
   */
  protected SquadViewModel profileViewModel;
  public final View divider;

  public final TextView headerText;

  public final RelativeLayout header;

  public final SwitchCompat toggle;

  public final ContentLoadingProgressBar loadingBar;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final RecyclerView tertiaryList;

  public final View separator;

  public final TextView subtitleText;

  public final RelativeLayout footer;

  public final TextView labelText;

  public final TextView hintText;

  /**
   * Arguments are bound to fields by position; the three RecyclerView and four TextView parameters
   * share a type, so a swap between them would compile yet attach the wrong view.
   */
  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView headerText, RelativeLayout header, SwitchCompat toggle,
      ContentLoadingProgressBar loadingBar, RecyclerView primaryList, RecyclerView secondaryList,
      RecyclerView tertiaryList, View separator, TextView subtitleText, RelativeLayout footer,
      TextView labelText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount );
    this.divider = divider;
    this.headerText = headerText;
    this.header = header;
    this.toggle = toggle;
    this.loadingBar = loadingBar;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.tertiaryList = tertiaryList;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.footer = footer;
    this.labelText = labelText;
    this.hintText = hintText;
  }

}
