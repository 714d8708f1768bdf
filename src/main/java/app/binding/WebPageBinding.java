/*
 * Binds the web content layout's views into WebContentBinding and themes its progress bar and
 * message text. mapBindings fills a 6-slot array, with viewIndexMap supplying the container, web
 * view and content layout in slots 3 to 5. The constructor casts the slots, clears tags on slots 0
 * to 2 and calls invalidateAll. executeBindings applies the two theme calls when bit 0x1 of
 * mDirtyFlags is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.analytics2.ThemeViews;
import resources.R;

public class WebPageBinding extends WebContentBinding  {

    // View ids without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // For example, R.id.webView maps to slot 4 and is cast to WebView. The count 6 passed to
        // mapBindings must stay above index 5.
        viewIndexMap.put(R.id.contentContainer, 3);
        viewIndexMap.put(R.id.webView, 4);
        viewIndexMap.put(R.id.contentLayout, 5);
    }


    /**
     * Starts with all bits set, so the binding is pending from construction onward; only bit 0x1
     * matters to executeBindings.
     */
    public long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // emptyLayout receives slot 0. Only emptyLayout, progressBar and messageText have their
        // tags cleared below; the three views mapped by id keep theirs.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (WebView) bindings[4]);
        this.emptyLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock before theming, so an invalidateAll during the pass is not
     * lost. With flags of 1L, the progress bar is tinted and the message text gets the primary
     * color; with 0, nothing runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.messageText, 1);
        }
    }
}
