/*
 * Contract for an interceptor that sees an inflation request through a chain.
 */
package app.ui.inflate;

import io.github.inflationx.viewpump.InflateResult;

public interface Interceptor {
    InflateResult intercept(Interceptor.Chain chain);

    /**
     * The chain exposes the current request and takes a request, possibly a different one, in
     * proceed to yield the InflateResult.
     */
    interface Chain {
        InflateRequest request();

        InflateResult proceed(InflateRequest request);
    }
}
