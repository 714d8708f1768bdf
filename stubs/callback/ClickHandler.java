// Stand-in for the click callback class the data-binding compiler generates (generated.callback.OnClickListener):
// a binding hands one to a view for each click expression and gets the click back with that expression's source id.
package callback;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
