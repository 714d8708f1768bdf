// Stand-in for the checked-change callback class the data-binding compiler generates
// (generated.callback.OnCheckedChangeListener): passes the change back to the binding with the expression's source id.
package callback;

import android.widget.CompoundButton;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private final CheckedCallback callback;
    private final int sourceId;

    public CheckChangeHandler(CheckedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onCheckedChanged(sourceId, button, checked);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
