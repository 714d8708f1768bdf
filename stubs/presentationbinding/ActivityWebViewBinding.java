// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_activity_web_view (the module's terms, privacy and about page: a toolbar, a
// progress row and the web view).
package presentationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class ActivityWebViewBinding implements ViewBinding {

    /** The included toolbar's views. */
    public static final class Toolbar {
        public final ImageView backButton;
        public final ImageView toolbarIcon;
        public final TextView toolbarAction;
        public final TextView titleText;

        Toolbar(View root) {
            backButton = root.findViewById(R.id.webToolbarBack);
            toolbarIcon = root.findViewById(R.id.webToolbarIcon);
            toolbarAction = root.findViewById(R.id.webToolbarAction);
            titleText = root.findViewById(R.id.webToolbarTitle);
        }
    }

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout progressLayout;
    public final WebView webView;

    private ActivityWebViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = new Toolbar(rootView);
        this.progressLayout = rootView.findViewById(R.id.webProgressLayout);
        this.webView = rootView.findViewById(R.id.webContent);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sdkprofile_activity_web_view, null, false));
    }

    public static ActivityWebViewBinding bind(View root) {
        return new ActivityWebViewBinding((LinearLayout) root);
    }
}
