/*
 * Builder-created holder of one configured OkHttpClient. The builder collects timeouts in seconds,
 * and build() creates the client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the process-wide OkHttpClient that {@link ClientHolder} holds.
 */
public final class HttpClientFactory {

    public final OkHttpClient client;

    private HttpClientFactory(OkHttpClient client) {
        this.client = client;
    }

    public static final class Builder {
        /**
         * Defaults are 15 s to connect and 20 s each for reads and writes; in OkHttp a value of 0
         * means no timeout.
         */
        private long connectTimeoutSeconds = 15;
        private long readTimeoutSeconds = 20;
        private long writeTimeoutSeconds = 20;

        public Builder connectTimeout(long seconds) {
            this.connectTimeoutSeconds = seconds;
            return this;
        }

        public Builder readTimeout(long seconds) {
            this.readTimeoutSeconds = seconds;
            return this;
        }

        public Builder writeTimeout(long seconds) {
            this.writeTimeoutSeconds = seconds;
            return this;
        }

        public HttpClientFactory build() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
            return new HttpClientFactory(client);
        }
    }
}
