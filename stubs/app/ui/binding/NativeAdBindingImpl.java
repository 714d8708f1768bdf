// Stand-in for data-binding compiler output (not generated in this build): the binding
// implementation of layout native_ad for app.ui.binding.NativeAdBinding (the vertical feed's native
// ad page, NativeAdFragment). The layout has no variables or expressions, so binding does nothing.
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class NativeAdBindingImpl extends NativeAdBinding {

    private long dirtyFlags = -1L;

    public NativeAdBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                (TextView) root.findViewById(R.id.mNativeHeadingTxv),
                (ImageView) root.findViewById(R.id.mAdNativeLogo),
                (TextView) root.findViewById(R.id.mAdNativeDescription),
                (Button) root.findViewById(R.id.mNativeAdCallToAction),
                (ObvaToRegularTextView) root.findViewById(R.id.mAdPersonName),
                (MediaView) root.findViewById(R.id.mNativeAdMediaView),
                (TextView) root.findViewById(R.id.tv_store_address),
                (RatingBar) root.findViewById(R.id.mAdRatingStars),
                (TextView) root.findViewById(R.id.priceText),
                (NativeAdView) root.findViewById(R.id.mNativeAdView),
                (ConstraintLayout) root.findViewById(R.id.mHeadlineLayout),
                (ConstraintLayout) root.findViewById(R.id.mMediaLayout),
                (ConstraintLayout) root.findViewById(R.id.mAdLayout),
                root.findViewById(R.id.mDividerView),
                (ConstraintLayout) root.findViewById(R.id.mRootLayout));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
