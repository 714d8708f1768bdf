/*
 * Callback that builds a View from its inflation arguments.
 */
package app.ui.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewCreator {
    /**
     * InflateRequest carries one of these as its fallbackViewCreator.
     */
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
