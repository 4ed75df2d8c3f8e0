/*
 * Holds one shared OkHttpClient, built in the static initializer through
 * HttpClientFactory.Builder, and exposes it through a static getter and the companion object.
 * QueryParamCallFactory is an OkHttp Call.Factory placed in front of that client. For each request
 * it rewrites the host text and appends any query parameters. The shared client then creates the
 * actual Call, so new calls always use whatever the static client field holds at that moment.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ClientHolder {

    public static final Companion companion = new Companion(null);

    public static OkHttpClient client;

    public static final OkHttpClient getClient() {
        return client;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OkHttpClient getClient() {
            return ClientHolder.getClient();
        }
    }

    public static final class Holder {
    }

    /**
     * OkHttp call factory that substitutes the placeholder host and appends query parameters.
     */
    public static final class QueryParamCallFactory implements Call.Factory {
        public final ValueSupplier<String> getHost;
        public final List<QueryParam> queryParams;

        public QueryParamCallFactory(ValueSupplier<String> getHost, List<QueryParam> params) {
            Intrinsics.checkNotNullParameter(getHost, "getHost");
            this.getHost = getHost;
            this.queryParams = params;
        }

        @Override
        public Call newCall(Request request) {
            Intrinsics.checkNotNullParameter(request, "request");
            Request.Builder builder = request.newBuilder();
            String originalUrl = request.url().toString();
            Request.Builder requestBuilder = builder.url(originalUrl.replace("http://x", this.getHost.invoke()));
            if (!(this.queryParams == null || this.queryParams.isEmpty())) {
                // Building the request here parses the rewritten URL, so parameters are added to
                // it rather than to the original.
                HttpUrl.Builder urlBuilder = requestBuilder.build().url().newBuilder();
                for (QueryParam queryParam : this.queryParams) {
                    ValueSupplier<?> valueSupplier = queryParam.getValueSupplier();
                    // A supplier returning null is skipped, which leaves that parameter out. A
                    // non-String value fails this cast.
                    String value = (String) valueSupplier.invoke();
                    if (value != null) {
                        urlBuilder.addQueryParameter(queryParam.getName(), value);
                    }
                }
                requestBuilder = requestBuilder.url(urlBuilder.build());
            }
            OkHttpClient client = ClientHolder.companion.getClient();
            return client.newCall(requestBuilder.build());
        }
    }

    static {
        HttpClientFactory.Builder builder = new HttpClientFactory.Builder();
        client = builder.build().client;
    }
}
