package app.sheets;

import com.telvora.R;

/**
 * The animations the dialogs of this package run, as declared in the resources.
 */
public final class AnimIds {
    /** The icon's entry on the full-screen animated dialog (app.dialogs.AnimatedDialogFragment). */
    public static final int enterAnimationRes = R.anim.sdkcomments_enter;

    private AnimIds() {
    }
}
