/*
 * Cancel handler that clears the fragment's screen through clearScreen and only then closes the
 * dialog via o4, both on references fixed at construction.
 */
package app.creator.timer;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

public final class ClearFragmentListener implements CommonDialogVerticalButton.OnPrimaryAction {

    public final VerticalPostVideoFragment fragment;
    public final CommonDialogVerticalButton dialog;

    public ClearFragmentListener(VerticalPostVideoFragment superclass, CommonDialogVerticalButton
            commonDialogVerticalButton) {
        fragment = superclass;
        dialog = commonDialogVerticalButton;
    }

    @Override
    public void onCancel() {
        VerticalPostVideoFragment.clearScreen(fragment);
        dialog.o4();
    }

}
