package app.resources;

import com.telvora.R;

/**
 * Layout ids the sign-up screen's generated binding (app.binding3.SignUpBinding/SignUpBindingImpl)
 * inflates and includes.
 */
public final class LayoutIds {
    public static final int signUp = R.layout.plus_saw_signup_fragment_signup;
    public static final int signUpHeader = R.layout.plus_saw_signup_header;

    private LayoutIds() {
    }
}
