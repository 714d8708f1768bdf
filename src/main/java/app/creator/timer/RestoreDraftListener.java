/*
 * On cancel, closes the dialog via o4 and then reads the fragment's A1() bundle. A "draft_data"
 * entry leads to restoreDraft with that draft and true. With no entry, including when the bundle
 * is null, the post data is cleared and the post screen closed.
 */
package app.creator.timer;

import android.os.BaseBundle;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;

import draft.DraftVideo;

public final class RestoreDraftListener implements CommonDialogVerticalButton.OnPrimaryAction {

    public final CommonDialogVerticalButton dialog;
    public final VerticalPostVideoFragment fragment;

    public RestoreDraftListener(VerticalPostVideoFragment superclass, CommonDialogVerticalButton
            commonDialogVerticalButton) {
        dialog = commonDialogVerticalButton;
        fragment = superclass;
    }

    @Override
    public void onCancel() {
        dialog.o4();
        BaseBundle bundle = fragment.A1();

        Object opt = null;
        // A "draft_data" value that is not a DraftVideo enters this branch, yet it neither
        // restores a draft nor clears anything.
        if ((bundle != null ? bundle.get("draft_data") : null) != null) {
            BaseBundle bundle1 = fragment.A1();
            Object draftData = bundle1 != null ? bundle1.get("draft_data") : null;
            if (draftData instanceof DraftVideo) {
                opt = (DraftVideo) draftData;
            }
            if (opt != null) VerticalPostVideoFragment.restoreDraft(fragment, (DraftVideo) opt, true);
        } else {
            VerticalPostVideoFragment.clearPostData(fragment);
            VerticalPostVideoFragment.closePostScreen(fragment);
        }
    }
}
