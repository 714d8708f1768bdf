/*
 * Screen for starting GIF creation, driven by events from an AuthViewModel that getViewModel
 * obtains through the injected factory. onCreate subscribes to the view model's live events and
 * sends a tracking event for the GIF menu item. A next-screen event opens GifRecorderActivity once
 * storage and camera permissions are granted, and otherwise requests them, with
 * onRequestPermissionsResult finishing that path. Other events open the saved GIFs screen, show a
 * toast, or open login.
 */
package com.telvora.ui.gifCreator;

import analytics.FirebaseAnalyticsTracker;
import analytics.PermissionNames;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseDeepLinkActivity;
import app.base2.ScreenEvent;
import app.content.ContentSection;
import app.viewmodel.AuthViewModel;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity;

import app.viewmodel.ViewModelFactory;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GifCreatorActivity extends BaseDeepLinkActivity {
    public static final Companion Companion = new Companion();
    /**
     * This request code is passed with the permission request that handleEvent makes.
     */
    private final int permissionRequestCode = 101;
    public AuthViewModel gifCreatorViewModel;

    public ViewModelFactory viewModelFactory;
    public FirebaseAnalyticsTracker screenTracker;

    /**
     * Both checks must pass: the storage permission compares against 0, the value of
     * PackageManager.PERMISSION_GRANTED, and so does the camera check.
     */
    private final boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(this, PermissionNames.Storage.getPermission()) == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    private final void observeEvents() {
        // observeEvents reads gifCreatorViewModel, which only getViewModel assigns, so
        // getViewModel must already have run when onCreate reaches this call.
        this.getGifCreatorViewModel().getLiveEvent().observe(this, event -> handleEvent(this, (ScreenEvent) event));
    }

    /**
     * The branches are checked in order, and an event of any other type is ignored.
     */
    private static final void handleEvent(GifCreatorActivity activity, ScreenEvent event) {
        if (event instanceof ScreenEvent.GoBackToNextScreen) {
            if (activity.hasPermissions()) {
                activity.openGifRecorder();
            } else {
                // The array order matters: storage comes first and camera second, and
                // onRequestPermissionsResult reads grantResults[0] and grantResults[1] in that
                // same order.
                ActivityCompat.requestPermissions(activity, new String[]{PermissionNames.Storage
                        .getPermission(), "android.permission.CAMERA"}, activity.permissionRequestCode);
            }
        } else if (event instanceof ScreenEvent.ClickedOnViewGif) {
            activity.startActivity(new Intent(activity, MyGifScreenActivity.class));
        } else if (event instanceof ScreenEvent.DisplayMessages) {
            Toast.makeText(activity, ((ScreenEvent.DisplayMessages) event).getMessage(), Toast.LENGTH_LONG)
                    .show();
        } else if (event instanceof ScreenEvent.Idle) {
            activity.openLogin();
        }
    }

    private final void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("is_finish_on_done", true);
        this.startActivity(intent);
    }

    private final void openGifRecorder() {
        this.startActivity(new Intent(this, GifRecorderActivity.class));
    }

    private final void trackScreenOpened() {
        // Any exception from the menu lookup or the tracker is caught and dropped, so tracking can
        // never stop the screen from opening.
        try {
            MenuItem item = this.getGifCreatorViewModel()
                    .findMenuItemById(ContentSection.GIF_CORDON.getId());
            // When no menu item matches the GIF_CORDON id, no event is sent.
            if (item != null) {
                String eventTitle = item.getMoeEventTitle();
                // A null title or name becomes an empty string, so the event name and title passed
                // on are never null.
                if (eventTitle == null) eventTitle = "";
                String eventName = item.getMoeEventName();
                if (eventName == null) eventName = "";
                this.getScreenTracker().trackMoEngageEvent(this, eventName,
                        MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), eventTitle),
                                TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
            }
        } catch (Exception exception) {
            // tracking failures are ignored
        }
    }

    public final AuthViewModel getGifCreatorViewModel() {
        return this.gifCreatorViewModel;
    }

    public final void setGifCreatorViewModel(AuthViewModel gifCreatorViewModel) {
        this.gifCreatorViewModel = gifCreatorViewModel;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        return this.screenTracker;
    }

    @Override
    public AuthViewModel getViewModel() {
        // ViewModelProvider returns the instance already held for this activity, so repeated calls
        // reassign the same view model rather than creating new ones.
        this.setGifCreatorViewModel(new ViewModelProvider(this, this.getViewModelFactory())
                .get(AuthViewModel.class));
        return this.getGifCreatorViewModel();
    }

    @Override
    public int getVariableId()
    {
        // data binding variable id
        return 14;
    }

    @Override
    public int getLayoutId()
    {
        // layout resource id
        return 2131427357;
    }

    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public String getScreenName() {
        return "Gif Creator";
    }

    /**
     * The same tracker instance also serves as the base class's URL callback.
     */
    @Override
    public FirebaseAnalyticsTracker getUrlCallback() {
        return this.getScreenTracker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing starts only after super.onCreate, which is where getViewModel is expected to
        // have assigned the view model.
        this.observeEvents();
        this.trackScreenOpened();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty array, which happens when the request is cancelled, shows the toast. For
        // example, results [0, -1] mean storage was granted but camera was denied, so the toast
        // appears instead of the recorder.
        if (!(grantResults.length == 0) && grantResults[0] == 0
                && grantResults[1] == 0) {
            this.openGifRecorder();
        } else {
            Toast.makeText(this, "Please allow permission to continue.", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Companion has no members and a private constructor, so its only instance is the static
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
