// Stand-in for the data-binding compiler's BR as app.binding3 imports it: the same ids as com.telvora.BR.
package app.resources;

public final class BR {
    public static final int _all = com.telvora.BR._all;
    public static final int viewModel = com.telvora.BR.viewModel;

    private BR() {
    }
}
