/*
 * A dialog callback that only dismisses the dialog given at construction. Each instance is bound
 * to that one dialog through a final field.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

public final class CancelAction implements CommonDialogVerticalButton.LoaderCallback {
    public final CommonDialogVerticalButton dialog;

    public CancelAction(CommonDialogVerticalButton dialog) {
        this.dialog = dialog;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.LoaderCallback
    public void onClick() {
        this.dialog.dismiss();
    }
}
