/*
 * Primary-button handler for a dialog. It passes its fragment to PostVideoFragment.discardPost and
 * then dismisses the dialog, so the dialog is still showing while the discard runs.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.square.PostVideoFragment;

public final class ClearAction implements CommonDialogVerticalButton.OnPrimaryAction {
    public final PostVideoFragment fragment;
    public final CommonDialogVerticalButton dialog;

    public ClearAction(PostVideoFragment fragment, CommonDialogVerticalButton dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.OnPrimaryAction
    public void onAction() {
        PostVideoFragment.discardPost(this.fragment);
        this.dialog.dismiss();
    }
}
