// Stand-in for data-binding compiler output: app.databinding3.FragmentAssetDataBinding, the binding of
// asset_data_layout that com.telvora.DataBinderMapperImpl builds. The built who-reacted dialog
// (app.assets.ui.AssetDataFragment) reads it as its RecyclerContentBinding and binds its
// app.assets.ui.AssetDataViewModel under variable 3. The layout's expression hands the view model's shown
// category (displayedAssets, which the dialog fills from the loaded reactions) to the list through
// app.assets.ui.AssetListUpdater, again whenever that list changes.
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.AssetDataViewModel;
import app.assets.ui.AssetListUpdater;
import app.databinding.RecyclerContentBinding;

import com.telvora.R;

/**
 * Binds the view model's displayed assets to the list and re-binds whenever the variable or that
 * list changes; unlike data-binding library bindings, it listens through its own strongly held
 * callback rather than updateRegistration's weak listeners.
 */
@SuppressWarnings("unchecked")
public class FragmentAssetDataBinding extends RecyclerContentBinding {
    private static final int VIEW_MODEL = 3;
    private boolean dirty = true;
    private ObservableList watchedAssets;
    private final ObservableList.OnListChangedCallback assetsChanged = new ObservableList.OnListChangedCallback() {
        @Override public void onChanged(ObservableList sender) { changed(); }
        @Override public void onItemRangeChanged(ObservableList sender, int start, int count) { changed(); }
        @Override public void onItemRangeInserted(ObservableList sender, int start, int count) { changed(); }
        @Override public void onItemRangeMoved(ObservableList sender, int from, int to, int count) { changed(); }
        @Override public void onItemRangeRemoved(ObservableList sender, int start, int count) { changed(); }
    };

    public FragmentAssetDataBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (LinearLayout) root.findViewById(R.id.headerLayout),
                (ContentLoadingProgressBar) root.findViewById(R.id.progressBar),
                root.findViewById(R.id.divider),
                (RelativeLayout) root.findViewById(R.id.emptyStateLayout),
                (RelativeLayout) root.findViewById(R.id.loadingLayout),
                root.findViewById(R.id.separator),
                (TextView) root.findViewById(R.id.titleText));
        setRootTag(root);
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VIEW_MODEL) {
            return false;
        }
        viewModel = (AssetDataViewModel) variable;
        changed();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        AssetDataViewModel model = viewModel;
        ObservableList assets = model != null ? model.getDisplayedAssets() : null;
        if (assets != watchedAssets) {
            if (watchedAssets != null) {
                watchedAssets.removeOnListChangedCallback(assetsChanged);
            }
            watchedAssets = assets;
            if (assets != null) {
                assets.addOnListChangedCallback(assetsChanged);
            }
        }
        // A null list skips the adapter call here, where data-binding library bindings pass null
        // on to the binding adapter.
        if (assets != null) {
            AssetListUpdater.updateAdapterList(recyclerView, assets);
        }
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
