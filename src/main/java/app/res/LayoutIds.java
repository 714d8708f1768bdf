package app.res;

public final class LayoutIds {
    public static final int layoutResId;
    public static final int progressFormLayout = com.telvora.R.layout.plus_saw_signup_fragment_email_validation;
    public static final int loginSocialLayout = com.telvora.R.layout.plus_saw_signup_fragment_sign_in;
    public static final int signupFormLayout = com.telvora.R.layout.plus_saw_signup_fragment_forgot_password;
    public static final int signupImageLayout = com.telvora.R.layout.plus_saw_signup_fragment_email_verify;

    static {
        // Set in a static block, so it is not a compile-time constant and callers read it at
        // runtime.
        layoutResId = 2131558460;
    }
}
