/*
 * Shows Notification items in a RecyclerView through data binding and sends their clicks on to one
 * outside listener. layoutIdFor picks one of two layouts from each item's view type. bindItem
 * makes the adapter the item's click listener, then hands the item to the row's binding. Clicks
 * come back through onClick to whatever setClickListener stored last.
 */
package notifications;

import app.di.providers.LandingPageNavigator;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;
import app.base2.DataBindingAdapter;

import com.telvora.repository.models.mapped.Notification;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends DataBindingAdapter implements ClickListener {
   private ClickListener listener;
   private final List notifications;
   private final LandingPageNavigator mainNavigator;

   public NotificationAdapter(List listOfNotification, LandingPageNavigator mainNavigator) {
      Intrinsics.checkNotNullParameter(listOfNotification, "listOfNotification");
      Intrinsics.checkNotNullParameter(mainNavigator, "mainNavigator");
      // The given list is kept, not copied, and setItems clears and refills it, so the list must
      // be mutable.
      this.notifications = listOfNotification;
      this.mainNavigator = mainNavigator;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      BindingViewHolder holder = (BindingViewHolder)viewHolder;
      this.bindItem(holder, position);
   }

   @Override
   public int layoutIdFor(int position) {
      Integer viewType = ((Notification)this.notifications.get(position)).getViewType();
      int layoutId;
      // A null view type takes the first branch along with every non-zero type, and only 0 selects
      // 2131427546; for example, viewType 1 gives 2131427549.
      if (viewType == null || viewType != 0) {
         layoutId = 2131427549;
      } else {
         layoutId = 2131427546;
      }

      return layoutId;
   }

   public void setItems(List items) {
      Intrinsics.checkNotNullParameter(items, "items");
      // Because the list is cleared before addAll, passing the adapter's own list leaves it empty.
      this.notifications.clear();
      this.notifications.addAll(items);
      this.notifyDataSetChanged();
   }

   public Object getItem(int position) {
      return this.notifications.get(position);
   }

   public void bindItem(BindingViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object object = this.getItem(position);
      if (object != null) {
         Notification item = (Notification)object;
         item.setListener((ClickListener)this);
         // setVariable returns false when the binding has no variable with id 49, and that case
         // becomes an exception instead of an unbound row.
         if (!holder.getBinding().setVariable(49, object)) {
            StringBuilder message = new StringBuilder();
            message.append("Binding ");
            message.append(holder.getBinding());
            message.append(" viewModel variable name should be 'viewModel'");
            throw new IllegalStateException(message.toString());
         }

         holder.getBinding().executePendingBindings();
      }
   }

   public final void setClickListener(ClickListener clickListener) {
      this.listener = clickListener;
   }

   @Override
   public void onClick(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      ClickListener currentListener = this.listener;
      // Clicks that arrive before setClickListener is called, or after it is set to null, are
      // dropped.
      if (currentListener != null) {
         currentListener.onClick(String.valueOf(commentId));
      }

   }

   @Override
   public int getItemCount() {
      return this.notifications.size();
   }
}
