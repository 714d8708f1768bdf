// Stand-in for data-binding compiler output (the Kotlin screen set's layout bindings, which the
// compiler would generate from their layouts): the base each of those binding classes shares here.
// It keeps the one view-model variable its screen sets (under the variable id the screen passes),
// re-binds when an observable list or field the screen's layout reads changes, and lets each binding
// say in bind() what its layout's expressions do with the view model.
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class KotlinScreenBinding<V> extends ViewDataBinding {
    private final int viewModelVariableId;
    // by identity: two lists with equal contents (two empty lists, say) are still two things to watch
    private final Set<Object> watched = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean dirty = true;
    @Nullable
    protected V viewModel;

    protected KotlinScreenBinding(@Nullable DataBindingComponent component, View root, int viewModelVariableId) {
        super(component, root, 0);
        this.viewModelVariableId = viewModelVariableId;
    }

    /** What the layout's expressions do with the view model (called with a non-null view model). */
    protected abstract void bind(V viewModel);

    /** Re-binds when the list changes, as the generated code's list listener does. */
    protected final <T> ObservableList<T> watch(ObservableList<T> list) {
        if (list != null && watched.add(list)) {
            list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override public void onChanged(ObservableList<T> sender) { changed(); }
                @Override public void onItemRangeChanged(ObservableList<T> sender, int start, int count) { changed(); }
                @Override public void onItemRangeInserted(ObservableList<T> sender, int start, int count) { changed(); }
                @Override public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) { changed(); }
                @Override public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) { changed(); }
            });
        }
        return list;
    }

    /** Re-binds when the observable field changes. */
    protected final <T extends Observable> T watch(T field) {
        if (field != null && watched.add(field)) {
            field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override public void onPropertyChanged(Observable sender, int propertyId) { changed(); }
            });
        }
        return field;
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != viewModelVariableId) {
            return false;
        }
        viewModel = (V) variable;
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (viewModel != null) {
            bind(viewModel);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
