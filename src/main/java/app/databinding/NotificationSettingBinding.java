/*
 * Binds one notification setting row. setSettings stores a NotificationSettings object and sets
 * bit 0x1, and executeBindings copies its title, checked state and even flag into the title text,
 * the toggle and the row background. No observables are registered, with zero local fields and
 * onFieldChange always false. Later changes inside the same settings object therefore show only
 * after another setSettings or invalidateAll, which sets bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.telvora.repository.models.mapped.NotificationSettings;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class NotificationSettingBinding extends NotificationSettingsBinding  {

    /**
     * Null, so no view is looked up by id. All three slots come from the layout's binding tags.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    // views
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 for settings changed and 0x2 for a full rebind. The constructor's invalidateAll
     * replaces the all-ones start with 0x2.
     */
    private long dirtyFlags = -1L;

    public NotificationSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private NotificationSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (SwitchCompat) bindings[2]
        );
        this.titleText.setTag(null);
        // toggle holds the SwitchCompat from slot 2. executeBindings() sets its checked state.
        this.toggle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever requests a rebind.
        return false;
    }

    /**
     * Assigns before setting 0x1, so the requested pass reads the new object. 49 is the same id
     * setVariable accepts.
     */
    public void setSettings(NotificationSettings Settings) {
        this.settings = Settings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (49 == variableId) {
            setSettings((NotificationSettings) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean evenGet = false;
        String titleGet = null;
        Boolean checkedGet = null;
        boolean checked = false;
        int backgroundColor = 0;

        NotificationSettings Settings = this.settings;

        if ((dirtyFlags & 0x3L) != 0) {

            // With null settings the defaults stay: a null title, an unchecked toggle and the
            // background color chosen for even being false.
            if (Settings != null) {
                // read Settings.even
                evenGet = Settings.getEven();
                // read Settings.title
                titleGet = Settings.getTitle();
                // read Settings.checked
                checkedGet = Settings.isChecked();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (evenGet) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the row background color depends on Settings.even
            backgroundColor = getColorFromResource(this.rootLayout, evenGet ? 2131034313 : 2131034334);
            // safeUnbox turns a null Boolean from isChecked into false instead of throwing.
            checked = safeUnbox(checkedGet);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 is the only mask, so the title, toggle and background are always rewritten
            // together.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
            this.toggle.setChecked(checked);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
