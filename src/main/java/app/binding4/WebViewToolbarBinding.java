/*
 * Concrete web-view binding that includes a toolbar layout as a nested ContentSectionBinding and
 * keeps it in step with its own state. It passes invalidation, pending checks and execution down
 * to the toolbar. It also observes the toolbar as local field 0, so a change there marks bit 0
 * dirty. Its own work, run when bit 1 is set, tints the progress bar and colours the label.
 */
package app.binding4;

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
import app.resources2.Flags;
import app.resources2.ViewIds;
import permission.HeaderLayoutIds;
import ui.databinding.ContentSectionBinding;

public class WebViewToolbarBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Six slots. The root at slot 0 has one include, the toolbar layout, whose binding lands
        // in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0
                , new String[]{"plus_saw_presentation_toolbar_layout"}
                , new int[]{3}
                , new int[]{HeaderLayoutIds.toolbarLayout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // webView takes slot 4 and webContainer slot 5. Slots 1 and 2, the progress bar and label,
        // are found without this map.
        VIEWS_WITH_IDS.put(ViewIds.webView, 4);
        VIEWS_WITH_IDS.put(ViewIds.webContainer, 5);
    }
    public long dirtyFlags = -1L;

    public WebViewToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts as this binding's, so a pass is needed if either has
        // work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; bit 0 is reserved for toolbar changes reported through
            // onFieldChange.
            dirtyFlags = 2L;
        }
        // Invalidating the toolbar as well makes the nested binding rebind along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the included toolbar binding changed
                if (fieldId == app.BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dfbBits = 0;
        synchronized (this) {
            dfbBits = dirtyFlags;
            dirtyFlags = 0;
        }
        // Theming runs only on full invalidation (bit 1), not on a toolbar change marked in bit 0.
        if ((dfbBits & 0x2L) != 0) {
            ThemeViews.tintProgressBar(this.progressBar, 1);
            ThemeViews.applyTextPrimaryColor(this.label, 1);
        }
        // Runs the toolbar's own bindings on every pass, after this level's work.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    public WebViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the slot that setContainedBinding uses for the toolbar.
        // contentLayout is the root, taken from slot 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (ContentSectionBinding) bindings[3]
                , (WebView) bindings[4]
        );
        // Clears the tags on the root, progress bar and label before setRootTag tags the root with
        // this binding.
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);
        // Registers the toolbar as a contained binding, so its changes reach onFieldChange with
        // local ID 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

}
