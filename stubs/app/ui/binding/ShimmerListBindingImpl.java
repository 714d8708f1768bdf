// Stand-in for data-binding compiler output (not generated in this build): the binding
// implementation of layout sdkfeed_shimmer_list for app.ui.binding.ShimmerListBinding (a report
// dialog's option list). The layout has no variables or expressions, so binding does nothing.
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.telvora.R;

public class ShimmerListBindingImpl extends ShimmerListBinding {

    private long dirtyFlags = -1L;

    public ShimmerListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                (ObvaToRegularTextView) root.findViewById(R.id.shimmerHeaderText),
                (ConstraintLayout) root.findViewById(R.id.shimmerFirstLayout),
                (ConstraintLayout) root.findViewById(R.id.shimmerSecondLayout),
                (ObvaToRegularTextView) root.findViewById(R.id.shimmerDescriptionText),
                (ConstraintLayout) root.findViewById(R.id.shimmerThirdLayout),
                (ProgressBar) root.findViewById(R.id.shimmerLoadingBar),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (ShimmerFrameLayout) root.findViewById(R.id.shimmerLayout),
                (ObvaToMediumTextView) root.findViewById(R.id.shimmerNameText),
                (ObvaToRegularTextView) root.findViewById(R.id.shimmerActionText));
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
