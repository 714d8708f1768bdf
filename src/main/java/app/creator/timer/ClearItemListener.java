/*
 * On confirm, closes the dialog via o4. When position falls inside the shared ShareState
 * attachment list, it empties the shared link, blanks the fragment's link text and refreshes the
 * link at that position.
 */
package app.creator.timer;

import app.base2.ShareState;
import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

public final class ClearItemListener implements CommonDialogVerticalButton.LoaderCallback {

    public final CommonDialogVerticalButton dialog;
    public final int position;
    public final VerticalPostVideoFragment fragment;

    public ClearItemListener(CommonDialogVerticalButton commonDialogVerticalButton, int n2,
                      VerticalPostVideoFragment superclass) {
        dialog = commonDialogVerticalButton;
        position = n2;
        fragment = superclass;
    }

    @Override
    public void onConfirm() {
        dialog.o4();

        ShareState shareStateVar = ShareState.instance;
        // A position at or past the list size, such as 2 in a two-item list, leaves all state
        // unchanged.
        if (!shareStateVar.getAttachments().isEmpty() && shareStateVar.getAttachments().size() > position) {
            shareStateVar.setLink("");
            VerticalPostVideoFragment.setLinkText(fragment, "");
            VerticalPostVideoFragment.refreshLinkAt(fragment, position);
        }

    }

}
