/*
 * Inflates congratulations_layout through DataBindingUtil, which has to resolve it to
 * MatchDetailBinding, and binds a MembershipCardViewModel built on a real repository graph aimed
 * at a local address. The test then changes the view model's observable fields and checks that
 * each reaches the views after executePendingBindings. It also checks that text set on the view
 * writes back into the greeting and that the action button records a created event. The card
 * picture loads asynchronously, so the test polls the main looper until it lands; writePicture
 * gives it a real PNG.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.main.MembershipCardViewModel;
import app.repository.RemoteRepositoryImpl;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.gson.Gson;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;

import network.api.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import schedulers.AppSchedulerProvider;

/**
 * The membership card dialog's layout (congratulations_layout) as the app's mapper binds it: the view model's
 * greeting reaches the text through the text binding adapter and edits flow back into it, the generated card's
 * picture is loaded by the app's loadImage adapter, and "View Plans" marks the card created.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailBindingTest {

    @Test
    public void theCardViewModelIsBoundIntoTheDialogLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewDataBinding bound = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.congratulations_layout, null, false);
        // Asserted first, so a different binding class fails here rather than as a cast error.
        assertTrue(bound instanceof MatchDetailBinding);
        MatchDetailBinding binding = (MatchDetailBinding) bound;
        MembershipCardViewModel viewModel = new MembershipCardViewModel(repository(context), new AppSchedulerProvider(), new Gson());
        // Set before binding, so the first executePendingBindings has to carry it into the text.
        viewModel.getGreeting().set("Congratulations, Asha");

        // The raw variable id 6 is accepted by this binding, as the true result shows.
        assertTrue(binding.setVariable(6, viewModel));
        binding.executePendingBindings();
        assertEquals("Congratulations, Asha", binding.timeText.getText().toString());
        // With cardGenerated not yet set, the content group stays INVISIBLE.
        assertEquals(View.INVISIBLE, binding.contentGroup.getVisibility());

        // Changing the observable fields after the first bind marks the binding dirty, so the next
        // executePendingBindings reflects all three changes.
        viewModel.getGreeting().set("Welcome back");
        viewModel.getCardGenerated().set(true);
        viewModel.getCardImageUrl().set(writePicture(context).getAbsolutePath());
        binding.executePendingBindings();
        assertEquals("Welcome back", binding.timeText.getText().toString());
        assertEquals(View.VISIBLE, binding.contentGroup.getVisibility());
        // Polls for up to 30 s, sleeping 10 ms and idling the main looper between checks.
        long until = System.currentTimeMillis() + 30000;
        while (binding.headerImage.getDrawable() == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the card picture is loaded", binding.headerImage.getDrawable() instanceof BitmapDrawable);

        // Setting the view's text updates the greeting through the two-way binding without any
        // executePendingBindings.
        binding.timeText.setText("Edited greeting");
        assertEquals("Edited greeting", viewModel.getGreeting().get());

        binding.actionButton.performClick();
        // Idling lets the click's posted work run before the event is read; the event holds the
        // string "true".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", viewModel.getCardCreatedEvent().getValue());
    }

    private static RemoteRepositoryImpl repository(Context context) {
        // The ApiService is built with the RxJava2 call adapter and the Gson converter, matching
        // the types the repository is constructed from.
        ApiService api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:9/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        // The repository also takes the scheduler provider, the named shared preferences wrapped
        // in AppPreferences, and a LocalRemoteConfig for this context.
        return new RemoteRepositoryImpl(api, new AppSchedulerProvider(), preferences, new LocalRemoteConfig(context));
    }

    private static File writePicture(Context context) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A blue 8 by 8 PNG in the cache directory gives the loadImage adapter a real file to
        // decode.
        bitmap.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
