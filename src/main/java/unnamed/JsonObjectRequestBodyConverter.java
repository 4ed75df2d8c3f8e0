/*
 * Retrofit request-body converter that sends a JSONObject's toString output with a JSON media
 * type.
 */
package unnamed;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Sends an org.json {@link JSONObject} body as it is, as UTF-8 JSON text.
 */
public final class JsonObjectRequestBodyConverter implements Converter<JSONObject, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(JSONObject value) {
        // A null object is sent as the JSON literal null rather than as an empty body.
        return RequestBody.create(MEDIA_TYPE, value == null ? "null" : value.toString());
    }
}
