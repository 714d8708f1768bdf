// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout discover_hashtag_detail_activity (HashtagDetailActivity, hosting HashtagDetailFragment).
package hashtagbinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class HashtagDetailBinding implements ViewBinding {

    private final View rootView;

    private HashtagDetailBinding(View root) {
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HashtagDetailBinding inflate(LayoutInflater inflater) {
        return new HashtagDetailBinding(inflater.inflate(R.layout.discover_hashtag_detail_activity, null, false));
    }
}
