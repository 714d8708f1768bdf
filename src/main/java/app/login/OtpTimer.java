/*
 * Drives the OTP resend countdown for LoginFragment. Each tick writes the remaining whole seconds
 * into termsText. When the countdown finishes, it clears and hides that text and re-enables mobile
 * input.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.databinding.LoginFormBinding3;

public final class OtpTimer extends CountDownTimer {
    final LoginFragment fragment;

    OtpTimer(long millisInFuture, long countDownInterval, LoginFragment loginFragment) {
        super(millisInFuture, countDownInterval);
        this.fragment = loginFragment;
    }

    /**
     * Both binding lookups are null-checked, so a missing view is skipped. Mobile input is
     * re-enabled either way.
     */
    public void onFinish() {
        TextView textView;
        LoginFormBinding3 binding = LoginFragment.bindingOf(this.fragment);
        if (binding != null && (textView = binding.termsText) != null) {
            textView.setText("");
        }
        LoginFormBinding3 binding2 = LoginFragment.bindingOf(this.fragment);
        if (binding2 != null) {
            TextView termsText = binding2.termsText;
            if (termsText != null) {
                termsText.setVisibility(View.GONE);
            }
        }
        LoginFragment.viewModelOf(this.fragment).getMobileInputEnabled().set(true);
        cancel();
    }

    public void onTick(long millisUntilFinished) {
        LoginFormBinding3 binding = LoginFragment.bindingOf(this.fragment);
        if (binding != null) {
            TextView textView = binding.termsText;
            if (textView != null) {
                // Integer division drops the fraction. For example, 29400 ms shows as "29 Sec".
                textView.setText("Time Remaining : " + millisUntilFinished / 1000 + " Sec");
            }
        }
    }
}
