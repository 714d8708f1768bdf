// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkprofile_support_web (the help and support page, com.miriria.creator.ui.WebViewFragment): its toolbar (the
// included toolbar's binding: back, action and menu buttons and the title), the loading row and the web view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class FragmentWebViewBinding implements ViewBinding {

    /** The included toolbar's binding. */
    public static final class Toolbar implements ViewBinding {
        private final LinearLayout rootView;
        public final ImageView backButton;
        public final ImageView actionButton;
        public final ImageView menuButton;
        public final TextView titleText;

        Toolbar(LinearLayout rootView) {
            this.rootView = rootView;
            this.backButton = rootView.findViewById(R.id.sdkprofile_sw_back);
            this.actionButton = rootView.findViewById(R.id.sdkprofile_sw_action);
            this.menuButton = rootView.findViewById(R.id.sdkprofile_sw_menu);
            this.titleText = rootView.findViewById(R.id.sdkprofile_sw_title);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout loadingLayout;
    public final WebView webView;

    private FragmentWebViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = new Toolbar(rootView.findViewById(R.id.sdkprofile_sw_toolbar));
        this.loadingLayout = rootView.findViewById(R.id.sdkprofile_sw_loading);
        this.webView = rootView.findViewById(R.id.sdkprofile_sw_web);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_support_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWebViewBinding((LinearLayout) root);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
