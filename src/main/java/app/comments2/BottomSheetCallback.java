/*
 * Bottom-sheet callback whose constructor, state-change handler and slide handler all do nothing,
 * so registering it leaves the sheet's behaviour unchanged.
 */
package app.comments2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    BottomSheetCallback() {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, final int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, final float slideOffset) {
    }
}
