/*
 * Static helpers that push values into views. One loads an image URL into an ImageView through
 * Glide. The other hands a new list to the RecyclerView's adapter, but only when that adapter is
 * an EmojiAdapter.
 */
package emojis;

import emoji.EmojiAdapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmojiBindings {
   public static final void loadImage(ImageView imageView, String url) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(url, "url");
      Glide.with(imageView.getContext()).load(url).into(imageView);
   }

   public static final void updateMatchList(RecyclerView recyclerView, List matchList) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(matchList, "matchList");
      RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
      // Any other adapter, or no adapter at all, turns the update into a silent no-op.
      EmojiAdapter adapter = currentAdapter instanceof EmojiAdapter ? (EmojiAdapter)currentAdapter : null;
      if (adapter != null) {
         adapter.setItems(matchList);
      }

   }
}
