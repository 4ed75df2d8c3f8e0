/*
 * Sends the pattern-reset code requests to the sign-in server and turns every reply into one
 * broadcast. Each public method calls the lazily built Retrofit interface, gets a
 * CompletableFuture, and hands its outcome to deliver. deliver picks the success data, a captcha
 * request or an error message, and notifies the auth-error handler on unauthorized replies.
 * Callers never see the future; they listen for the event instead.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.quaroza.security.api.AuthProcess;
import com.quaroza.security.data.AuthResponse;
import com.quaroza.security.data.AuthResponseKt;
import com.quaroza.security.utils.Event;

import java8.util.concurrent.CompletableFuture;
import kotlin.Pair;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Sign-in server requests for resetting the pattern: send an SMS or voice code, check it, and
 * fetch a graphic captcha. Nothing is returned: each reply is posted as an {@link Event}
 * broadcast through {@link BroadcastHelper#sendEvent} (flag = success, data = the reply's data
 * JSON on success, else the message to show); read it with {@link ResultHelper}.
 * <ul>
 * <li>A failure whose error asks for a captcha posts {@link Event#REQUEST_GRAPHIC_CAPTCHA}
 * instead of the reply event.</li>
 * <li>An unauthorized error is also handed to the registry's auth-error handler.</li>
 * </ul>
 */
public final class SecurityRequests {

    /** The sign-in server's code endpoints; "http://x" is replaced by the oauth host per call. */
    public interface Api {
        @FormUrlEncoded
        @POST("/api/v1/auth/pin/send")
        CompletableFuture<AuthResponse<JsonElement>> sendPin(@Field("uuid") String uuid,
                                                             @Field("process") String process,
                                                             @Field("voice") int voice,
                                                             @Field("captcha") String captcha,
                                                             @Field("account") String account,
                                                             @Field("account_type") int accountType);

        @FormUrlEncoded
        @POST("/api/v1/auth/pin/validate")
        CompletableFuture<AuthResponse<JsonElement>> validatePin(@Field("uuid") String uuid,
                                                                 @Field("process") String process,
                                                                 @Field("pin") String pin,
                                                                 @Field("account") String account,
                                                                 @Field("account_type") int accountType);

        @GET("/api/v1/auth/captcha")
        CompletableFuture<AuthResponse<JsonElement>> graphicCaptcha();
    }

    /**
     * Built once on first use and shared after that; access goes through the synchronized api().
     */
    private static Api api;

    private SecurityRequests() {
    }

    static synchronized Api api() {
        if (api == null) {
            // Retrofit needs a valid base URL at build time, so a fixed one is given. The call
            // factory receives oauthHost as a method reference, not as its current value.
            api = new Retrofit.Builder()
                    .baseUrl("http://x")
                    .callFactory(new ClientHolder.QueryParamCallFactory(SecurityRequests::oauthHost, null))
                    .addCallAdapterFactory(FutureCallAdapterFactory.create())
                    .addConverterFactory(new GsonRetrofitConverterFactory(GsonUtil.getGson(), GsonUtil.getGsonUnderscoreGson()))
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /** Read per request, so a change of hosts applies to the next call. */
    static String oauthHost() {
        return Apis.getHosts().getOauthGlobal().getOauth();
    }

    /**
     * Asks the server to send a code to the account of token {@code uuid}. Reply: {@link Event#AUTH_SMS_PIN}.
     *
     * @param account     the phone number or account name when known, else null
     * @param accountType the kind of account (0 = phone)
     * @param voice       1 for a voice call, 0 for an SMS
     * @param captcha     the graphic captcha answer, or null when none was asked for
     */
    public static void sendAuthPin(String account, int accountType, AuthProcess process, int voice,
                                   String captcha, String uuid) {
        // The future is neither kept nor returned. The only result is the event posted from
        // whenComplete, on whichever thread completes the future.
        api().sendPin(uuid, process.getLabel(), voice, captcha, account, accountType)
                .whenComplete((response, error) -> deliver(Event.AUTH_SMS_PIN, response, error));
    }

    /**
     * Checks the code typed for the account of token {@code uuid}. Reply: {@link Event#AUTH_VALIDATE_PIN}.
     */
    public static void validateAuthPin(int accountType, String account, AuthProcess process, String pin,
                                       String uuid) {
        // The argument order differs from sendAuthPin: here accountType comes before account,
        // though the request fields are the same.
        api().validatePin(uuid, process.getLabel(), pin, account, accountType)
                .whenComplete((response, error) -> deliver(Event.AUTH_VALIDATE_PIN, response, error));
    }

    /**
     * Fetches a graphic captcha; the reply event's data is {@code {"captcha": true, "url": "..."}}.
     */
    public static void getGraphicCaptcha(Event replyEvent) {
        api().graphicCaptcha()
                .whenComplete((response, error) -> deliver(replyEvent, response, error));
    }

    static void deliver(Event event, AuthResponse<JsonElement> response, Throwable error) {
        // Success is decided on the reply object alone. A null data field is sent as an empty
        // string, so listeners always get a non-null message.
        if (AuthResponseKt.isSuccess(response)) {
            JsonElement data = response.getData();
            BroadcastHelper.sendEvent(event, true, data == null ? "" : data.toString());
            return;
        }
        String message;
        AuthResponse.Error authError;
        // Reading the error can itself throw; the exception's message is then shown, together with
        // the empty error object.
        try {
            Pair<String, AuthResponse.Error> info = AuthResponseKt.getErrorInfo(response, error);
            message = info.getFirst();
            authError = info.getSecond();
        } catch (Exception readFailed) {
            message = Hasher.getErrorMsg(readFailed);
            authError = AuthResponse.getEMPTY_ERROR();
        }
        // Replies to REGISTER_GET_GRAPHIC_CAPTCHA are excluded, so a captcha fetch that fails with
        // a captcha demand reports its own failure instead of asking for yet another captcha. In
        // every other case that needs a captcha, only the captcha event is posted, not the reply
        // event.
        if (event != Event.REGISTER_GET_GRAPHIC_CAPTCHA && needsCaptcha(authError)) {
            BroadcastHelper.sendEvent(Event.REQUEST_GRAPHIC_CAPTCHA, false, message);
            return;
        }
        // The handler is told in addition; the reply event below is still posted with the message.
        if (authError.isUnauthorized()) {
            ErrorHandlerRegistry.instance.onAuthError(response, error);
        }
        BroadcastHelper.sendEvent(event, false, message);
    }

    static boolean needsCaptcha(AuthResponse.Error error) {
        // Either the v1 flag or a true captcha field in the extra asks for a captcha; when the
        // extra is missing, only the v1 flag counts.
        return error.isNeedCaptchaV1() || (error.getExtra() != null && error.getExtra().getCaptcha());
    }
}
