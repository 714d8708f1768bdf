/*
 * On confirm, closes the dialog via o4, then removes the attachment at position from the shared
 * ShareState list, blanks the fragment's attachment text and refreshes its attachments.
 */
package app.creator.timer;

import app.base2.ShareState;
import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

public final class RemoveItemListener implements CommonDialogVerticalButton.LoaderCallback {
    public final CommonDialogVerticalButton dialog;
    public final int position;
    public final VerticalPostVideoFragment fragment;

    public RemoveItemListener(
            CommonDialogVerticalButton commonDialogVerticalButton, int n2,
            VerticalPostVideoFragment superclass
    ) {
        dialog = commonDialogVerticalButton;
        position = n2;
        fragment = superclass;
    }

    @Override
    public void onConfirm() {
        dialog.o4();
        ShareState shareStateVar = ShareState.instance;

        // A position at or beyond the size is ignored instead of reaching List.remove. This covers
        // a second confirm after an earlier removal has shortened the list.
        if (!shareStateVar.getAttachments().isEmpty() && shareStateVar.getAttachments().size() > position) {
            shareStateVar.getAttachments().remove(position);
            VerticalPostVideoFragment.setAttachmentText(fragment, "");
            VerticalPostVideoFragment.refreshAttachments(fragment);
        }

    }

}
