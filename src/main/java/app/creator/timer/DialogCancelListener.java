/*
 * Primary-action handler whose onClick dismisses the dialog passed at construction and changes no
 * other state.
 */
package app.creator.timer;

import app.dialog.commonvertical.CommonDialogVerticalButton;

public final class DialogCancelListener implements CommonDialogVerticalButton.OnPrimaryAction {

    public final CommonDialogVerticalButton dialog;

    public DialogCancelListener(CommonDialogVerticalButton commonDialogVerticalButton) {
        dialog = commonDialogVerticalButton;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
