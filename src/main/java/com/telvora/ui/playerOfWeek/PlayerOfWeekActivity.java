/*
 * Loads the page whose address comes from the data manager's getPlayerOfWeekUrl into a WebView and
 * reports the visit to analytics. onCreate runs a fixed sequence: it takes the data binding, reads
 * the launch extras and logs an open event, subscribes to the view model's screen events,
 * configures and loads the WebView, then sends a menu event. The view model field, filled by
 * getViewModel, is read by every step and by the WebViewClient callbacks, which turn page start,
 * finish and error into show or hide loading posts. The fromLoginPage flag, taken from the
 * launching Intent, decides whether leaving the screen opens MainActivity or just finishes.
 */
package com.telvora.ui.playerOfWeek;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import analytics.FirebaseAnalyticsTracker;
import app.base2.BaseDeepLinkActivity;
import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.content.ContentSection;
import app.databinding.AppBarWebBinding;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import player.PlayerOfWeekViewModel;

/**
 * Nothing in the class assigns the three public fields, so they must be filled from outside before
 * use; their getters throw rather than hand back null when they are not.
 */
public final class PlayerOfWeekActivity extends BaseDeepLinkActivity {
   /**
    * Set once in onCreate from the base class's view data binding; each WebView step null-checks
    * both the binding and its webView, so a missing one silently skips that step.
    */
   private AppBarWebBinding binding;
   /**
    * Stays false unless the launching Intent carried is_from_login_page=true; handleState and
    * onBackPressed read it to choose between opening MainActivity and just finishing.
    */
   private boolean fromLoginPage;
   /**
    * Assigned only by getViewModel; every read goes through a null check that throws
    * UninitializedPropertyAccessException, so code that runs before getViewModel fails loudly
    * instead of getting null.
    */
   private PlayerOfWeekViewModel viewModel;
   /**
    * Never null after trackOpen: an absent Intent or extra leaves it as an empty string, and it is
    * used only to fill the open event.
    */
   private String source;
   public FirebaseAnalyticsTracker appTracking;
   public RemoteRepositoryImpl dataManager;
   public ViewModelProvider.Factory viewModelFactory;

   /**
    * Must run before anything reads fromLoginPage. Example: an Intent with source "push" and no
    * login flag gives fromLoginPage false and an event whose source parameter is "push"; with no
    * Intent at all the values fall back to false and "".
    */
   private final void trackOpen() {
      Intent intent = this.getIntent();
      boolean isFromLoginPage = false;
      if (intent != null) {
         isFromLoginPage = intent.getBooleanExtra("is_from_login_page", false);
      }

      this.fromLoginPage = isFromLoginPage;
      intent = this.getIntent();
      String sourceExtra;
      if (intent == null || (sourceExtra = intent.getStringExtra("source")) == null) {
         sourceExtra = "";
      }

      this.source = sourceExtra;
      Bundle params = new Bundle();
      params.putString("source", this.source);
      this.getAppTracking().logEvent("player_of_week", params);
   }

   private final void observeState() {
      PlayerOfWeekViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
         model = null;
      }

