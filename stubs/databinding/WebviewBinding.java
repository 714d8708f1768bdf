// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkaccount_webview (the settings' web page: toolbar, loading row and the page).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class WebviewBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout toolbarContainer;
    public final LinearLayout loadingView;
    public final WebView webView;

    private WebviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarContainer = rootView.findViewById(R.id.sdkaccount_web_toolbar);
        this.loadingView = rootView.findViewById(R.id.sdkaccount_web_loading);
        this.webView = rootView.findViewById(R.id.sdkaccount_web_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Runs no bindings: this layout binds no variables. */
    public void executePendingBindings() {
    }

    public static WebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkaccount_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebviewBinding((LinearLayout) root);
    }

    public static WebviewBinding bind(View root) {
        return new WebviewBinding((LinearLayout) root);
    }
}
