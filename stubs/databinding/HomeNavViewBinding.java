// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout home_nav_view, the home screen's bottom bar (its root is `menu`).
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public final class HomeNavViewBinding implements ViewBinding {

    public final LinearLayout menu;
    public final ConstraintLayout firstItem;
    public final ConstraintLayout firstImg;
    public final SimpleDraweeView firstIcon;
    public final ObvaToRegularTextView firstTitle;
    public final View firstSelected;
    public final ConstraintLayout secondItem;
    public final ConstraintLayout secondImg;
    public final SimpleDraweeView secondIcon;
    public final ObvaToRegularTextView secondTitle;
    public final View secondSelected;
    public final ConstraintLayout thirdItem;
    public final ConstraintLayout thirdImg;
    public final SimpleDraweeView thirdIcon;
    public final ObvaToRegularTextView thirdTitle;
    public final View thirdSelected;
    public final ConstraintLayout fourItem;
    public final ConstraintLayout fourImg;
    public final SimpleDraweeView fourIcon;
    public final ObvaToRegularTextView fourTitle;
    public final View fourSelected;
    public final ConstraintLayout fiveItem;
    public final ConstraintLayout fiveImg;
    public final SimpleDraweeView fiveIcon;
    public final ObvaToRegularTextView fiveTitle;
    public final View fiveSelected;

    /**
     * Each item view is taken with unchecked findViewById, so a missing id yields a null field;
     * generated bindings throw a NullPointerException naming the missing view.
     */
    private HomeNavViewBinding(LinearLayout root) {
        this.menu = root;
        this.firstItem = root.findViewById(R.id.firstItem);
        this.firstImg = root.findViewById(R.id.firstImg);
        this.firstIcon = root.findViewById(R.id.firstIcon);
        this.firstTitle = root.findViewById(R.id.firstTitle);
        this.firstSelected = root.findViewById(R.id.firstSelected);
        this.secondItem = root.findViewById(R.id.secondItem);
        this.secondImg = root.findViewById(R.id.secondImg);
        this.secondIcon = root.findViewById(R.id.secondIcon);
        this.secondTitle = root.findViewById(R.id.secondTitle);
        this.secondSelected = root.findViewById(R.id.secondSelected);
        this.thirdItem = root.findViewById(R.id.thirdItem);
        this.thirdImg = root.findViewById(R.id.thirdImg);
        this.thirdIcon = root.findViewById(R.id.thirdIcon);
        this.thirdTitle = root.findViewById(R.id.thirdTitle);
        this.thirdSelected = root.findViewById(R.id.thirdSelected);
        this.fourItem = root.findViewById(R.id.fourItem);
        this.fourImg = root.findViewById(R.id.fourImg);
        this.fourIcon = root.findViewById(R.id.fourIcon);
        this.fourTitle = root.findViewById(R.id.fourTitle);
        this.fourSelected = root.findViewById(R.id.fourSelected);
        this.fiveItem = root.findViewById(R.id.fiveItem);
        this.fiveImg = root.findViewById(R.id.fiveImg);
        this.fiveIcon = root.findViewById(R.id.fiveIcon);
        this.fiveTitle = root.findViewById(R.id.fiveTitle);
        this.fiveSelected = root.findViewById(R.id.fiveSelected);
    }

    @Override
    public LinearLayout getRoot() {
        return menu;
    }

    public static HomeNavViewBinding bind(View root) {
        return new HomeNavViewBinding((LinearLayout) root);
    }
}