      // This activity is the owner passed to observe; every event is cast to ScreenEvent and
      // handed to handleState.
      model.getLiveEvent().observe(this, event -> handleState(this, (ScreenEvent) event));
   }

   /**
    * Only two event kinds act: a back request leaves the screen the same way onBackPressed
    * chooses, and a loading event passes its state to setLoading; any other ScreenEvent is
    * ignored.
    */
   private static final void handleState(PlayerOfWeekActivity activity, ScreenEvent event) {
      if (event instanceof ScreenEvent.GoBackToPreviousScreen) {
         if (activity.fromLoginPage) {
            activity.navigateToMain();
         } else {
            activity.finish();
         }
      } else if (event instanceof ScreenEvent.LoadingState) {
         BaseViewModel model = activity.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
            model = null;
         }
         model.setLoading(((ScreenEvent.LoadingState) event).getState());
      }
   }

   /**
    * Finishing after the start removes this page, so going back from the main screen does not
    * return here.
    */
   private final void navigateToMain() {
      Intent intent = new Intent(this, MainActivity.class);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Looks up the menu entry for ContentSection.PLAYER_OF_THE_WEEK and, if one exists, sends its
    * event name with title, slug and a fixed platform value; no entry means no event. Null fields
    * become empty strings: an entry with title null, name "n" and url null sends event "n" with
    * title "" and slug "". Any exception, including the uninitialized-model one, is caught and
    * dropped, so tracking cannot stop onCreate.
    */
   private final void sendMenuEvent() {
      try {
         BaseViewModel model = this.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
            model = null;
         }

         MenuItem item = model.findMenuItemById(ContentSection.PLAYER_OF_THE_WEEK.getId());
         if (item != null) {
            String moeEventTitle = item.getMoeEventTitle();
            String title = moeEventTitle == null ? "" : moeEventTitle;
            String moeEventName = item.getMoeEventName();
            String eventName = moeEventName == null ? "" : moeEventName;
            String url = item.getUrl();
            String slug = url != null ? url : "";
            this.getAppTracking().trackMoEngageEvent(this, eventName,
                  MapsKt.hashMapOf(TuplesKt.to(FirebaseAnalyticsTracker.EventParam.TITLE.getParamName(), title),
                        TuplesKt.to(FirebaseAnalyticsTracker.EventParam.SLUG.getParamName(), slug),
                        TuplesKt.to(FirebaseAnalyticsTracker.EventParam.PLATFORM.getParamName(), "Android")));
         }
      } catch (Exception e) {
         // tracking failures are ignored
      }
   }

   /**
    * Does nothing at all when the URL is empty. Otherwise it sets up the page settings, builds the
    * headers, installs the client and only then loads, so the first page's start and finish
    * callbacks already reach the loading indicator.
    */
   private final void setupWebView() {
      String pageUrl = this.getDataManager().getPlayerOfWeekUrl();
      if (pageUrl.length() > 0) {
         AppBarWebBinding pageBinding = this.binding;
         if (pageBinding != null) {
            WebView webView = pageBinding.webView;
            if (webView != null) {
               WebSettings settings = webView.getSettings();
               if (settings != null) {
                  settings.setJavaScriptEnabled(true);
                  settings.setDomStorageEnabled(true);
                  settings.setAllowContentAccess(false);
                  settings.setAllowFileAccess(false);
                  settings.setAllowFileAccessFromFileURLs(false);
                  settings.setAllowUniversalAccessFromFileURLs(false);
               }
            }
         }

         // extra headers sent with the first page load to log the user in
         Map<String, String> headers = new HashMap<>();
         // Values come from the data manager and from the view model's buildUserJson; they travel
         // only with the initial loadUrl further down.
         headers.put("_usc", this.getDataManager().getUserToken());
         headers.put("auth", this.getDataManager().getAuthKey());
         headers.put("setlogincookie", "1");
         PlayerOfWeekViewModel model = this.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
            model = null;
         }

         headers.put("_urc", model.buildUserJson());
         pageBinding = this.binding;
         if (pageBinding != null) {
            WebView webView = pageBinding.webView;
            if (webView != null) {
               // Maps page lifecycle to loading state: a started page shows the indicator, a
               // finished page or any reported error hides it.
               webView.setWebViewClient(new WebViewClient() {
                  @Override
                  public void onPageFinished(WebView view, String url) {
                     super.onPageFinished(view, url);
                     PlayerOfWeekViewModel pageModel = PlayerOfWeekActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
                        pageModel = null;
                     }

                     pageModel.postHideLoading();
                  }

                  @Override
                  public void onPageStarted(WebView view, String url, Bitmap favicon) {
                     super.onPageStarted(view, url, favicon);
                     PlayerOfWeekViewModel pageModel = PlayerOfWeekActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
                        pageModel = null;
                     }

                     pageModel.postShowLoading();
                  }

                  @Override
                  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                     // WebView calls this for failures on any requested resource, not only the
                     // main page, so a failed sub-resource also hides the indicator.
                     super.onReceivedError(view, request, error);
                     Log.d("Predictor Error", error.toString());
                     PlayerOfWeekViewModel pageModel = PlayerOfWeekActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
                        pageModel = null;
                     }

                     pageModel.postHideLoading();
                  }

                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                     // Loading the URL into this same view and returning true keeps every link
                     // navigation inside the WebView; these later loads go out without the header
                     // map.
                     view.loadUrl(url);
                     return true;
                  }

                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                     // Request-based variant used on newer platform versions; it takes the
                     // request's URL string and acts like the overload above.
                     String url = webResourceRequest.getUrl().toString();
                     view.loadUrl(url);
                     return true;
                  }
               });
            }
         }

         pageBinding = this.binding;
         if (pageBinding != null) {
            WebView webView = pageBinding.webView;
            if (webView != null) {
               webView.loadUrl(pageUrl, headers);
            }
         }

         pageBinding = this.binding;
         if (pageBinding != null) {
            WebView webView = pageBinding.webView;
            if (webView != null) {
               webView.canGoForward();
            }
         }
      }

   }

   /**
    * Throws UninitializedPropertyAccessException when the field is unset, so the trailing return
    * null is never reached.
    */
   public final FirebaseAnalyticsTracker getAppTracking() {
      FirebaseAnalyticsTracker tracker = this.appTracking;
      if (tracker != null) {
         return tracker;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("appTracking");
         return null;
      }
   }

   public final RemoteRepositoryImpl getDataManager() {
      RemoteRepositoryImpl manager = this.dataManager;
      if (manager != null) {
         return manager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("dataManager");
         return null;
      }
   }

   @Override
   public int getLayoutId() {
      return 2131427367;
   }

   public final ViewModelProvider.Factory getViewModelFactory() {
      ViewModelProvider.Factory factory = this.viewModelFactory;
      if (factory != null) {
         return factory;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModelFactory");
         return null;
      }
   }

   @Override
   public PlayerOfWeekViewModel getViewModel() {
      // A ViewModelProvider scoped to this activity returns the same instance on repeated calls
      // and across configuration changes, so reassigning the field each time keeps the same model;
      // the factory getter throws if no factory was set.
      PlayerOfWeekViewModel model = new ViewModelProvider(this, this.getViewModelFactory()).get(PlayerOfWeekViewModel.class);
      this.viewModel = model;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerOfWeekViewModel");
         model = null;
      }

      return model;
   }

   @Override
   public int getVariableId() {
      return 48;
   }

   @Override
   public void onBackPressed() {
      // Makes the same choice as handleState for a back event, then the base class's back handling
      // still runs.
      if (this.fromLoginPage) {
         this.navigateToMain();
      } else {
         this.finish();
      }

      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Each step after super.onCreate reads viewModel, so getViewModel must already have assigned
      // it or the first read throws; trackOpen runs before observeState so fromLoginPage is ready
      // for any back event handleState receives.
      super.onCreate(savedInstanceState);
      this.binding = (AppBarWebBinding) this.getViewDataBinding();
      this.trackOpen();
      this.observeState();
      this.setupWebView();
      this.sendMenuEvent();
   }
}
