/*
 * Drives a countdown shown in the fragment's player controls. Each tick shows the elapsed step
 * count in the counter text and the remaining step count on the progress bar. When the timer
 * finishes, it calls the fragment's resetCountDown with 1000 ms and clicks the play button. Every
 * access fetches the player binding again and skips the view when the view or the binding is null,
 * so ticks that arrive after the views are gone do nothing.
 */
package app.creator.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miriria.creator.ui.square.CreatorFragment;

import app.binding4.PlayerControlsBinding;

public final class CreatorCountDownTimer extends CountDownTimer {
    public final CreatorFragment fragment;

    public CreatorCountDownTimer(CreatorFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        ProgressBar progressBar;
        TextView textView;
        PlayerControlsBinding playerBinding = CreatorFragment.getPlayerBinding(this.fragment);
        View counterView = playerBinding != null ? playerBinding.textCounter : null;
        if (counterView != null) {
            counterView.setVisibility(View.VISIBLE);
        }
        // Steps are whole intervals found by integer division. With a duration of 3000 and an
        // interval of 1000, a tick at 1999 ms left gives total 3 and remaining 1, so the counter
        // shows 2. An interval of 0 throws ArithmeticException.
        long totalSteps = CreatorFragment.getDurationMillis(this.fragment) / CreatorFragment.getIntervalMillis(this.fragment);
        long remainingSteps = millisUntilFinished / CreatorFragment.getIntervalMillis(this.fragment);
        PlayerControlsBinding playerBinding2 = CreatorFragment.getPlayerBinding(this.fragment);
        if (!(playerBinding2 == null || (textView = playerBinding2.textCounter) == null)) {
            textView.setText(String.valueOf(totalSteps - remainingSteps));
        }
        PlayerControlsBinding playerBinding3 = CreatorFragment.getPlayerBinding(this.fragment);
        if (!(playerBinding3 == null || (progressBar = playerBinding3.progressLoading) == null)) {
            // The bar gets the remaining steps, so it runs down while the counter text runs up.
            progressBar.setProgress((int) (millisUntilFinished / CreatorFragment.getIntervalMillis(this.fragment)));
        }
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        CreatorFragment creatorFragment = this.fragment;
        CreatorFragment.resetCountDown(creatorFragment, 1000L);
        PlayerControlsBinding playerBinding = CreatorFragment.getPlayerBinding(this.fragment);
        if (playerBinding != null) {
            View buttonPlay = playerBinding.buttonPlay;
            if (buttonPlay != null) {
                // performClick fires the play button's click listener as if the user had tapped
                // it, but only when both the binding and the button exist.
                buttonPlay.performClick();
            }
        }
    }
}
