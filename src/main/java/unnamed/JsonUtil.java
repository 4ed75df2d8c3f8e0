/*
 * Null-tolerant JSON helpers over the default Gson. String input is parsed here, and JsonElement
 * input goes to GsonUtil.parseElement.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON through GsonUtil.getGson(). fromJson returns null for null, empty or malformed input.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Type type) {
        // Blank text such as "  " also gives null without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GsonUtil.getGson().fromJson(json, type);
        } catch (JsonParseException | IllegalStateException | ClassCastException
                | NullPointerException e) {
            // a type adapter may fail on a field the input lacks (AuthResponse without is_succ)
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // The cast selects the Type overload, so callers passing a Class get the same
        // null-on-failure rules.
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return GsonUtil.parseElement(json, type);
    }

    public static <T> T fromJson(JsonElement json, Class<T> type) {
        return GsonUtil.parseElement(json, type);
    }

    public static String toJson(Object value) {
        // Gson would write null as the text "null"; here the caller gets a null reference instead.
        return value == null ? null : GsonUtil.getGson().toJson(value);
    }
}
