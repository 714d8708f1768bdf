/*
 * Describes an event upload request built on a base EncryptionKeys request. It carries three
 * NewsViewModel values (payload, query parameters and meta) plus a request id, and every one is
 * required.
 */
package app.campaign.request;

import viewmodel.NewsViewModel;

import encryption.EncryptionKeys;

import kotlinjvm.Intrinsics;

public final class EventRequest extends EncryptionKeys {
    private final NewsViewModel meta;
    private final NewsViewModel payload;
    private final NewsViewModel queryParams;
    private final String requestId;

    /**
     * All five reference arguments are null-checked right after the parent is built, so a
     * constructed instance never holds a null field.
     */
    public EventRequest(EncryptionKeys baseRequest, NewsViewModel payload, NewsViewModel queryParams, NewsViewModel meta, String requestId) {
        super(baseRequest, false, 2, null);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.payload = payload;
        this.queryParams = queryParams;
        this.meta = meta;
        this.requestId = requestId;
    }

    public final NewsViewModel getMeta() {
        return this.meta;
    }

    public final NewsViewModel getPayload() {
        return this.payload;
    }

    public final NewsViewModel getQueryParams() {
        return this.queryParams;
    }

    public final String getRequestId() {
        return this.requestId;
    }
}
