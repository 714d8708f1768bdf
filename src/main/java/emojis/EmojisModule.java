/*
 * Builds the emojis screen's objects. The view model is wired to the remote repository and
 * scheduler provider. The adapter starts with a new, empty list.
 */
package emojis;

import emoji.EmojiAdapter;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EmojisModule {
   public final EmojisViewModel provideEmojisViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      return new EmojisViewModel(dataManager, schedulerProvider);
   }

   public final EmojiAdapter provideEmojisAdapter() {
      return new EmojiAdapter(new ArrayList<>());
   }
}
