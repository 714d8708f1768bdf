// Stand-in for data-binding compiler output (not generated in this build): the view binding of layout
// sdkrewards_earn_points_item (one earn-points rule of app.feed.ActivityListAdapter).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telvora.R;

public final class ActivityItemBinding implements ViewBinding {

    private final View rootView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView detailText;

    private ActivityItemBinding(View root) {
        this.rootView = root;
        this.iconView = root.findViewById(R.id.iconView);
        this.titleText = root.findViewById(R.id.titleText);
        this.detailText = root.findViewById(R.id.detailText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent, so this stub binds parent, not the
        // inflated item view.
        return new ActivityItemBinding(inflater.inflate(R.layout.sdkrewards_earn_points_item, parent, attachToParent));
    }
}
