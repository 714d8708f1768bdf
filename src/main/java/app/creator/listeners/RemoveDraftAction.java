/*
 * Confirm action that dismisses its dialog. When the stored position indexes the shared ShareState
 * attachment list, it clears the shared link and the fragment's title, then notifies the fragment
 * of a removal at that position.
 */
package app.creator.listeners;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.base2.ShareState;

public final class RemoveDraftAction implements CommonDialogVerticalButton.LoaderCallback {
    public final CommonDialogVerticalButton dialog;
    public final int position;
    public final PostVideoFragment fragment;

    public RemoveDraftAction(CommonDialogVerticalButton dialog, int position, PostVideoFragment fragment) {
        this.dialog = dialog;
        this.position = position;
        this.fragment = fragment;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.LoaderCallback
    public void onAction() {
        this.dialog.dismiss();
        ShareState state = ShareState.INSTANCE;
        // With two attachments, position 1 passes the check and position 2 is skipped. An empty
        // list is skipped for any position.
        if (!state.getAttachments().isEmpty() && state.getAttachments().size() > this.position) {
            state.setLink("");
            PostVideoFragment.setTitle(this.fragment, "");
            PostVideoFragment.notifyItemRemoved(this.fragment, this.position);
        }
    }
}
