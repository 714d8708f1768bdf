// Build shell (build/shells, see build/stage.py): stands for com.telvora.ui.membership.FillMembershipFormActivity only while the
// real class is out of the build, so that SplashActivity, which opens it, can compile first. Not used once the real one is in.
package com.telvora.ui.membership;

public class FillMembershipFormActivity extends android.app.Activity {
}
