/*
 * Abstract data-binding base that keeps four views (a ContentLoadingProgressBar, a RecyclerView, a
 * FrameLayout and a SwipeRefreshLayout) plus a protected NewsCommentsViewModel slot; the
 * constructor lets ViewDataBinding set up first and then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments.NewsCommentsViewModel;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Not assigned in this class; it stays null until a subclass or same-package code sets it.
   */
  protected NewsCommentsViewModel listPresenter;
  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final FrameLayout emptyContainer;

  public final SwipeRefreshLayout swipeRefresh;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView, FrameLayout emptyContainer,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount );
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.swipeRefresh = swipeRefresh;
  }

}
