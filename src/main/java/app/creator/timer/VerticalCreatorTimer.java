/*
 * Countdown timer that updates a vertical creator screen's status text and progress bar on each
 * tick. When time runs out it presses the screen's back button. On every tick it reads the
 * binding, total duration and tick interval back from the fragment through static accessors
 * instead of caching them. The binding is checked for null before each use.
 */
package app.creator.timer;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding4.PlayerControlsBinding2;

import com.miriria.creator.ui.vertical.VerticalCreatorFragment;

public final class VerticalCreatorTimer extends CountDownTimer {

    /**
     * The fragment is held for the whole countdown and is the only source of the views and timing
     * values the callbacks use.
     */
    public final VerticalCreatorFragment fragment;

    public VerticalCreatorTimer(
            VerticalCreatorFragment fragment,
            long millisInFuture,
            long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // The binding is read again before every view access. Each access is skipped when the
        // binding or the view is null.
        PlayerControlsBinding2 binding = VerticalCreatorFragment.getBinding(fragment);
        View statusView = binding != null ? binding.statusText : null;
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
        // Counts the whole intervals elapsed, using integer division. For example, with a 10000 ms
        // total, a 1000 ms interval and 7400 ms left, this gives 10 - 7 = 3. An interval of zero
        // makes this division throw ArithmeticException.
        long time =
                VerticalCreatorFragment.getTotalMillis(fragment) / VerticalCreatorFragment.getIntervalMillis(fragment)
                        - millisUntilFinished / VerticalCreatorFragment.getIntervalMillis(fragment);

        binding = VerticalCreatorFragment.getBinding(fragment);
        TextView statusText = binding != null ? binding.statusText : null;
        if (statusText != null) {
            statusText.setText(String.valueOf(time));
        }

        binding = VerticalCreatorFragment.getBinding(fragment);
        ProgressBar progressBar = binding != null ? binding.progressBar : null;
        if (progressBar != null) {
            // The progress bar gets the whole intervals remaining, 7 in the example above, so it
            // counts down while the status text counts up.
            progressBar.setProgress(
                    (int) (millisUntilFinished / VerticalCreatorFragment.getIntervalMillis(fragment))
            );
        }
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        // Nothing happens unless the screen is still added. The timer value is reset to 1000 before the back
        // button click is simulated.
        if (fragment.isAdded()) {
            VerticalCreatorFragment.setTimerMillis(fragment, 1000L);
            PlayerControlsBinding2 binding = VerticalCreatorFragment.getBinding(fragment);
            // The click is skipped when no binding or back button is available.
            if (binding != null && binding.backButton != null) {
                binding.backButton.performClick();
            }
        }
    }
}
