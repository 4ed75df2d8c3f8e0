package unnamed;

import static com.quaroza.security.ui.PrivacyLinkJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonElement;
import com.quaroza.security.data.AuthResponse;
import com.quaroza.security.data.AuthResponseKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java8.util.concurrent.CompletableFuture;
import java8.util.concurrent.CompletionException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import signin.StandInSignInServer;

/**
 * The Retrofit plumbing AuthModel and SecurityRequests use: futures fail with HttpException on an
 * HTTP error (and the server's message is read from its body), and the converter's own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureCallAdapterFactoryTest {

    /**
     * A Retrofit service with one call, to a path the server does not serve.
     */
    interface Probe {
        @GET("/api/v1/no-such-path")
        CompletableFuture<AuthResponse<JsonElement>> missing();
    }

    /**
     * The annotation makes the converter use the underscore Gson; Updatable gives it the onUpdate
     * hook whose calls are counted.
     */
    @JsonSerializedAnnotation
    static final class Reading implements Updatable {
        /**
         * Filled from device_name through the underscore naming.
         */
        String deviceName;
        int updates;

        @Override
        public void onUpdate() {
            updates++;
        }
    }

    private StandInSignInServer server;
    /**
     * Built with the default Gson and the underscore Gson; which one a type gets depends on its
     * annotation.
     */
    private final GsonRetrofitConverterFactory converters =
            new GsonRetrofitConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson());

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl reports it.
        server = new StandInSignInServer(0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A fresh Retrofit on the server's base URL, with the future adapter and the converters under
     * test.
     */
    private Probe probe() {
        return new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(FutureCallAdapterFactory.create())
                .addConverterFactory(converters)
                .build().create(Probe.class);
    }

    @Test
    public void httpErrorFailsTheFutureWithHttpException() throws Exception {
        CompletableFuture<AuthResponse<JsonElement>> future = probe().missing();
        // Waits until the future completes on its own, so join does not block on the call.
        await(future::isDone);
        try {
            // join wraps the failure in a CompletionException whose cause is the HttpException.
            future.join();
            fail("should fail");
        } catch (CompletionException e) {
            assertTrue(e.getCause() instanceof HttpException);
            assertEquals(404, ((HttpException) e.getCause()).code());
            assertEquals("Unknown path /api/v1/no-such-path",
                    AuthResponseKt.getErrorInfo(null, e.getCause()).getFirst());
        }
    }

    @Test
    public void annotatedBodiesUseUnderscoreNamesAndAreUpdatedOnceWhole() throws Exception {
        // This instance is used for no request. responseBodyConverter only needs a Retrofit
        // instance, and the URL is never contacted.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        MediaType json = MediaType.parse("application/json");
        @SuppressWarnings("unchecked")
        retrofit2.Converter<ResponseBody, Reading> reader = (retrofit2.Converter<ResponseBody, Reading>)
                converters.responseBodyConverter(Reading.class, new java.lang.annotation.Annotation[0], retrofit);

        Reading reading = reader.convert(ResponseBody.create(json, "{\"device_name\":\"pad\"}"));
        assertEquals("pad", reading.deviceName);
        // Exactly one update after the whole body is read.
        assertEquals(1, reading.updates);

        try {
            // Two JSON values in one body.
            reader.convert(ResponseBody.create(json, "{\"device_name\":\"pad\"} {}"));
            fail("trailing content must fail");
        } catch (java.io.IOException | com.google.gson.JsonIOException expected) {
            // the whole body must be one JSON value
        }
    }
}
