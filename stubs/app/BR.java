// Stand-in for the data-binding compiler's BR as the app.* screens import it: the same ids as com.telvora.BR.
package app;

public final class BR {
    public static final int _all = com.telvora.BR._all;
    public static final int termsAndConditionsViewModel = com.telvora.BR.termsAndConditionsViewModel;
    public static final int viewModel = com.telvora.BR.viewModel;

    private BR() {
    }
}
