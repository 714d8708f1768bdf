/*
 * Dialog callback that calls PostVideoFragment.confirmDiscardPost with its fragment and then
 * dismisses the dialog. The fragment's work runs first, while the dialog is still open.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.square.PostVideoFragment;

public final class ClearConfirmAction implements CommonDialogVerticalButton.LoaderCallback {
    public final PostVideoFragment fragment;
    public final CommonDialogVerticalButton dialog;

    public ClearConfirmAction(PostVideoFragment fragment, CommonDialogVerticalButton dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.LoaderCallback
    public void onAction() {
        PostVideoFragment.confirmDiscardPost(this.fragment);
        this.dialog.dismiss();
    }
}
