// Stand-in for the data-binding compiler's BR as the miriria screen bindings import it: the same ids as com.telvora.BR.
package sheets;

public final class BR {
    public static final int _all = com.telvora.BR._all;
    public static final int theme = com.telvora.BR.theme;
    public static final int viewModel = com.telvora.BR.viewModel;

    private BR() {
    }
}
