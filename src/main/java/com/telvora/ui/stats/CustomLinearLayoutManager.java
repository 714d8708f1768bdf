package com.telvora.ui.stats;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The stats list's layout manager: a vertical LinearLayoutManager whose own scrolling can be
 * switched off, so the list scrolls with the page around it instead of inside it.
 */
public final class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public final void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
