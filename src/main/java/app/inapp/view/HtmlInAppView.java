package app.inapp.view;

import inapp.controller.InAppErrorHandler;
import inapp.controller.InAppManager;

import core.logger.Logger;

import core.model.Dimensions;
import core.model.SdkInstance;

import core.config.GlobalCache;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import inapp.web.HtmlJavaScriptInterface;
import inapp.web.InAppWebView;
import inapp.web.InAppWebViewClient;

import com.moengage.inapp.internal.exceptions.ActivityInstanceNotFoundException;
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException;

import inapp.model.HtmlCampaignPayload;
import inapp.model.HtmlMeta;
import inapp.model.ViewCreationMeta;

import java.util.Map;

import inapp.storage.CampaignStateWriter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HtmlInAppView extends BaseInAppView {
    @NotNull
    private final String tag;
    @NotNull
    private final SdkInstance sdkInstance;
    @NotNull
    private final HtmlCampaignPayload payload;
    /**
     * Null until createInApp obtains a view from createInAppView; getInAppView and the JavaScript
     * bridge read this field.
     */
    @Nullable
    private View inAppView;
    /**
     * Taken once from ViewCreationMeta at construction and exposed to subclasses through getters.
     */
    private final int statusBarHeight;
    @NotNull
    private final Dimensions deviceDimensions;

    public HtmlInAppView(@NotNull Context context, @NotNull SdkInstance sdkInstance,
                         @NotNull HtmlCampaignPayload payload, @NotNull ViewCreationMeta viewCreationMeta) {
        super(context, payload, viewCreationMeta);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(viewCreationMeta, "viewCreationMeta");
        tag = "InApp_9.1.0_HtmlViewEngine";
        this.sdkInstance = sdkInstance;
        this.payload = payload;
        statusBarHeight = viewCreationMeta.getStatusBarHeight();
        deviceDimensions = viewCreationMeta.getDeviceDimensions();
    }

    /**
     * Subclasses build the concrete view here; createInApp calls it only after downloadAssets has
     * succeeded.
     */
    @NotNull
    public abstract View createInAppView() throws ActivityInstanceNotFoundException,
            CouldNotCreateViewException;

    @Nullable
    public View createInApp() throws ActivityInstanceNotFoundException,
            CouldNotCreateViewException {
        Logger.log(sdkInstance.logger, 0, null, null, new Function0<String>() {
            @NotNull
            public final String invoke() {
                return tag + " createInApp() : Will try to create in-app view " +
                        "for campaign-id: " +
                        HtmlInAppView.this.getPayload().getCampaignId();
            }
        }, 7, null);

        Logger.log(
                sdkInstance.logger, 0, null, null,
                new Function0<String>() {
                    public final String invoke() {
                        return tag +
                                " createInApp() : Device Dimensions: " +
                                getDeviceDimensions() +
                                ", status bar height: " +
                                getStatusBarHeight();
                    }
                },
                7,
                null
        );
        // When the assets fail, createInAppView is skipped and the current inAppView is returned,
        // which is null on a first call.
        if (downloadAssets()) {
            inAppView = createInAppView();
        }
        return inAppView;
    }

    // Returns false only when some of the campaign's assets could not be downloaded.
    private final boolean downloadAssets() {
        // A payload with no HTML meta, or with no asset map, has nothing to download and counts as
        // success.
        HtmlMeta htmlMeta = payload.getHtmlMeta();
        if (htmlMeta != null) {
            Map assets = htmlMeta.getAssets();
            if (assets != null) {
                if (assets.isEmpty()) {
                    Logger.log(sdkInstance.logger, 1, null, null,
                            new Function0<String>() {
                                public final String invoke() {
                                    return tag +
                                            " downloadAssets() : No assets to download.";
                                }
                            },
                            6, null);
                    return true;
                }
                // Success requires the returned count to equal the map size. For example, 3 assets
                // with 2 downloaded records IMP_FILE_DWNLD_FLR and returns false.
                if (new CampaignStateWriter(getContext(), sdkInstance)
                        .downloadAssets(payload.getCampaignId(),
                                assets) != assets.size()) {
                    trackFailure(getCampaignPayload(),
                            "IMP_FILE_DWNLD_FLR", sdkInstance
                    );
                    Logger.log(sdkInstance.logger, 1, null, null,
                            new Function0<String>() {
                                public final String invoke() {
                                    return tag + " downloadAssets() : Assets download failed, cannot show inapp.";
                                }
                            },
                            6, null);
                    return false;
                }
            }
        }
        return true;
    }

    @NotNull
    private final String buildBaseUrl(@NotNull String assetPath) {
        return "file://" + assetPath + '/';
    }

    /**
     * A static bridge called from the runOnUiThread lambda in attachWebView; it checks the
     * captured values and forwards them to setUpWebView.
     */
    private static final void setUpWebViewOnUiThread(HtmlInAppView this$0, String assetsPath, ViewGroup containerLayout) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(assetsPath, "$assetsPath");
        Intrinsics.checkNotNullParameter(containerLayout, "$containerLayout");
        this$0.setUpWebView(assetsPath, containerLayout);
    }

    private final void setUpWebView(String assetsPath, ViewGroup containerLayout) {
        try {
            Logger.log(sdkInstance.logger, 0, null, null, new Function0<String>() {
                public final String invoke() {
                    return tag + " setUpWebView() : will create web view.";
                }
            }, 7, null);

            com.moengage.inapp.internal.d_2 inAppModule = com.moengage.inapp.internal.d_2.a;
            // A new WebView is created on each call and given an id from
            // ViewCompat.generateViewId, so it does not collide with other generated ids in the
            // container.
            final InAppWebView webView = new InAppWebView(inAppModule.h());
            webView.setId(ViewCompat.generateViewId());

            WebSettings webSettings = webView.getSettings();
            // Whether scripts run depends on the global SDK config, not on the payload.
            webSettings.setJavaScriptEnabled(GlobalCache.INSTANCE.getSdkConfig().isJavaScriptEnabled());
            // A wide viewport combined with overview mode scales the page to fit the view's width.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);

            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );

            webView.setWebViewClient(new InAppWebViewClient(payload));
            // The bridge receives inAppView as it stands when this line runs, not any value
            // assigned afterwards.
            webView.addJavascriptInterface(
                    new HtmlJavaScriptInterface(inAppModule.h(), payload, inAppView,
                            sdkInstance
                            ),
                    "moengageInternal");
            // The HTML is loaded as inline UTF-8 text, with the asset folder as its base URL.
            webView.loadDataWithBaseURL(
                    buildBaseUrl(assetsPath),
                    payload.getHtmlContent(),
                    "text/html",
                    "utf-8",
                    null);
            webView.setLayoutParams(layoutParams);
            // A transparent background lets the screen behind show through any area the HTML
            // leaves unpainted.
            webView.setBackgroundColor(Color.TRANSPARENT);
            containerLayout.addView(webView);
        } catch (Throwable throwable) {
            Logger.Companion.log(
                    Logger.companion, 1, throwable, null,
                    new Function0() {
                        @Override
                        public final String invoke() {
                            return tag + " createWebView() : ";
                        }
                    },
                    4, null);
            InAppErrorHandler.handleWebViewError(throwable, payload, sdkInstance);
            InAppManager.INSTANCE.getInstanceState(sdkInstance).setWebViewFailed(true);
        }
    }

    public final void attachWebView(@NotNull ViewGroup containerLayout, @NotNull String assetsPath) throws ActivityInstanceNotFoundException {
        Intrinsics.checkNotNullParameter(containerLayout, "containerLayout");
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        // Does not build the WebView itself; it posts setUpWebView through runOnUiThread.
        // setUpWebView catches every Throwable, so setup errors never propagate back to this
        // caller.
        com.moengage.inapp.internal.d_2.a
                .h().
                runOnUiThread(
                        () -> setUpWebViewOnUiThread(this, assetsPath, containerLayout)
                );
    }

    @Nullable
    public final View getInAppView() {
        return inAppView;
    }

    @NotNull
    public final Dimensions getDeviceDimensions() {
        return deviceDimensions;
    }

    @NotNull
    public final HtmlCampaignPayload getPayload() {
        return payload;
    }

    @NotNull
    public final SdkInstance getSdkInstance() {
        return sdkInstance;
    }

    public final int getStatusBarHeight() {
        return statusBarHeight;
    }
}
