/*
 * Binds an item as a horizontal, snapping image carousel with two arrow buttons that step one
 * position and wrap at the ends. Each bind builds a fresh adapter and layout manager and installs
 * them on the binding's recycler view. It also replaces both arrow click listeners, which capture
 * that layout manager and the item's image count.
 */
package viewholders;

import app.membership.adapters.ThumbnailAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.telvora.repository.models.mapped.KnowMoreItem;

import app.databinding.RecyclerSectionBinding;

import java.util.ArrayList;

import app.base2.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselViewHolder extends BindingViewHolder {
  private final RecyclerSectionBinding binding22;
  /**
   * One snap helper per holder, reused across binds; SnapHelper ignores a repeated attach to the
   * same RecyclerView.
   */
  private final LinearSnapHelper snapHelper = new LinearSnapHelper();

  public CarouselViewHolder(ViewDataBinding binding) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    binding22 = (RecyclerSectionBinding)binding;
  }

  public final void bind(KnowMoreItem knowMoreItem) {
    Intrinsics.checkNotNullParameter(knowMoreItem, "knowMoreItem");
    // The count decides arrow visibility and is captured by both listeners for wrapping. Exactly
    // one image hides the arrows, while zero or more than one shows them.
    int dataListSize = knowMoreItem.getImageUrl().size();

    // Navigation arrows are hidden when there is only a single image
    if (dataListSize == 1) {
      if (binding22.leftIcon != null) {
        binding22.leftIcon.setVisibility(View.INVISIBLE);
      }
      if (binding22.rightIcon != null) {
        binding22.rightIcon.setVisibility(View.INVISIBLE);
      }
    } else {
      if (binding22.leftIcon != null) {
        binding22.leftIcon.setVisibility(View.VISIBLE);
      }
      if (binding22.rightIcon != null) {
        binding22.rightIcon.setVisibility(View.VISIBLE);
      }
    }

    ThumbnailAdapter adapter = new ThumbnailAdapter(new ArrayList<>());
    LinearLayoutManager layoutManager = new LinearLayoutManager(
        getBinding().getRoot().getContext(),
         LinearLayoutManager.HORIZONTAL, false);
    if (binding22.recyclerView != null) {
      binding22.recyclerView.setLayoutManager(layoutManager);
    } if (binding22.recyclerView != null) {
      binding22.recyclerView.setAdapter(adapter);
    }
    snapHelper.attachToRecyclerView(binding22.recyclerView);

    // Left arrow wraps around to the last item, right arrow to the first
    if (binding22.leftIcon != null) {
      binding22.leftIcon.setOnClickListener(v -> {
        // With 4 images, a first visible position of 2 scrolls to 1 and 0 scrolls to 3. When
        // nothing is visible the call returns NO_POSITION (-1), which also lands on the last item.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position > 0) {
          binding22.recyclerView.smoothScrollToPosition(position - 1);
        } else {
          binding22.recyclerView.smoothScrollToPosition(dataListSize - 1);
        }
      });
    }
    if (binding22.rightIcon != null) {
      binding22.rightIcon.setOnClickListener(v -> {
        // With 4 images, position 3 returns to 0 and 1 moves to 2; NO_POSITION (-1) becomes a
        // scroll to 0.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == dataListSize - 1) {
          binding22.recyclerView.smoothScrollToPosition(0);
        } else {
          binding22.recyclerView.smoothScrollToPosition(position + 1);
        }
      });
    }
  }
}
