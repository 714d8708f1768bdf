/*
 * Confirm action that dismisses its dialog, then removes the attachment at the stored position
 * from the ShareState.INSTANCE list. It then clears the fragment's description and refreshes its
 * attachment display.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.base2.ShareState;

public final class RemoveItemAction implements CommonDialogVerticalButton.LoaderCallback {
    public final CommonDialogVerticalButton dialog;
    public final int position;
    public final PostVideoFragment fragment;

    public RemoveItemAction(CommonDialogVerticalButton dialog, int position, PostVideoFragment fragment) {
        this.dialog = dialog;
        this.position = position;
        this.fragment = fragment;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.LoaderCallback
    public void onAction() {
        this.dialog.dismiss();
        ShareState state = ShareState.INSTANCE;
        if (!state.getAttachments().isEmpty() && state.getAttachments().size() > this.position) {
            // Removal is by index: with attachments [a, b, c] and position 1, the list becomes [a,
            // c], and the change is seen by everything that reads ShareState.INSTANCE.
            state.getAttachments().remove(this.position);
            PostVideoFragment.setDescription(this.fragment, "");
            PostVideoFragment.refreshAttachments(this.fragment);
        }
    }
}
