// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkplayer_full_screen_player (FullScreenPlayerActivity).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.telvora.R;

/**
 * Binds the full-screen player layout's views by id on inflation; a view not found stays null,
 * where generated bindings throw, and this stub offers no bind(View) or parent-taking inflate.
 */
public final class ActivityFullScreenPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final StyledPlayerView playerView;
    public final View loadingView;
    public final ImageView playIndicator;
    public final ImageView backButton;
    public final SimpleDraweeView avatar;
    public final TextView userNameView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final View placeholderView;
    public final RecyclerView productList;
    public final Button ctaButton;

    private ActivityFullScreenPlayerBinding(FrameLayout root) {
        rootView = root;
        playerView = root.findViewById(R.id.fullScreenPlayerView);
        loadingView = root.findViewById(R.id.fullScreenLoading);
        playIndicator = root.findViewById(R.id.fullScreenPlayIndicator);
        backButton = root.findViewById(R.id.fullScreenBack);
        avatar = root.findViewById(R.id.fullScreenAvatar);
        userNameView = root.findViewById(R.id.fullScreenUserName);
        titleView = root.findViewById(R.id.fullScreenTitle);
        descriptionView = root.findViewById(R.id.fullScreenDescription);
        placeholderView = root.findViewById(R.id.fullScreenProducts);
        productList = root.findViewById(R.id.fullScreenProductList);
        ctaButton = root.findViewById(R.id.fullScreenCta);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullScreenPlayerBinding inflate(LayoutInflater inflater) {
        return new ActivityFullScreenPlayerBinding((FrameLayout) inflater.inflate(R.layout.sdkplayer_full_screen_player, null, false));
    }
}
