/*
 * DiffUtil callback over two video lists. Two items count as the same when their asset ids match
 * under Objects.equals, so two null ids also match. Their contents count as the same when the
 * Videos objects themselves are equal. DiffUtil combines these checks with the two sizes to work
 * out the updates.
 */
package app.videos.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.telvora.repository.models.mapped.Videos;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class VideosDiffCallback extends DiffUtil.Callback {
   private final List oldList;
   private final List newList;

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return Objects.equals(((Videos)this.oldList.get(oldItemPosition)).getAssetId(), ((Videos)this.newList.get(newItemPosition)).getAssetId());
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }


   @Override
   public int getNewListSize() {
      return this.newList.size();
   }


   @Override
   public int getOldListSize() {
      return this.oldList.size();
   }

   /**
    * Both lists are stored by reference, not copied.
    */
   public VideosDiffCallback(@NotNull List oldList, @NotNull List newList) {
      this.oldList = oldList;
      this.newList = newList;
   }
}
