/*
 * Shows a player's emojis in a two-column grid and saves or shares an emoji image when one is
 * tapped. Dependencies arrive by field injection. onViewCreated starts the load by player id,
 * observes the view model's LiveData, then builds the grid layout manager and wires the
 * RecyclerView. Each list the LiveData emits is copied into the view model's observable list. A
 * tap fetches the bitmap with Glide, checks a permission, writes a JPEG, asks the media scanner to
 * index it, and then either opens a share chooser or shows a toast.
 */
package emojis;

import analytics.ActivityUrlCallback;
import analytics.CalendarPermissionRequester;
import analytics.FirebaseAnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingFragment;
import listeners.EmojiListener;
import app.databinding.ProgressListBinding2;
import app.viewmodel.ViewModelFactory;

import com.bumptech.glide.Glide;
import com.telvora.repository.models.mapped.ToolbarProperty;

import emoji.EmojiAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class EmojisFragment extends BaseBindingFragment<ProgressListBinding2, EmojisViewModel> implements EmojiListener {
   /**
    * Static holder for the newInstance factory, which packs the player id and name into the
    * fragment arguments.
    */
   public static final EmojisFragment.Companion Companion = new EmojisFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned in onViewCreated before setupRecyclerView runs; reading it through the getter any
    * earlier throws.
    */
   public GridLayoutManager layoutManager;
   /**
    * Set by EmojisFragmentMembersInjector, as are screenTracker and viewModelFactory. Each getter
    * throws an uninitialized-property exception while its field is still null.
    */
   public EmojiAdapter emojisAdapter;
   public FirebaseAnalyticsTracker screenTracker;
   public ViewModelFactory viewModelFactory;
   /**
    * Copy of the base class binding, taken in onViewCreated; setupRecyclerView null-checks it on
    * every access.
    */
   private ProgressListBinding2 binding;
   /**
    * Filled by createViewModel from a ViewModelProvider scoped to this fragment, so later lookups
    * return the instance kept in this fragment's ViewModelStore.
    */
   public EmojisViewModel emojisViewModel;

   /**
    * Static bridge that lets the Glide callback in onItemClick reach the private save method.
    */
   public static final void saveImageStatic(EmojisFragment fragment, Bitmap resource, String playerName, boolean shareIcon) {
      fragment.saveBitmapToStorage(resource, playerName, shareIcon);
   }

   // Asks the media scanner to index the saved file so it shows up in galleries
   private final void scanMediaFile(String path) {
      try {
         Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
         scanIntent.setData(Uri.fromFile(new File(path)));
         Context context = this.getContext();
         if (context != null) {
            // Without a context, for example once the fragment is detached, the broadcast is
            // skipped and no message is shown.
            context.sendBroadcast(scanIntent);
         }
      } catch (Exception e) {
         // A failure to build or send the scan request only shows a toast; the file already
         // written stays on disk.
         Toast.makeText(this.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Writes the bitmap as "<playerName>.jpg" in a folder MI under the external storage root,
    * replacing any file of that name, then shares it or confirms with a toast. For example,
    * playerName "p1" gives <root>/MI/p1.jpg.
    */
   private final void saveBitmapToStorage(Bitmap resource, String playerName, boolean shareIcon) {
      String fileName = playerName + ".jpg";
      File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MI");
      boolean dirReady;
      // mkdirs is tried only when the folder is missing. If it returns false, nothing is written
      // and no message appears.
      if (!storageDir.exists()) {
         dirReady = storageDir.mkdirs();
      } else {
         dirReady = true;
      }

      if (dirReady) {
         File file = new File(storageDir, fileName);
         String localPath = file.getAbsolutePath();

         try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 requests the least JPEG compression, but the output is still a lossy
            // JPEG.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
         } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            return;
         }

         // The scan runs before sharing, so the file is indexed whether it ends up shared or only
         // saved.
         this.scanMediaFile(localPath);
         File f = new File(localPath);
         Context context = this.getContext();
         Intrinsics.checkNotNull(context);
         Context activity = this.getActivity();
         // The authority is the package name plus ".fileprovider". getUriForFile throws unless a
         // FileProvider with that authority is declared with a path covering the MI folder.
         Uri imageUri = FileProvider.getUriForFile(context, (activity != null ? activity.getPackageName() : null) + ".fileprovider", f);
         // shareIcon comes from the tapped item and decides between sending the file and only
         // confirming the save.
         if (shareIcon) {
            Intrinsics.checkNotNull(imageUri);
            this.shareImage(imageUri);
         } else {
            CharSequence message = "Image saved to internal storage";
            Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
         }
      }

   }

   /**
    * Configures the shared layout manager and attaches the animator, adapter and click listener.
    * It must run after onViewCreated has set both binding and layoutManager.
    */
   private final void setupRecyclerView() {
      // Vertical orientation stacks the two-span rows downward.
      this.getLayoutManager().setOrientation(RecyclerView.VERTICAL);
      ProgressListBinding2 currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView recyclerView = currentBinding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView recyclerView = currentBinding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setAdapter(this.getEmojisAdapter());
         }
      }

      // Lets adapter items call back into onItemClick, which this fragment implements.
      this.getEmojisAdapter().setListener2(this);
      currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView recyclerView = currentBinding.recyclerView;
         if (recyclerView != null) {
            // Starts any layout animation defined for the RecyclerView on its next layout pass.
            recyclerView.scheduleLayoutAnimation();
         }
      }

      // The lookup is installed before the manager is attached, so the first layout already uses
      // it. Every other view type takes 1 span, so two such items share a row.
      this.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int pos) {
            EmojiAdapter adapter = EmojisFragment.this.getEmojisAdapter();
            // items of this view type take the full row of the two-column grid
            return adapter.getItemViewType(pos) == 2131427413 ? 2 : 1;
         }
      });
      currentBinding = this.binding;
      if (currentBinding != null) {
         RecyclerView recyclerView = currentBinding.recyclerView;
         if (recyclerView != null) {
            recyclerView.setLayoutManager(this.getLayoutManager());
         }
      }

   }

   /**
    * Body of the LiveData observer. It hands each emitted list to the view model, which ignores a
    * null list.
    */
   private static final void updateEmojis(EmojisFragment fragment, List emojis) {
      fragment.getEmojisViewModel().replaceEmojis(emojis);
   }

   /**
    * Sends the content URI as an ACTION_SEND stream of type image/jpeg through a chooser. Nothing
    * is sent once the fragment has no activity.
    */
   private final void shareImage(Uri contentUri) {
      Intent sharingIntent = new Intent();
      sharingIntent.setAction("android.intent.action.SEND");
      sharingIntent.putExtra("android.intent.extra.STREAM", contentUri);
      sharingIntent.setType("image/jpeg");
      Context activity = this.getActivity();
      if (activity != null) {
         activity.startActivity(Intent.createChooser(sharingIntent, this.getResources().getText(2131689649)));
      }

   }

   @Override
   public int getLayoutId() {
      return 2131427417;
   }

   @Override
   public int getBindingVariable() {
      return 8;
   }

   @Override
   public ToolbarProperty getToolbarProperty() {
      return new ToolbarProperty("Emojis", true, true);
   }

   @Override
   public String getScreenName() {
      // Reads the titleAlias argument set by newInstance; without it the screen name is an empty
      // string.
      BaseBundle arguments = this.getArguments();
      String titleAlias = arguments != null ? arguments.getString("titleAlias") : null;
      if (titleAlias != null) {
         // Replaces "{{title}}" in the template with the alias. For example, alias "p1" yields
         // "Emojis Details" unchanged, because the template holds no such token.
         String title = StringsKt.replace("Emojis Details", "{{title}}", titleAlias, false);
         if (title != null) {
            return title;
         }
      }

      return "";
   }

   @Override
   public ActivityUrlCallback getAnalyticsHelper() {
      // The injected screen tracker also serves as the analytics helper returned to the base
      // class.
      return this.getScreenTracker();
   }

   /**
    * The throw helper always throws, so the trailing return null is never reached; a non-null
    * result means injection has already run.
    */
   public final EmojiAdapter getEmojisAdapter() {
      EmojiAdapter adapter = this.emojisAdapter;
      if (adapter != null) {
         return adapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("emojisAdapter");
         return null;
      }
   }

   public final EmojisViewModel getEmojisViewModel() {
      EmojisViewModel viewModel = this.emojisViewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("emojisViewModel");
         return null;
      }
   }

   public final GridLayoutManager getLayoutManager() {
      GridLayoutManager manager = this.layoutManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
         return null;
      }
   }

   public final FirebaseAnalyticsTracker getScreenTracker() {
      FirebaseAnalyticsTracker tracker = this.screenTracker;
      if (tracker != null) {
         return tracker;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
         return null;
      }
   }

   @Override
   public EmojisViewModel createViewModel() {
      // Uses the injected factory, so viewModelFactory must be set before this runs.
      this.setEmojisViewModel(new ViewModelProvider(this, this.getViewModelFactory()).get(EmojisViewModel.class));
      return this.getEmojisViewModel();
   }

   public final ViewModelFactory getViewModelFactory() {
      ViewModelFactory factory = this.viewModelFactory;
      if (factory != null) {
         return factory;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         return null;
      }
   }

   public final void setEmojisViewModel(EmojisViewModel viewModel) {
      // Rejecting null here means the getter's null check can only fire for a field that was never
      // set.
      Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
      this.emojisViewModel = viewModel;
   }

   public final void setLayoutManager(GridLayoutManager manager) {
      Intrinsics.checkNotNullParameter(manager, "<set-?>");
      this.layoutManager = manager;
   }

   @Override
   public void onItemClick(final String playerName, String iconUrl, final boolean shareIcon) {
      Intrinsics.checkNotNullParameter(playerName, "playerName");
      Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
      Context context = this.getContext();
      Intrinsics.checkNotNull(context);
      // The bitmap arrives later through onResourceReady rather than inside this call.
      Glide.with(context).asBitmap().load(iconUrl).into(new CustomTarget() {
         @Override
         public void onResourceReady(Object resource, Transition transition) {
            this.showPlayerIcon((Bitmap)resource, transition);
         }

         @Override
         public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
         }

         public void showPlayerIcon(Bitmap resource, Transition transition) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            CalendarPermissionRequester requester = new CalendarPermissionRequester();
            Context currentContext = EmojisFragment.this.getContext();
            Intrinsics.checkNotNull(currentContext);
            // Saving goes ahead only when requestDefaultPermission returns true; on false, this
            // tap ends without saving.
            if (requester.requestDefaultPermission(currentContext)) {
               EmojisFragment.saveImageStatic(EmojisFragment.this, resource, playerName, shareIcon);
            }

         }
      });
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // A missing argument bundle or player_id falls back to an empty id, which is still passed to
      // loadEmojis.
      String playerID = null;
      BaseBundle arguments = this.getArguments();
      if (arguments != null) {
         playerID = arguments.getString("player_id");
      }

      // The load starts before the observer is attached. LiveData still hands its latest value to
      // the observer once observing begins.
      this.getEmojisViewModel().loadEmojis(playerID != null ? playerID : "");
      // The observer is bound to the view lifecycle, so it is removed when the view is destroyed,
      // and each new view adds exactly one.
      this.getEmojisViewModel().getLiveData().observe(this.getViewLifecycleOwner(), emojis -> updateEmojis(this, (List)emojis));
      // Both the binding and the layout manager must be set before setupRecyclerView, which reads
      // both.
      this.binding = (ProgressListBinding2)this.getBinding();
      // Two spans per row; wide items take both spans, as set in setupRecyclerView.
      this.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
      this.setupRecyclerView();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Stores the id under player_id for the load and the name under titleAlias for the screen
       * name.
       */
      public final EmojisFragment newInstance(String playerId, String playerName) {
         Intrinsics.checkNotNullParameter(playerId, "playerId");
         Intrinsics.checkNotNullParameter(playerName, "playerName");
         Bundle arguments = new Bundle();
         arguments.putString("player_id", playerId);
         arguments.putString("titleAlias", playerName);
         EmojisFragment fragment = new EmojisFragment();
         fragment.setArguments(arguments);
         return fragment;
      }

      /**
       * Constructor taking the marker parameter, used by the static Companion field initializer.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
