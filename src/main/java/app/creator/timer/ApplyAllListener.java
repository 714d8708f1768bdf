/*
 * On confirm, closes the dialog via o4. When isApplyToAllEnabled holds for the fragment, it calls
 * applyAttachmentType for each entry of the shared ShareState attachment list, passing the entry's
 * type and index.
 */
package app.creator.timer;

import app.base2.ShareState;
import app.client.model.ContentUrl;
import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

public final class ApplyAllListener implements CommonDialogVerticalButton.LoaderCallback {

    public final CommonDialogVerticalButton dialog;
    public final VerticalPostVideoFragment fragment;

    public ApplyAllListener(VerticalPostVideoFragment superclass, CommonDialogVerticalButton
            commonDialogVerticalButton) {
        dialog = commonDialogVerticalButton;
        fragment = superclass;
    }

    @Override
    public void onConfirm() {
        dialog.o4();
        if (VerticalPostVideoFragment.isApplyToAllEnabled(fragment)) {
            // The count is taken once, before the loop, and each element must be a ContentUrl or
            // the cast throws.
            int attachmentsSize = ShareState.instance.getAttachments().size();

            for (int i = 0; i < attachmentsSize; i++) {
                VerticalPostVideoFragment.applyAttachmentType(fragment,
                        ((ContentUrl) ShareState.instance.getAttachments().get(i)).getType(), i
                );
            }
        }
    }
}
