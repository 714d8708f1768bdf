/*
 * Primary action of a draft dialog. It dismisses the dialog, then restores the DraftVideo stored
 * under "draft_data" in the fragment's arguments. When that entry is absent, it resets the
 * fragment and initializes a fresh video instead.
 */
package app.creator.listeners;

import android.os.BaseBundle;

import app.dialog.commonvertical.CommonDialogVerticalButton;

import com.miriria.creator.ui.square.PostVideoFragment;

import draft.DraftVideo;

public final class DraftRestoreAction implements CommonDialogVerticalButton.OnPrimaryAction {
    public final PostVideoFragment fragment;
    public final CommonDialogVerticalButton dialog;

    public DraftRestoreAction(PostVideoFragment fragment, CommonDialogVerticalButton dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // app.dialog.commonvertical.CommonDialogVerticalButton.OnPrimaryAction
    public void onAction() {
        this.dialog.dismiss();
        BaseBundle arguments = this.fragment.getArguments();
        if ((arguments != null ? arguments.get("draft_data") : null) != null) {
            BaseBundle arguments2 = this.fragment.getArguments();
            Object draftData = arguments2 != null ? arguments2.get("draft_data") : null;
            // A "draft_data" entry of any other type becomes null here, and the method then
            // returns without restoring or resetting anything.
            if (!(draftData instanceof DraftVideo)) {
                draftData = null;
            }
            DraftVideo draft = (DraftVideo) draftData;
            if (draft != null) {
                PostVideoFragment.restoreDraft(this.fragment, draft, true);
                return;
            }
            return;
        }
        // The reset runs before initializeVideo. Both are reached only when the arguments are null
        // or lack the "draft_data" key.
        PostVideoFragment.resetState(this.fragment);
        PostVideoFragment.initializeVideo(this.fragment);
    }
}
