// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout plus_saw_leaderboard_listview (one leaderboard row).
package leaderboardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvora.R;

public final class LeaderboardListviewBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView likeCountText;
    public final SimpleDraweeView image1;
    public final SimpleDraweeView image2;

    private LeaderboardListviewBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.layout2 = (LinearLayout) root;
        this.layout3 = root.findViewById(R.id.layout3);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.titleText = root.findViewById(R.id.titleText);
        this.likeCountText = root.findViewById(R.id.likeCountText);
        this.image1 = root.findViewById(R.id.image1);
        this.image2 = root.findViewById(R.id.image2);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeaderboardListviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, which the constructor then casts
        // to LinearLayout. Generated view binding inflates unattached, adds the row itself and
        // binds the row.
        return new LeaderboardListviewBinding(inflater.inflate(R.layout.plus_saw_leaderboard_listview, parent, attachToParent));
    }
}
