// Stand-in for the BR class the data-binding compiler generates for the app: the binding variable ids.
// viewModel is 49, the id the item bindings accept for the object the adapters bind through BR.viewModel;
// termsAndConditionsViewModel is 46, the id the terms form's binding checks; _all is data binding's "every field".
// videosView is 47, the id the videos list binding (RefreshableListBinding) accepts.
// profileViewModel is 34, the id the profile form's binding (FormBinding) accepts for its ProfileViewModel.
// pageIndex, clickHandler, position and listener are the video module's tab and card bindings' variables (app.ui.binding).
package com.telvora;

public final class BR {
    public static final int _all = 0;
    public static final int termsAndConditionsViewModel = 46;
    public static final int viewModel = 49;
    public static final int theme = 50;
    public static final int videosView = 47;
    public static final int profileViewModel = 34;
    public static final int pageIndex = 51;
    public static final int clickHandler = 52;
    public static final int position = 53;
    public static final int listener = 54;

    private BR() {
    }
}
