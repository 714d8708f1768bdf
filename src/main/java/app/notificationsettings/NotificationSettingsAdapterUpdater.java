/*
 * Filters a list of notification settings down to the active ones and pushes that filtered list
 * into the RecyclerView's adapter, provided the adapter is a NotificationSettingsAdapter. Both
 * parameters must be non-null, or the method throws.
 */
package app.notificationsettings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.notifications.NotificationSettingsAdapter;

import com.telvora.repository.models.mapped.NotificationSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationSettingsAdapterUpdater {
   // Hands only the active settings to the list's settings adapter.
   public static final void updateAdapterItems(RecyclerView recyclerView, List settingsList) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(settingsList, "settingsList");
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      NotificationSettingsAdapter settingsAdapter;
      // Any other adapter type, or no adapter at all, leaves settingsAdapter null, and the method
      // then changes nothing.
      if (adapter instanceof NotificationSettingsAdapter) {
         settingsAdapter = (NotificationSettingsAdapter)adapter;
      } else {
         settingsAdapter = null;
      }

      Collection activeSettings = new ArrayList();
      Iterator iterator = settingsList.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         NotificationSettings it = (NotificationSettings)element;
         // isActive is compared against true so that null and false are both left out: for [A
         // active, B null, C false] only A passes.
         if (Intrinsics.areEqual(it.isActive(), true)) {
            activeSettings.add(element);
         }
      }

      if (settingsAdapter != null) {
         Collection items = new ArrayList();
         Iterator itemIterator = settingsList.iterator();

         while(itemIterator.hasNext()) {
            Object element = itemIterator.next();
            NotificationSettings settings = (NotificationSettings)element;
            if (Intrinsics.areEqual(settings.isActive(), true)) {
               items.add(element);
            }
         }

         // The adapter gets a newly built list on each call, so adding or removing entries in
         // settingsList later does not change what it holds.
         settingsAdapter.updateSettings((List)items);
      }

   }
}
