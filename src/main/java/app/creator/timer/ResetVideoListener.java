/*
 * Confirm handler that resets the fragment's video through resetVideo and only afterwards closes
 * the dialog via o4, the same order ClearFragmentListener uses.
 */
package app.creator.timer;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

public final class ResetVideoListener implements CommonDialogVerticalButton.LoaderCallback {

    public final VerticalPostVideoFragment fragment;
    public final CommonDialogVerticalButton dialog;

    public ResetVideoListener(VerticalPostVideoFragment superclass, CommonDialogVerticalButton
            commonDialogVerticalButton) {
        fragment = superclass;
        dialog = commonDialogVerticalButton;
    }

    @Override
    public void onConfirm() {
        VerticalPostVideoFragment.resetVideo(fragment);
        dialog.o4();
    }

}
