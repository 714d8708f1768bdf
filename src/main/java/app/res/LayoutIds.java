/*
 * Holds layout resource ids as static fields; all but one copy an id from the generated R class.
 */
package app.res;

public final class LayoutIds {
    public static final int layoutResId;
    public static final int progressFormLayout = com.telvora.R.layout.plus_saw_signup_fragment_email_validation;
    public static final int loginSocialLayout = com.telvora.R.layout.plus_saw_signup_fragment_sign_in;
    /**
     * Field names need not match their layouts; this one holds the forgot-password layout.
     */
    public static final int signupFormLayout = com.telvora.R.layout.plus_saw_signup_fragment_forgot_password;
    public static final int signupImageLayout = com.telvora.R.layout.plus_saw_signup_fragment_email_verify;

    static {
        // Set in the static block rather than at declaration, so it is not a compile-time constant
        // and cannot be a switch case label.
        layoutResId = 2131558460;
    }

    /** Layouts of bindings the binding sweep brought in. */
    public static final int rootLayout = com.telvora.R.layout.bind3_root_constraint;
    /** The layouts the sign-up screens include (header, toolbar). */
    public static final int signupHeaderLayout = com.telvora.R.layout.plus_saw_signup_header;
    public static final int signupToolbarLayout = com.telvora.R.layout.plus_saw_signup_toolbar_layout;
}
