/*
 * Loader callback whose onClick dismisses the given dialog; it keeps no state beyond that dialog
 * reference.
 */
package app.creator.timer;

import app.dialog.commonvertical.CommonDialogVerticalButton;

public final class DialogConfirmListener implements CommonDialogVerticalButton.LoaderCallback {

    public final CommonDialogVerticalButton dialog;

    public DialogConfirmListener(CommonDialogVerticalButton commonDialogVerticalButton) {
        dialog = commonDialogVerticalButton;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
