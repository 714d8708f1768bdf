/*
 * Exposes R.id values as public int constants of a class that cannot be instantiated, so callers
 * refer to IdRes instead of R directly.
 */
package app.resources;

import com.telvora.R;

/**
 * View ids the sign-in and sign-up screens' generated bindings (app.binding3 *BindingImpl) look views up by.
 */
public final class IdRes {
    /**
     * The header and title ids keep the same name as their R.id entries.
     */
    public static final int headerOptionsGroup = R.id.headerOptionsGroup;
    public static final int headerTopContainer = R.id.headerTopContainer;
    public static final int headerOptionTitle = R.id.headerOptionTitle;
    public static final int headerOptionsContainer = R.id.headerOptionsContainer;
    public static final int headerOptionSubtitle = R.id.headerOptionSubtitle;
    public static final int headerOptionIcon = R.id.headerOptionIcon;
    public static final int titleContainer = R.id.titleContainer;
    public static final int titleImage = R.id.titleImage;
    /**
     * From here on, the Java name drops the signUp prefix of the resource id; for example,
     * contentLayout is R.id.signUpContentLayout. Search the layouts by the prefixed name, not by
     * the constant's name.
     */
    public static final int contentLayout = R.id.signUpContentLayout;
    public static final int titleText = R.id.signUpTitleText;
    public static final int backIcon = R.id.signUpBackIcon;
    public static final int optionFourText = R.id.signUpOptionFourText;
    public static final int logoImage = R.id.signUpLogoImage;
    public static final int optionOneText = R.id.signUpOptionOneText;
    public static final int optionTwoContainer = R.id.signUpOptionTwoContainer;
    public static final int optionsLayout = R.id.signUpOptionsLayout;
    public static final int secondCard = R.id.signUpSecondCard;
    public static final int googleSignInButton = R.id.signUpGoogleSignInButton;
    public static final int firstCard = R.id.signUpFirstCard;
    public static final int facebookLoginButton = R.id.signUpFacebookLoginButton;
    public static final int optionsContainer = R.id.signUpOptionsContainer;
    public static final int termsText = R.id.signUpTermsText;

    /**
     * The constructor is private because the class only holds static constants.
     */
    private IdRes() {
    }
}
