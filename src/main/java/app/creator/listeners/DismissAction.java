/*
 * Handler that closes the one dialog it holds when the primary button is clicked. The dialog
 * reference is final and is set only in the constructor.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

public final class DismissAction implements CommonDialogVerticalButton.OnPrimaryAction {
    public final CommonDialogVerticalButton dialog;

    public DismissAction(CommonDialogVerticalButton dialog) {
        this.dialog = dialog;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.OnPrimaryAction
    public void onClick() {
        this.dialog.dismiss();
    }
}
