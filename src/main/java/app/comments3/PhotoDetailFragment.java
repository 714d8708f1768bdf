/*
 * Shows photos passed in the fragment arguments as a horizontal, snapping RecyclerView, and lets
 * the user share a link or leave the screen. Companion.newInstance packs the position, list and
 * titles into a Bundle, and onViewCreated reads them back into the PhotoDetailViewModel after
 * wiring up the list. Dependencies arrive through the public @Inject fields, and each getter
 * throws UninitializedPropertyAccessException while its field is null. The view model reports user
 * actions through its live event, which observeEvents turns into a share chooser or a back-stack
 * pop.
 */
package app.comments3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import analytics.FirebaseAnalyticsTracker;
import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;
import app.databinding.RecyclerFabBinding;
import app.di.providers.LandingPageNavigator;
import app.viewmodel.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.mapped.ToolbarProperty;

import analytics.Analytics;
import analytics.AnalyticsFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import photogallery.PhotosAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class PhotoDetailFragment extends BaseBindingFragment<RecyclerFabBinding, PhotoDetailViewModel> {

    /**
     * Single instance of the nested factory. Its constructor is private, so this field is the only
     * route to it.
     */
    public static final Companion Companion = new Companion();

    /** The navigators (Kotlin) open the screen through this; Kotlin reads Companion as the nested class, not the field. */
    public static PhotoDetailFragment newInstance(int currentPosition, String titleAlias, String assetTitle, ArrayList<? extends Parcelable> photoDetailList) { return Companion.newInstance(currentPosition, titleAlias, assetTitle, photoDetailList); }

    /**
     * Builds the view model in createViewModel, read through getViewModelFactory.
     */
    @Inject public ViewModelFactory viewModelFactory;
    /**
     * Assigned in createViewModel; getViewModel throws until then.
     */
    public PhotoDetailViewModel viewModel;
    @Inject public LandingPageNavigator landingPageNavigator;
    @Inject public FirebaseAnalyticsTracker screenTracker;
    @Inject public FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Keeps the share chooser from opening more than once per resume. It is cleared in onResume
     * and set after each share.
     */
    private boolean shareShown;

    @Inject
    public PhotosAdapter photosAdapter;


    /**
     * Attached in setupRecyclerView so the horizontal list settles on one photo after each fling.
     */
    @Inject public LinearSnapHelper snapHelper;
    private RecyclerFabBinding fabBinding;
    /**
     * Created in onViewCreated before setupRecyclerView, which makes it horizontal and gives it to
     * the list.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Like every getter below, this returns the field or throws. The trailing return is never
     * reached because the throw always exits.
     */
    public final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;
        if (remoteConfig != null) {
            return remoteConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
        return null;
    }

    public final LandingPageNavigator getLandingPageNavigator() {
        LandingPageNavigator navigator = this.landingPageNavigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("landingPageNavigator");
        return null;
    }

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        return null;
    }

    public final PhotoDetailViewModel getViewModel() {
        PhotoDetailViewModel model = viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photodetailViewModel");
        return null;
    }

    public final PhotosAdapter getPhotosAdapter() {
        PhotosAdapter adapter = this.photosAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photosAdapter");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = this.screenTracker;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    public final LinearSnapHelper getSnapHelper() {
        LinearSnapHelper helper = this.snapHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snapHelper");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final void setViewModel(PhotoDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    @Override
    public PhotoDetailViewModel createViewModel() {
        // A ViewModelProvider scoped to this fragment reuses a view model already stored for it.
        // The factory only runs when none exists.
        setViewModel(new ViewModelProvider(this, getViewModelFactory()).get(PhotoDetailViewModel.class));
        return getViewModel();
    }

    /**
     * data binding variable id of the view model
     */
    @Override
    public int getBindingVariable() {
        return 30;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The keys written here must match those read in onViewCreated and observeEvents:
         * photoDetailList, titleAlias, asset_title and currentPosition.
         */
        public final PhotoDetailFragment newInstance(int currentPosition,
                                                     String titleAlias,
                                                     String assetTitle,
                                                     ArrayList<? extends Parcelable> photoDetailList) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("photoDetailList", photoDetailList);
            bundle.putString("titleAlias", titleAlias);
            bundle.putString("asset_title", assetTitle);
            bundle.putInt("currentPosition", currentPosition);
            PhotoDetailFragment fragment = new PhotoDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_detail;
    }

    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("GALLERY", false, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a PAGEVIEW event with screenName Gallery-Details on every resume, including a
        // return from the share chooser.
        Analytics analyticsInstance = AnalyticsFactory.getInstance(getActivity());
        Map<String, Object> analEvent = new LinkedHashMap<>();
        analEvent.put("screenName", "Gallery-Details");
        analyticsInstance.logEvent("PAGEVIEW", analEvent, getActivity());
        // Resetting the flag lets the share icon open the chooser again after the user comes back
        // to this screen.
        shareShown = false;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must be assigned before setupRecyclerView, which reads fabBinding to reach the list
        // view.
        fabBinding = (RecyclerFabBinding) getBinding();
        // This must run before setupRecyclerView, since getLayoutManager throws while the field is
        // null.
        setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRecyclerView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so the position then falls back to index
            // 0.
            int currentPos = arguments.getInt("currentPosition");
            getViewModel().getCurrentPosition().set(currentPos);
        }
        // Observing with getViewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        observeEvents();
        Bundle listArguments = getArguments();
        ArrayList<Parcelable> photoDetailList = listArguments != null
                ? listArguments.getParcelableArrayList("photoDetailList")
                : null;
        if (photoDetailList != null) {
            // The photos replace the view model's list. When the list argument is absent, neither
            // the photos nor the asset title are touched.
            getViewModel().setPhotos(photoDetailList);
            Bundle titleArguments = getArguments();
            if (titleArguments != null) {
                titleArguments.getString("asset_title");
            }
            Bundle assetArguments = getArguments();
            // A missing asset_title key puts null into the observable title.
            getViewModel().getAssetTitle().set(assetArguments != null ? assetArguments.getString("asset_title") : null);
        }

    }

    /**
     * observe the live event for changes
     */
    private void observeEvents() {
        // Only OnShareIconClicked and GoBackToPreviousScreen are handled; any other event is
        // ignored.
        getViewModel().getLiveEvent().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof ScreenEvent.OnShareIconClicked) {
                if (!shareShown) {
                    // The share URL template comes from remote config under photos_sharing_url.
                    String sharingUrl = getFirebaseRemoteConfig().getString("photos_sharing_url");
                    Bundle arguments = getArguments();
                    // Each {{title_alias}} is swapped for the titleAlias argument,
                    // case-sensitively since ignoreCase is false. For example,
                    // photos/{{title_alias}} with alias summer becomes photos/summer. A missing
                    // alias goes through String.valueOf and is inserted as the text null.
                    shareText(StringsKt.replace(sharingUrl, "{{title_alias}}",
                            String.valueOf(arguments != null ? arguments.getString("titleAlias") : null), false));
                    // The flag is set even when no activity is attached and no chooser opened, so
                    // further clicks wait for the next onResume.
                    shareShown = true;

                }
            } else if (event instanceof ScreenEvent.GoBackToPreviousScreen) {
                // Leaves this screen through the injected navigator.
                getLandingPageNavigator().popBackStack();
            }
        });
    }


    /**
     * set up recycler view
     */
    private void setupRecyclerView() {
        // Horizontal orientation together with the snap helper gives one-photo-at-a-time paging.
        getLayoutManager().setOrientation(LinearLayoutManager.HORIZONTAL);
        SnapHelper helper = getSnapHelper();
        // When the binding is missing, passing null detaches the helper from any list it was on.
        helper.attachToRecyclerView(fabBinding != null ? fabBinding.listView : null);
        if (fabBinding != null && fabBinding.listView != null) {
            fabBinding.listView.setItemAnimator(new DefaultItemAnimator());
        }
        if (fabBinding != null && fabBinding.listView != null) {
            fabBinding.listView.setLayoutManager(getLayoutManager());
        }
        if (fabBinding != null && fabBinding.listView != null) {
            // Because this adapter is a PhotosAdapter, PhotoBindings.bindPhotos can append photos
            // to this list.
            fabBinding.listView.setAdapter(getPhotosAdapter());
        }
    }

    /**
     * share text
     */
    private void shareText(String text) {

        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser titled with
        // photo_detail_share_text, so the user picks the target app.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        sharingIntent.setType("text/plain");
        // getActivity is null when the fragment is detached, and then nothing is started.
        Context activity = getActivity();
        if (activity != null) {
            activity.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    getResources().getText(R.string.photo_detail_share_text)
                )
            );
        }
    }
}
