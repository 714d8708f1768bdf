/*
 * Loads the page from the data manager's getTalriViaUrl into a WebView, logs the visit under
 * "paltan_play" and sends a menu event for ContentSection.PREDICTOR. onCreate fixes the order:
 * binding, launch extras and open event, subscription to screen events, WebView setup and load,
 * then the menu event. The predictor view model, set by getViewModel, is read by all of these and
 * by the WebViewClient, whose callbacks post show or hide loading as pages start, finish or fail.
 * Whether leaving opens MainActivity or just finishes depends on the fromLoginPage flag taken from
 * the Intent.
 */
package com.telvora.ui.predictor;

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
import app.databinding.WebPageBinding4;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import predictor.PredictorViewModel;

/**
 * The three public fields are never assigned inside this class; they have to be supplied before
 * onCreate, and each getter throws when its field is still null.
 */
public final class PredictorActivity extends BaseDeepLinkActivity {
   /**
    * Taken from getViewDataBinding in onCreate; WebView steps check it and its webView for null
    * and skip their work when either is missing.
    */
   private WebPageBinding4 binding;
   /**
    * Defaults to false; only an is_from_login_page extra of true makes back handling open
    * MainActivity instead of simply finishing.
    */
   private boolean fromLoginPage;
   /**
    * Written only in getViewModel; each reader null-checks it and throws
    * UninitializedPropertyAccessException, so the order of calls in onCreate matters.
    */
   private PredictorViewModel viewModel;
   /**
    * Holds the source extra, or "" when there is no Intent or no such extra, so the event bundle
    * never carries null.
    */
   private String source;
   public FirebaseAnalyticsTracker appTracking;
   public RemoteRepositoryImpl dataManager;
   public ViewModelProvider.Factory viewModelFactory;

   /**
    * Sets fromLoginPage and source before logging the open event. Example: extras
    * is_from_login_page=true and no source give fromLoginPage true and a source parameter of "".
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
      this.getAppTracking().logEvent("paltan_play", params);
   }

   private final void observeState() {
      PredictorViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
         model = null;
      }

      // Subscribes with the activity as owner; each emitted event is cast to ScreenEvent and
      // routed to handleState.
      model.getLiveEvent().observe(this, event -> handleState(this, (ScreenEvent) event));
   }

   /**
    * A back request either opens the main screen or finishes, depending on fromLoginPage; a
    * loading event forwards its boolean state to setLoading; other events fall through with no
    * effect.
    */
   private static final void handleState(PredictorActivity activity, ScreenEvent event) {
      if (event instanceof ScreenEvent.GoBackToPreviousScreen) {
         if (activity.fromLoginPage) {
            activity.navigateToMain();
         } else {
            activity.finish();
         }
      } else if (event instanceof ScreenEvent.LoadingState) {
         BaseViewModel model = activity.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
            model = null;
         }
         model.setLoading(((ScreenEvent.LoadingState) event).getState());
      }
   }

   /**
    * The main screen is started first and this one finished afterwards, which drops it from the
    * back stack.
    */
   private final void navigateToMain() {
      Intent intent = new Intent(this, MainActivity.class);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Finds the ContentSection.PREDICTOR menu entry and, if present, sends its event name with
    * title, slug and platform "Android". Missing values are replaced by "": an entry with title
    * "T", no event name and url "u" sends an event named "" with title "T" and slug "u". All
    * exceptions here are swallowed so a tracking error never reaches onCreate.
    */
   private final void sendMenuEvent() {
      try {
         BaseViewModel model = this.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
            model = null;
         }

         MenuItem item = model.findMenuItemById(ContentSection.PREDICTOR.getId());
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
    * An empty URL skips everything below. The client is installed before loadUrl so the very first
    * page start already posts show-loading.
    */
   private final void setupWebView() {
      String pageUrl = this.getDataManager().getTalriViaUrl();
      if (pageUrl.length() > 0) {
         WebPageBinding4 pageBinding = this.binding;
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
         // These headers, including the view model's buildUserJson output, go only with the
         // initial load below.
         headers.put("_usc", this.getDataManager().getUserToken());
         headers.put("auth", this.getDataManager().getAuthKey());
         headers.put("setlogincookie", "1");
         PredictorViewModel model = this.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
            model = null;
         }

         headers.put("_urc", model.buildUserJson());
         pageBinding = this.binding;
         if (pageBinding != null) {
            WebView webView = pageBinding.webView;
            if (webView != null) {
               // Translates page events into loading posts: started shows the indicator, finished
               // and any error hide it.
               webView.setWebViewClient(new WebViewClient() {
                  @Override
                  public void onPageFinished(WebView view, String url) {
                     super.onPageFinished(view, url);
                     PredictorViewModel pageModel = PredictorActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
                        pageModel = null;
                     }

                     pageModel.postHideLoading();
                  }

                  @Override
                  public void onPageStarted(WebView view, String url, Bitmap favicon) {
                     super.onPageStarted(view, url, favicon);
                     PredictorViewModel pageModel = PredictorActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
                        pageModel = null;
                     }

                     pageModel.postShowLoading();
                  }

                  @Override
                  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                     // Fires for errors on sub-resources as well as the main page, so one failed
                     // resource is enough to hide the indicator.
                     super.onReceivedError(view, request, error);
                     Log.d("Predictor Error", error.toString());
                     PredictorViewModel pageModel = PredictorActivity.this.viewModel;
                     if (pageModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
                        pageModel = null;
                     }

                     pageModel.postHideLoading();
                  }

                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                     // Handling the navigation here and returning true keeps it in this WebView;
                     // loads started this way carry no extra headers.
                     view.loadUrl(url);
                     return true;
                  }

                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                     // Newer-platform overload; it reads the URL from the request and follows the
                     // same path as the string overload.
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
               // The only call that carries the header map.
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
    * When unset it throws UninitializedPropertyAccessException, so the null return after it never
    * executes.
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
      return 2131427368;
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
   public PredictorViewModel getViewModel() {
      // ViewModelProvider keyed to this activity yields one shared PredictorViewModel per activity
      // scope, also across configuration changes, so repeated calls reassign the same instance.
      PredictorViewModel model = new ViewModelProvider(this, this.getViewModelFactory()).get(PredictorViewModel.class);
      this.viewModel = model;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("predictorViewModel");
         model = null;
      }

      return model;
   }

   @Override
   public int getVariableId() {
      return 33;
   }

   @Override
   public void onBackPressed() {
      // Chooses like handleState for a back event, and the base back handling runs after that
      // choice.
      if (this.fromLoginPage) {
         this.navigateToMain();
      } else {
         this.finish();
      }

      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // viewModel must be assigned by getViewModel before the calls below, since each of them
      // reads it; trackOpen precedes observeState so fromLoginPage is set before any back event
      // arrives.
      super.onCreate(savedInstanceState);
      this.binding = (WebPageBinding4) this.getViewDataBinding();
      this.trackOpen();
      this.observeState();
      this.setupWebView();
      this.sendMenuEvent();
   }
}
