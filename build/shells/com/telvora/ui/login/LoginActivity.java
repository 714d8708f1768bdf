// Build shell (build/shells, see build/stage.py): stands for com.telvora.ui.login.LoginActivity only while the real class is out of
// the build, so that app.base2.BaseDeepLinkActivity, which opens it, can compile first. Not used once the real one is in.
package com.telvora.ui.login;

public class LoginActivity extends android.app.Activity {
}
